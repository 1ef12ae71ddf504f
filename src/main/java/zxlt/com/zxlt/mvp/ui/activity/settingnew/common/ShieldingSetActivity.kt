/*
 * Shows the user's paged list of shielded accounts and lets them open an account's homepage,
 * remove an account after confirmation, or go to a search screen to add one. Every load goes
 * through getShieldList, which sends the token parameters plus a page number. The shared page and
 * isRefresh fields decide whether results replace or extend the adapter's data, and which
 * refresh-layout animation stopRefresh ends. onResume, pull-to-refresh and load-more each set both
 * fields before calling it.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_shielding_set.*

import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer
import zxlt.com.zxlt.mvp.entity.BaseResponse
import zxlt.com.zxlt.mvp.http.ApiEngine
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity
import zxlt.com.zxlt.mvp.uitls.ParamsUtils
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean

class ShieldingSetActivity : BaseActivityNew(), OnRefreshLoadMoreListener {


    /**
     * Created in initRecycleView; initListener must run after it, or the listener calls on the
     * null adapter are skipped silently.
     */
    private var shieldingListAdapter: ShieldingListAdapter? = null

    /**
     * Page number sent to the server. It is reset to 1 on resume and refresh and raised on
     * load-more, so two load-more pulls after a refresh request page 3.
     */
    private var page = 1

    /**
     * True when the pending response should replace the list and end the refresh animation; false
     * when it appends and ends the load-more animation.
     */
    private var isRefresh = true

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_shielding_set

    }

    override fun initData(savedInstanceState: Bundle?) {

        initRecycleView()

        initListener()
    }

    /**
     * Reloads from page 1 each time the screen becomes visible, so the list reflects changes made
     * while away, such as on the search screen started below.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        isRefresh = true
        getShieldList()
    }

    private fun initRecycleView() {
        rv_shielding.layoutManager = LinearLayoutManager(this)
        shieldingListAdapter = ShieldingListAdapter(rv_shielding)
        rv_shielding.adapter = shieldingListAdapter

    }

    /**获取屏蔽列表
     * */
    private fun getShieldList() {
        val params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid())
        params["page"] = page.toString()
        ApiEngine.getInstance().apiService.getShieldList(params)
                .compose(RxTransformer.transform())
                .subscribe(object : BaseObserver<ShieldListBean?>() {
                    override fun onSuccess(bean: ShieldListBean?) {
                        // Ends the animation before the response code is checked, so it stops
                        // whatever the outcome.
                        stopRefresh()

                        bean?.let {
                            // Any code other than "E00000" shows the server's errmsg and leaves
                            // the list unchanged.
                            if ("E00000" == bean!!.errnum) {
                                if (isRefresh) {
                                    shieldingListAdapter?.setData(bean.data.result)
                                } else {
                                    shieldingListAdapter?.addMoreData(bean.data.result)
                                }
                            } else {
                                ToastUtils.showShort(bean!!.errmsg)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        stopRefresh()
                        ToastUtils.showShort(msg)
                    }

                })
    }

    /**
     * Picks the animation from isRefresh, so that flag must still match the request that just
     * finished.
     */
    private fun stopRefresh() {
        if (isRefresh) {
            refresh_layout.finishRefresh()
        } else {
            refresh_layout.finishLoadMore()
        }
    }

    private fun initListener() {

        iv_back.setOnClickListener { finish() }

        refresh_layout.setOnRefreshLoadMoreListener(this)

        // Opens the merchant homepage with the clicked row's id passed under the "uid" key.
        shieldingListAdapter?.setOnRVItemClickListener { parent, itemView, position ->
            val bundle = Bundle()
            bundle.putString("uid", shieldingListAdapter!!.getItem(position).id)
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity::class.java)
        }

        // Only the delete icon reacts here; the dialog's onRightClick removes the row, while
        // onLeftClick does nothing.
        shieldingListAdapter?.setOnItemChildClickListener { parent, childView, position ->
            if (childView.id == R.id.iv_delete_item_shield) {

                val javaBean = JavaBean("", "是否将此人移除屏蔽列表", "取消", "确定")
                val dialog = CustomDialog(this, javaBean)
                dialog.setOnCustomPositiveButtonListener(object : CustomDialog.CustomPositiveButtonListener {
                    override fun onRightClick(msg: String) {
                        removeShieldList(position)
                    }

                    override fun onLeftClick(msg: String) {

                    }
                })
                dialog.show()
            }
        }

        tv_add_shield.setOnClickListener {
            ActivityUtils.startActivity(SearchShieldActivity::class.java)

        }

    }

    /**
     * Posts a delete with type "uid" and the row's id, using the position captured when the dialog
     * opened. The row is removed at that index only on "E00000", and the server's errmsg is shown
     * either way.
     */
    internal fun removeShieldList(position: Int) {
        val params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid())
        params["type"] = "uid"
        val id = shieldingListAdapter?.getItem(position)?.id
        params["id"] = id
        ApiEngine.getInstance().apiService.postShieldDel(params)
                .compose(RxTransformer.transform())
                .subscribe(object : BaseObserver<BaseResponse?>() {
                    override fun onSuccess(bean: BaseResponse?) {
                        bean?.let {
                            if (bean.errnum == "E00000") {
                                shieldingListAdapter?.removeItem(position)
                            }
                            ToastUtils.showShort(bean.errmsg)
                        }
                    }

                    override fun onFailure(msg: String) {
                        stopRefresh()
                        ToastUtils.showShort(msg)
                    }

                })
    }

    /**
     * Pull-to-refresh restarts at page 1 and replaces the adapter data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        getShieldList()
    }

    /**
     * Requests the following page, which onSuccess appends because isRefresh is now false.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        page += 1
        getShieldList()
    }
}
