/*
 * Completes a sign-up after WeChat authorization. The intent's openid, unionid, name, sex and
 * avatar URL prefill the form, and a background thread downloads the avatar and hands it to the
 * main-thread handler to round and show. The user enters a phone number and requests an SMS code,
 * which locks the button for 60 seconds, then confirms. Confirming checks the three fields and the
 * protocol box, AES-signs openid, seconds and phone, and sends everything with op=reg. On a
 * success code the returned profile is written to shared preferences and posted on EventBus before
 * the screen closes.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.protocol.ProtocolActivity;
import zxlt.com.zxlt.mvp.uitls.ImageDisposeUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/*
 * 微信授权成功，将用户信息完善后，提交服务器
 */
public class WXLoginActivity extends Activity implements View.OnClickListener {

	private ImageView iv_wxlogin_back, iv_wxlogin_icon;
	private EditText et_wxlogin_input_name, et_wxlogin_input_user_mobile, et_wxlogin_input_smscode;
	private Button btn_wxlogin_get_verification, btn_wxlogin_info_affirm;
	private TextView tv_wxlogin_user_protocol;
	private CheckBox cb_wxlogin_user_protocol;

	/**
	 * Runs on the main thread, where views may be touched; message 0 carries the downloaded avatar
	 * bitmap, which is rounded before display.
	 */
	private Handler handle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				Bitmap bm = (Bitmap) msg.obj;
				bm = ImageDisposeUtil.toRoundCorner(bm);
				iv_wxlogin_icon.setImageBitmap(bm);
			}
		}

		;
	};

	/**
	 * Set once in onCreate from the launching intent; an absent extra stays null and goes into the
	 * registration map as null.
	 */
	private String openid, unionid, name, sex, headimgurl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_wxlogin);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id
				.layout_title).init();
		initView();

		// 获取微信登录个人信息
		Intent intent = getIntent();
		openid = intent.getStringExtra("openid");
		unionid = intent.getStringExtra("unionid");
		name = intent.getStringExtra("name");
		sex = intent.getStringExtra("sex");
		headimgurl = intent.getStringExtra("headimgurl");
		if (!TextUtils.isEmpty(name)) {
			et_wxlogin_input_name.setText(name);
		}

		// 加载网络头像
		new Thread(() -> {
			Bitmap bitmap = getURLimage(headimgurl);
			Message msg = new Message();
			msg.what = 0;
			msg.obj = bitmap;
			handle.sendMessage(msg);
		}).start();
	}

	private void initView() {
		iv_wxlogin_back = findViewById(R.id.iv_wxlogin_back);
		iv_wxlogin_icon = findViewById(R.id.iv_wxlogin_icon);

		et_wxlogin_input_name = findViewById(R.id.et_wxlogin_input_name);
		et_wxlogin_input_user_mobile = findViewById(R.id.et_wxlogin_input_user_mobile);
		et_wxlogin_input_smscode = findViewById(R.id.et_wxlogin_input_smscode);

		btn_wxlogin_get_verification = findViewById(R.id.btn_wxlogin_get_verification);
		cb_wxlogin_user_protocol = findViewById(R.id.cb_wxlogin_user_protocol);
		btn_wxlogin_info_affirm = findViewById(R.id.btn_wxlogin_info_affirm);
		tv_wxlogin_user_protocol = findViewById(R.id.tv_wxlogin_user_protocol);

		iv_wxlogin_back.setOnClickListener(this);
		iv_wxlogin_icon.setOnClickListener(this);
		et_wxlogin_input_name.setOnClickListener(this);
		et_wxlogin_input_user_mobile.setOnClickListener(this);
		et_wxlogin_input_smscode.setOnClickListener(this);
		btn_wxlogin_get_verification.setOnClickListener(this);
		cb_wxlogin_user_protocol.setOnClickListener(this);
		btn_wxlogin_info_affirm.setOnClickListener(this);
		tv_wxlogin_user_protocol.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_wxlogin_back:
				// Drops a queued avatar message so the handler does not update a screen that is
				// finishing.
				handle.removeMessages(0);
				SoftKeyboardUtil.hideSoftKeyboard(WXLoginActivity.this);
				finish();
				break;
			case R.id.btn_wxlogin_get_verification://获取验证码

				final String phone_s = et_wxlogin_input_user_mobile.getText().toString().trim();
				if (TextUtils.isEmpty(phone_s)) {
					ToastUtilNew.showTextToast(WXLoginActivity.this, "手机号不能为空");
					return;
				} else {
					// The countdown starts before the request is sent, so the button stays locked
					// even when sending fails.
					countDown();
					VerificationCode(phone_s);//获取验证码
				}

				break;
			case R.id.btn_wxlogin_info_affirm:
				//提交网络请求，保存微信登录相关
				String username = et_wxlogin_input_name.getText().toString().trim();
				String phone = et_wxlogin_input_user_mobile.getText().toString().trim();
				String verification = et_wxlogin_input_smscode.getText().toString().trim();
				// Empty-field checks live inside WXlogin, not here.
				WXlogin(username, phone, verification);
				break;
			case R.id.tv_wxlogin_user_protocol:
				Intent intent = new Intent(WXLoginActivity.this, ProtocolActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * 提交用户信息给服务器
	 *
	 * @param username
	 * @param phone
	 * @param verification
	 */
	private void WXlogin(final String username, String phone, String verification) {
		Log.i("WXLogin", "username: " + username + "\nphone: " + phone + "openid: " + openid);
		if (TextUtils.isEmpty(username)) {
			ToastUtilNew.showTextToast(WXLoginActivity.this, "用户名不能为空");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			ToastUtilNew.showTextToast(WXLoginActivity.this, "手机号码不能为空");
			return;
		}
		if (TextUtils.isEmpty(verification)) {
			ToastUtilNew.showTextToast(WXLoginActivity.this, "验证码码不能为空");
			return;
		}

		// Nothing is sent until the protocol box is ticked; the empty-field checks above run
		// first, so their messages take precedence.
		if (cb_wxlogin_user_protocol.isChecked()) {
			String millis = System.currentTimeMillis() + "";
			// Dropping the last three digits of epoch milliseconds gives whole seconds, e.g.
			// "9876543210123" becomes "9876543210".
			String expre = millis.substring(0, millis.length() - 3);

			// The signed string is openid, then seconds, then phone, joined with no separator;
			// expre and phone are also sent alongside the sign.
			String str = openid + expre + phone;
			String sign = AesEncryptionUtil.encrypt(str);
			HashMap<String, String> map = new HashMap<>();

			map.put("sign", sign);
			map.put("openid", openid);
			map.put("expre", expre);
			map.put("phone", phone);
			map.put("unionid", unionid);
			map.put("headimgurl", headimgurl);
			map.put("username", username);
			map.put("sex", sex);
			map.put("op", "reg");
			map.put("phonecode", verification);

			ApiEngine.getInstance().getApiService().getWechatInfo(map)
					.compose(RxTransformer.transform())
					.subscribe(new BaseObserver<WXLoginBean>() {
						@Override
						public void onSuccess(WXLoginBean wxLoginBean) {
							// Only errnum E00000 counts as success; any other code shows the
							// server's errmsg and leaves the screen open for another attempt.
							if ("E00000".equals(wxLoginBean.getErrnum())) {
								// Assumes data is present whenever errnum is E00000; login_type is
								// stored under its own key before the profile fields.
								SharedPrefsUtil.setStringPreference(WXLoginActivity.this, "login_typeNew",
										wxLoginBean.getData().getLogin_type());
								WXLoginDataBean data = wxLoginBean.getData();
								saveData(data, username);
								ToastUtilNew.showTextToast(WXLoginActivity.this, "微信登陆成功");
								finish();
							} else {
								ToastUtils.showShort(wxLoginBean.getErrmsg());
							}
						}

						@Override
						public void onFailure(String message) {
							ToastUtilNew.showTextToast(WXLoginActivity.this, message);
							// Unlike a non-success errnum, onFailure closes the screen, so the
							// user has to start the flow again.
							finish();
						}
					});
		} else {
			ToastUtilNew.showTextToast(WXLoginActivity.this, "请勾选用户协议");
		}
	}

	/**
	 * Writes the server's profile under fixed keys, storing the same uid under both uId and
	 * onlyUid, and posts a UserInfoBeanEvent with that uid, name, mobile and gender. userNameLast
	 * is the name typed in the form, kept separately from the server's username.
	 */
	private void saveData(WXLoginDataBean data, String userNameLast) {
		String uId = data.getUid();
		String userName = data.getUsername();
		data.getFollower();
		data.getFollowing();
		String gender = data.getGender();
		String mobile = data.getPhone();
		data.getToken_expire();

		SharedPrefsUtil.setStringPreference(this, "uId", uId);
		SharedPrefsUtil.setStringPreference(this, "onlyUid", uId);
		SharedPrefsUtil.setStringPreference(this, "userName", userName);
		SharedPrefsUtil.setStringPreference(this, "gender", gender);
		SharedPrefsUtil.setStringPreference(this, "mobile", mobile);
		SharedPrefsUtil.setStringPreference(this, "token", "1234567890");
		SharedPrefsUtil.setStringPreference(this, "lastUserName", userNameLast);
		SoftKeyboardUtil.hideSoftKeyboard(WXLoginActivity.this);
		EventBus.getDefault().post(new UserInfoBeanEvent(uId, userName,
				mobile, "1234567890", gender));
	}

	/**
	 * 获取短信验证码
	 */
	private void VerificationCode(String phone) {
		// Same seconds derivation as in WXlogin; the token is the AES encryption of the phone
		// followed by those seconds, and type is fixed at "4".
		String millis = System.currentTimeMillis() + "";
		String time = millis.substring(0, millis.length() - 3);
		String str = phone + time;
		String token = AesEncryptionUtil.encrypt(str);
		HashMap<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("type", "4");
		map.put("time", time);
		map.put("phone", phone);
		ApiEngine.getInstance().getApiService().getSmsCode(map)
				.compose(RxTransformer.transform())
				.subscribe(new BaseObserver<SmsCodeBean>() {
					@Override
					public void onSuccess(SmsCodeBean smsCodeBean) {
						// Only the call outcome decides the toast; the SmsCodeBean contents are
						// not inspected.
						ToastUtilNew.showTextToast(WXLoginActivity.this, "发送短信成功");
					}

					@Override
					public void onFailure(String message) {
						ToastUtilNew.showTextToast(WXLoginActivity.this, "发送短信失败");
					}
				});
	}

	CountDownTimer timer;

	private void countDown() {
		// Runs 60,000 ms with a tick every 1,000 ms. The label shows whole seconds left by integer
		// division, e.g. 59,500 ms shows 已发送(59). Disabling on every tick keeps the button locked,
		// and onFinish restores it.
		timer = new CountDownTimer(1000 * 60, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				btn_wxlogin_get_verification.setEnabled(false);
				btn_wxlogin_get_verification.setText("已发送(" + (millisUntilFinished / 1000) + ")");
			}

			@Override
			public void onFinish() {
				btn_wxlogin_get_verification.setEnabled(true);
				btn_wxlogin_get_verification.setText("获取验证码");
			}
		};
		timer.start();
	}

	/**
	 * 加载用户微信头像
	 *
	 * @param imageUri
	 * @return
	 */
	public Bitmap getURLimage(String imageUri) {
		// 显示网络上的图片
		Bitmap bitmap = null;
		// Any failure is caught and yields null, including a null or malformed URL, a connect
		// timeout after 6 seconds or an error while reading.
		try {
			URL myFileUrl = new URL(imageUri);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void onBackPressed() {
		// Same cleanup as the back icon: a pending avatar message is removed before the activity
		// finishes.
		handle.removeMessages(0);
		finish();
	}

}
