/*
 * Lets the user find another user by name and block them. Each edit of the search box sends a name
 * query with token and expiry parameters. A successful result is shown in rv_search through an
 * AtAdapter. Tapping a result sends a shield request with type "uid" and that user's uid, and a
 * success code closes the screen. initRecycleView must run before initListener, because the
 * item-click listener is attached to the adapter it creates.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.activity_search_shield.*

import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer
import zxlt.com.zxlt.mvp.entity.Response
import zxlt.com.zxlt.mvp.http.ApiEngine
import zxlt.com.zxlt.mvp.ui.activity.publish.at.AtAdapter
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBeanList
import zxlt.com.zxlt.mvp.uitls.ParamsUtils
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils

class SearchShieldActivity : BaseActivityNew(), TextWatcher {
    private var searchAdapter: AtAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        initRecycleView()
        initListener()
    }
    private fun initRecycleView() {
        rv_search.apply {
            layoutManager = LinearLayoutManager(this@SearchShieldActivity)
        }
        searchAdapter = AtAdapter(rv_search, true)
        rv_search.adapter = searchAdapter
    }


    private fun initListener() {
        iv_delete.setOnClickListener {
            // Clearing the text fires onTextChanged, but startSearch returns early on empty text,
            // so the list keeps its last results.
            et_search.text.clear()
        }
        tv_cancel.setOnClickListener {
            // Cancel only swaps which list is visible and hides the keyboard; it does not close
            // the screen.
            rv_search.visibility = View.GONE
            rv_result.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(et_search)
        }
        et_search.addTextChangedListener(this)
        searchAdapter?.setOnRVItemClickListener { parent, itemView, position ->
            val uid = searchAdapter!!.getItem(position).uid
            addShield(uid)
        }

    }

    private fun addShield(userId: String) {
        KeyboardUtils.hideSoftInput(et_search)
        // The run block builds the request map and returns the observable from getUserShield,
        // which the following compose and subscribe act on.
        ApiEngine.getInstance().apiService.run {
            val map: MutableMap<String, String> = HashMap()

            // Element 0 of the returned values is used as the token and element 1 as the expre
            // value.
            var tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid()
            map["token"] = tokenAndExpreByUid[0]
            map["expre"] = tokenAndExpreByUid[1]
            map["type"] = "uid"
            map["id"] = userId
            getUserShield(map)
        }.compose(RxTransformer.transform()).subscribe(object : BaseObserver<Response>() {
            override fun onSuccess(response: Response?) {
                response?.let {
                    val errcode = it.errnum
                    val errmsg = it.errmsg
                    ToastUtils.showShort(errmsg)
                    // Only errnum "E00000" closes the screen; any other answer just shows the
                    // server's message.
                    if ("E00000" == errcode) {
                        finish()
                    }

                }
            }

            override fun onFailure(msg: String?) {
                ToastUtils.showShort(msg)
            }

        })

    }


    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Every text change, including each typed character, sends its own search request.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        startSearch()
    }
    private fun startSearch() {
        // Trimming means text made only of spaces is treated as empty and sends no request.
        if (StringUtils.isEmpty(et_search.text.toString().trim())) {
            return
        }
        // The name is added to the parameter map built from the token and expiry values.
        val params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid())
        params["name"] = et_search.text.toString().trim()
        ApiEngine.getInstance().apiService.postUserAt(params).compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<AtBeanList>() {
                override fun onSuccess(response: AtBeanList?) {
                    response?.let {
                        // rv_search is made visible only on a success code; otherwise the server's
                        // errmsg is toasted and the list is left unchanged.
                        if ("E00000" == response.errnum) {
                            rv_search.visibility = View.VISIBLE
                            searchAdapter?.setData(it.data)
                        } else {
                            ToastUtils.showShort(it.errmsg)
                        }
                    }

                }

                override fun onFailure(msg: String?) {
                    ToastUtils.showShort(msg)
                }

            })
    }

    /**
     * Supplies the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_shield
    }

}
