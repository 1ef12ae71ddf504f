/*
 * Drives the settings screen: the back arrow closes it, two rows open the account and common
 * settings screens, and the logout button runs a signed logout request. The request is signed by
 * encrypting a seconds timestamp and sending both values. Only a response with errnum "E00000"
 * leads to logOutSuccess. That method blanks the stored user fields, swaps this screen for the
 * login screen and broadcasts RemoveUserDataEvent.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils

import cn.jpush.android.api.JPushInterface

import kotlinx.android.synthetic.main.activity_setting_main.*

import org.greenrobot.eventbus.EventBus

import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.app.MyApplication
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer
import zxlt.com.zxlt.mvp.entity.APPLogOutBean
import zxlt.com.zxlt.mvp.entity.RemoveUserDataEvent
import zxlt.com.zxlt.mvp.http.ApiEngine
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity
import zxlt.com.zxlt.mvp.ui.activity.settingnew.account.SettingAccountActivity
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.SettingCommonActivity
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil

class SettingMainActivity : BaseActivityNew(){
    override fun initData(savedInstanceState: Bundle?) {
        iv_setting_back.setOnClickListener {
            finish()
        }
        rl_account.setOnClickListener {

            ActivityUtils.startActivity(SettingAccountActivity::class.java)
        }
        rl_common.setOnClickListener {
            ActivityUtils.startActivity(SettingCommonActivity::class.java)
        }

        bt_login_out.setOnClickListener {
            // Push is stopped before the request is sent, so it stays stopped whatever the server
            // answers.
            JPushInterface.stopPush(MyApplication.getAppContext())
            // Timestamp in seconds, signed for the logout request
            var expre = "" + System.currentTimeMillis().toString()
            // Dropping the last three digits turns milliseconds into whole seconds, e.g.
            // "1234567890123" becomes "1234567890".
            expre = expre.substring(0, expre.length - 3)
            // The sign is the encrypted form of the exact expre string sent beside it, so both
            // must come from the same value.
            val sign = AesEncryptionUtil.encrypt(expre)
            val map: MutableMap<String, String> = HashMap()
            map["sign"] = sign
            map["expre"] = expre
            ApiEngine.getInstance().apiService.getAppLogOut(map).compose(RxTransformer.transform())
                .subscribe(object : BaseObserver<APPLogOutBean>(){
                    override fun onSuccess(response: APPLogOutBean?) {
                        // The `!!` throws if the observer is handed a null body.
                        response!!.let {
                            val errcode = it.errnum
                            val errmsg = it.errmsg
                            ToastUtils.showShort(errmsg)
                            // The server message is toasted in every case, but the stored session
                            // is cleared only for errnum "E00000".
                            if ("E00000" == errcode) {
                                logOutSuccess()
                            }
                        }
                    }

                    override fun onFailure(msg: String?) {
                        ToastUtils.showShort(msg)
                    }
                })
        }

    }
    /**
     * Overwrites each stored user key with an empty string rather than removing it. This includes
     * the saved last user name and password, so the login screen has nothing cached to fill in.
     * The event is posted last, after the login screen has been started, so its subscribers can
     * drop their own user data.
     */
    fun logOutSuccess(){
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "uId", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "onlyUid", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "userName", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "gender", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "mobile", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "token", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "lastUserName", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "lastPassWord", "")
        SharedPrefsUtil.setStringPreference(this@SettingMainActivity, "login_typeNew", "")
        SPUtils.getInstance().put("spGroupBuyingPhone", "")
        SPUtils.getInstance().put("spGroupBuyingAddress", "")
        finish()
        startActivity(Intent(this@SettingMainActivity, LoginActivity::class.java))
        EventBus.getDefault().post(RemoveUserDataEvent())
    }

    /**
     * Supplies the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_main
    }

}
