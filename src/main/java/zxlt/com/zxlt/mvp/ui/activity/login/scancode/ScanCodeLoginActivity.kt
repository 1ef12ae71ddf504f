/*
 * Handles a scan-to-login request: on start it sends the verifyToken from the launching intent to
 * the server. If the server answers E00000, it shows the confirm button and wires confirm and
 * cancel to send back the returned loginToken. Neither button can act until checkCode succeeds,
 * because doLogin only receives the token captured from that response. Both requests build their
 * parameters from the stored user token and report errors as short toasts. The page closes itself
 * only when the final login call returns E00000.
 */
package zxlt.com.zxlt.mvp.ui.activity.login.scancode

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.gyf.barlibrary.ImmersionBar
import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer
import zxlt.com.zxlt.mvp.entity.BaseResponse
import zxlt.com.zxlt.mvp.http.ApiEngine
import zxlt.com.zxlt.mvp.uitls.ParamsUtils
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils

/**
 * 描述:扫二维码登录页面
 */
class ScanCodeLoginActivity : BaseActivityNew() {
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBarMarginTop(R.id.layout_title)
            .init()
        // A missing extra becomes the text "null" through toString, so checkCode always gets a
        // non-null string and the server decides whether it is valid.
        val verifyToken=intent.getStringExtra("verifyToken").toString()
        checkCode(verifyToken)
    }

    private fun checkCode(verifyToken: String) {
        val params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid())
        params.put("verifyToken",verifyToken)
        ApiEngine.getInstance().apiService.postScanCodeCheck(params).compose(RxTransformer.transform()).subscribe(object:BaseObserver<CheckVerifyTokenBean>(){
            override fun onSuccess(response: CheckVerifyTokenBean?) {
                if(response==null) return

                // E00000 is the success code; any other code shows the server's errmsg and leaves
                // both buttons without click handlers.
                if ("E00000" == response.errnum){
                    // The token is read once here and captured by both listeners below, so every
                    // click sends the same token.
                    val loginToken = response.data!!.loginToken
                    // Only the confirm button is made visible here; the cancel button's visibility
                    // is left to the layout.
                    findViewById<SuperTextView>(R.id.tv_confirm_scan_code_login).visibility=View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_confirm_scan_code_login).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            //确认登录
                            doLogin(loginToken!!,"2")
                        }
                    })
                    findViewById<SuperTextView>(R.id.tv_cancel_scan_code_login).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            //取消登录
                            doLogin(loginToken!!,"1")
                        }
                    })
                }else{
                    ToastUtils.showShort(response.errmsg)
                }
            }

            override fun onFailure(msg: String?) {
                ToastUtils.showShort(msg)
            }

        })
    }

    /**
     * Sends the user's decision for the given loginToken: isLogin is "2" to confirm and "1" to
     * cancel, as the callers above pass them. The errmsg of any response is toasted, and the
     * activity finishes only on E00000, so a refused request keeps the page open for another tap.
     */
    internal fun doLogin(loginToken: String, isLogin:String) {
        val params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid())
        params.put("loginToken",loginToken)
        params.put("isLogin",isLogin)
        ApiEngine.getInstance().apiService.postScanCodeLogin(params).compose(RxTransformer.transform()).subscribe(object:BaseObserver<BaseResponse>(){
            override fun onSuccess(response: BaseResponse?) {
                if(response==null) return
                ToastUtils.showShort(response.errmsg)
                if ("E00000" == response.errnum){
                    this@ScanCodeLoginActivity.finish()
                }
            }

            override fun onFailure(msg: String?) {
                ToastUtils.showShort(msg)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scan_code_login
    }
}
