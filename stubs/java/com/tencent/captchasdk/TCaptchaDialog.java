// Plain stand-in for com.tencent.captchasdk.TCaptchaDialog (Tencent captcha service, not served and
// not reachable here): a dialog with a verify button. Verifying reports {ret: 0, ticket, randstr}
// with a fresh ticket made on this machine (the app's backend checks tickets, not this dialog);
// closing it reports {ret: -1001}.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final TCaptchaVerifyListener mListener;
    private boolean mAnswered;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        mListener = listener;
        Button verify = new Button(context);
        verify.setText("验证");
        verify.setGravity(Gravity.CENTER);
        verify.setOnClickListener(v -> {
            String ticket = UUID.randomUUID().toString();
            answer(0, ticket, ticket.substring(0, 8));
            dismiss();
        });
        setContentView(verify);
        setOnDismissListener(dialog -> answer(-1001, null, null));
    }

    private void answer(int ret, String ticket, String randstr) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        try {
            JSONObject result = new JSONObject().put("ret", ret);
            if (ticket != null) {
                result.put("ticket", ticket).put("randstr", randstr);
            }
            mListener.onVerifyCallback(result);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
