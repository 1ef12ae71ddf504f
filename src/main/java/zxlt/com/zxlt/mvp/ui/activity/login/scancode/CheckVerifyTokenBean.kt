/*
 * Response model for the scan-code check, carrying a loginToken inside data.
 */
package zxlt.com.zxlt.mvp.ui.activity.login.scancode

import zxlt.com.zxlt.mvp.entity.BaseResponse

class CheckVerifyTokenBean : BaseResponse() {

    var data: DataBean? = null

    class DataBean {
        var loginToken: String? = null
    }
}
