// Plain stand-in for com.tencent.captchasdk.TCaptchaVerifyListener (Tencent captcha service, not
// served): receives the captcha's outcome.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
