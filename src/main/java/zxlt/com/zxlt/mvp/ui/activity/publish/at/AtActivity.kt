/*
 * Lets the user pick up to ten people to @ and hands the chosen list back to the caller. Two
 * AtAdapter lists share the screen: rv_result holds the selected people, seeded from the
 * atBeanList extra, and rv_search shows server matches for the text typed into et_search. Tapping
 * a match copies it into the result list and switches back to that list. Leaving by the back icon
 * or the back key returns RESULT_OK with the result adapter's data under the same atBeanList key.
 * initData must create the adapters before attaching the listeners and the incoming list, because
 * both go through nullable adapter references.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.at

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer
import zxlt.com.zxlt.mvp.http.ApiEngine
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBeanList
import zxlt.com.zxlt.mvp.uitls.ParamsUtils
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils

/**
 * 描述:@ 好友列表
 */
class AtActivity : BaseActivityNew(), TextWatcher{
    /**
     * Holds only the list passed in; later adds and removals change resultAdapter's data instead,
     * and that data is what gets returned.
     */
    private var mAtBeans: List<AtBean> = ArrayList() //已经@过的list
    /**
     * Both adapters stay null until initRecycleView runs, and every later use goes through ?., so
     * calls made before then would silently do nothing.
     */
    private var resultAdapter: AtAdapter? = null
    private var searchAdapter: AtAdapter?=null
    override fun initData(savedInstanceState: Bundle?) {
        // Order matters: the adapters created here are the targets of the listeners and of the
        // incoming list set by the next two calls.
        initRecycleView()
        initListener()
        getArgs()
    }
    private fun getArgs() {
        // The extra is read only when present; an absent or empty list leaves the result adapter
        // with no data.
        if (intent.getSerializableExtra("atBeanList")!=null){
            mAtBeans = intent.getSerializableExtra("atBeanList") as ArrayList<AtBean>
            if (mAtBeans.isNotEmpty()){
                resultAdapter?.setData(mAtBeans)
            }
        }
    }
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                exitAndSave()
            }
        })

        //清空搜索框
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.et_search).text.clear()
            }
        })

        //取消搜索
        findViewById<SuperTextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Only swaps which list is visible and hides the keyboard; the search text stays
                // in the box.
                findViewById<RecyclerView>(R.id.rv_search).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_result).visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
            }
        })
        findViewById<EditText>(R.id.et_search).addTextChangedListener(this)

        //移除按钮
        resultAdapter?.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View?, position: Int) {
                resultAdapter?.removeItem(position)
            }
        })
        //搜索结果
        searchAdapter?.setOnRVItemClickListener(object : BGAOnRVItemClickListener {
            override fun onRVItemClick(parent: ViewGroup?, itemView: View?, position: Int) {
                // Duplicates are found with contains, so what counts as the same person follows
                // AtBean's equality.
                if (resultAdapter?.data!!.contains(searchAdapter?.getItem(position))){
                    ToastUtils.showShort("请不要重复添加")
                }else{
                    // Size is checked before adding: with 10 people already chosen the next tap is
                    // refused, while 9 chosen still allows one more.
                    if (resultAdapter?.data!!.size>=10){
                        ToastUtils.showShort("最多@10个人")
                    }else{
                        resultAdapter?.addMoreData(mutableListOf(searchAdapter?.getItem(position)!!))
                        findViewById<RecyclerView>(R.id.rv_result).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_search).visibility = View.GONE
                        // Clearing the text fires onTextChanged, but startSearch returns at once
                        // on blank input, so no new request is sent.
                        findViewById<EditText>(R.id.et_search).text.clear()
                    }
                }
            }
        })
    }

    /**
     * The back key is routed through exitAndSave, so leaving this way also returns the current
     * selection as a result.
     */
    override fun onBackPressed() {
        exitAndSave()
    }

    private fun exitAndSave() {
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
        val bundle = Bundle()
        // The returned list is the result adapter's own data, stored under the same atBeanList key
        // that getArgs reads, so the caller can pass it back in next time.
        bundle.putSerializable("atBeanList", resultAdapter?.data as ArrayList<AtBean>)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initRecycleView() {
        findViewById<RecyclerView>(R.id.rv_result).layoutManager =
            LinearLayoutManager(this)
        resultAdapter = AtAdapter(findViewById<RecyclerView>(R.id.rv_result),false)
        findViewById<RecyclerView>(R.id.rv_result).adapter = resultAdapter

        findViewById<RecyclerView>(R.id.rv_search).layoutManager =
            LinearLayoutManager(this)
        searchAdapter = AtAdapter(findViewById<RecyclerView>(R.id.rv_search),true)
        findViewById<RecyclerView>(R.id.rv_search).adapter = searchAdapter
    }

    /**
     * Every text change starts a search request; the other two TextWatcher callbacks are left
     * empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //开始搜索
        startSearch()
    }
    //开始搜索
    private fun startSearch() {
        val s = findViewById<EditText>(R.id.et_search).text.toString()
        // Blank or whitespace-only text sends nothing and leaves whichever list is showing as it
        // is.
        if (StringUtils.isEmpty(s.trim())) {
            return
        }
        val  params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        // The trimmed text is sent as name, together with the token parameters of the stored user.
        params["name"] = findViewById<EditText>(R.id.et_search).text.toString().trim();
        ApiEngine.getInstance().apiService.postUserAt(params).compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<AtBeanList>() {
                override fun onSuccess(response: AtBeanList?) {
                    if (response == null) return
                    // On success the search list replaces the result list on screen and takes the
                    // returned data; any other code only shows the server message.
                    if ("E00000" == response.errnum) {
                        findViewById<RecyclerView>(R.id.rv_search).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_result).visibility = View.GONE
                        searchAdapter?.setData(response.data)
                    } else {
                        ToastUtils.showShort(response.errmsg)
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

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_at
    }
}
