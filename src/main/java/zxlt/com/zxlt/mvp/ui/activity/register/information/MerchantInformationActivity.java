/*
 * Collects the details for a merchant account and submits them as the second registration step.
 * The name is checked with the server on every edit, and the phone is checked by length. The
 * address comes back from SelectLocationActivity (request 500) and the industries from
 * MerchantCategoryActivity (request 100), both through onActivityResult. The confirm button checks
 * the fields in order and then posts everything through the presenter. On success, saveData writes
 * the returned user to local preferences and hands it back to the caller with RESULT_OK before
 * finishing.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;

/**
 * 类描述：填写商家不完善信息
 */
public class MerchantInformationActivity extends BaseMvpActivity<InformationPresenter> implements InformationContract.InformationView {

    @BindView(R.id.et_merchant_name_merchant_infor_activity)
    EditText mEtMerchantName;           //商家名称
    @BindView(R.id.tv_tips_merchant_name_merchant_infor_activity)
    TextView mTvTipsMerchantName;       //商家名称提示
    @BindView(R.id.tv_address_merchant_infor_activity)
    TextView mTvAddress;                //商户地址
    @BindView(R.id.et_phone_merchant_infor_activity)
    EditText mEtPhone;                  //商家电话
    @BindView(R.id.tv_tips_phone_merchant_infor_activity)
    TextView mTvTipsPhone;              //商家电话提示
    @BindView(R.id.tv_industry_merchant_infor_activity)
    TextView mTvIndustry;               //商家行业
    @BindView(R.id.et_reason_merchant_infor_activity)
    EditText mEtReason;                 //申请理由

    /**
     * Starts empty and is replaced by the list returned from MerchantCategoryActivity; it is sent
     * as JSON in the trade parameter.
     */
    private List<MerchantBean> mSelectMerchantCategoryBeans = new ArrayList<>();    //已选择的商家分类
    /**
     * Set only by bindCheckNickname from a server reply. It stays false until a check succeeds, so
     * confirm is blocked before a name is typed.
     */
    private boolean isCheckNickname;                                                //是否可用
    /**
     * Set by the phone watcher; it stays false until a length of 7, 8 or 11 is typed.
     */
    private boolean checkPhone;                                                     //是否手机号码合格
    /**
     * These are filled from the location result; they stay null until an address is picked and are
     * sent as they are.
     */
    private String mDetailAddress;
    private String latitude, longitude;
    private String uid;
    /**
     * Replaced by the intent extra, which may be null; doFillInfor falls back to "0".
     */
    private String login_type = "";

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        login_type = intent.getStringExtra("login_type");
        initListener();
    }

    private void initListener() {
        //限制输入表情和字数
        mEtMerchantName.setFilters(new InputFilter[]{new EmojiFilter(), EditTextLengthHelper.getInstance().lengthResult(16)});
        //商家名称
        mEtMerchantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed anywhere in the name, so "Ab c" is checked as "Abc".
                String nickName = s.toString().trim().replace(" ", "");
                // Each change sends a new check, and isCheckNickname follows whichever reply is
                // bound last.
                mPresenter.getCheckNickname(nickName, "1");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //联系电话
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                // Only the trimmed length is checked: "1234567" or an 11-digit number passes,
                // while "123456789" shows the tip and blocks confirm.
                if (trim.length() == 7 || trim.length() == 8 || trim.length() == 11) {
                    checkPhone = true;
                    mTvTipsPhone.setText("");
                } else {
                    mTvTipsPhone.setText("请填写正确的电话号码");
                    checkPhone = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindCheckNickname(boolean isCheck, String message) {
        isCheckNickname = isCheck;
        // An empty message from a successful check clears the tip text.
        mTvTipsMerchantName.setText(message);
    }

    @Override
    public void bindUserInfor(LoginBean.DataBean data) {
        // The presenter calls this only for an "E00000" reply.
        saveData(data);
    }

    @OnClick({R.id.tv_confirm_merchant_infor_activity,
            R.id.tv_address_merchant_infor_activity,
            R.id.tv_industry_merchant_infor_activity})
    public void onViewClicked(View view) {
        // The keyboard is hidden before every action, including when validation stops early.
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_confirm_merchant_infor_activity: //确定
                //判断输入项
                if (!isCheckNickname) {
                    ToastUtils.showShort("请正确填写商家名称");
                    return;
                }
                // The industry and address checks read the displayed text, which only
                // onActivityResult fills.
                if (StringUtils.isEmpty(mTvIndustry.getText().toString())) {
                    ToastUtils.showShort("请选择行业");
                    return;
                }
                if (StringUtils.isEmpty(mTvAddress.getText().toString())) {
                    ToastUtils.showShort("请填写地址");
                    return;
                }
                if (!checkPhone) {
                    ToastUtils.showShort("请填写正确的电话");
                    return;
                }
                if (StringUtils.isEmpty(mEtReason.getText().toString().trim())) {
                    ToastUtils.showShort("请填写申请理由");
                    return;
                }
                doFillInfor();  //请求网络
                break;
            case R.id.tv_address_merchant_infor_activity: //商户地址
                bundle.putString("title", mTvAddress.getText().toString().trim());
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                // The current title and coordinates are passed along for the location picker.
                // Request code 500 must match the case in onActivityResult.
                ActivityUtils.startActivityForResult(bundle, this, SelectLocationActivity.class, 500);
                break;
            case R.id.tv_industry_merchant_infor_activity: //选择行业
                // The current selection travels as a Serializable extra, and request code 100 must
                // match onActivityResult.
                bundle.putSerializable("mSelectMerchantCategoryBeans", (Serializable) mSelectMerchantCategoryBeans);
                ActivityUtils.startActivityForResult(bundle, this, MerchantCategoryActivity.class, 100);
                break;
            default:
                break;
        }
    }

    //完善资料
    private void doFillInfor( ) {
        // A null or empty login_type is sent as "0".
        if (StringUtils.isEmpty(login_type)) login_type = "0";
        // The selected beans go to the server as a JSON array string.
        String category = new Gson().toJson(mSelectMerchantCategoryBeans);
        // The gender argument is fixed at "0" here, and the reason text is sent as the message
        // field.
        mPresenter.postRegisterStepTwo(mEtMerchantName.getText().toString().trim(), uid, "0", mEtReason.getText().toString().trim(),
                mTvAddress.getText().toString(), mDetailAddress, longitude, latitude,
                mEtPhone.getText().toString().trim(), category, login_type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: //选择行业
                    mSelectMerchantCategoryBeans = (List<MerchantBean>) data.getSerializableExtra("mSelectMerchantCategoryBeans");
                    StringBuilder industryStr = new StringBuilder();
                    // Joins the child names with "、", so "A" and "B" become "A、B、" before the last
                    // separator is cut.
                    for (MerchantBean merchantBean: mSelectMerchantCategoryBeans) {
                        industryStr.append(merchantBean.getChildName() + "、");
                    }
                    // An empty selection clears the industry text, which then fails the confirm
                    // check.
                    if (StringUtils.isEmpty(industryStr.toString())) {
                        mTvIndustry.setText("");
                        return;
                    }
                    // Drops the trailing separator, so "A、B、" becomes "A、B".
                    mTvIndustry.setText(industryStr.toString().substring(0, industryStr.length() - 1));
                    break;
                case 500:
                    // The coordinates and detail address are kept for submit, and the address text
                    // shown is also the address sent.
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    mTvAddress.setText(data.getStringExtra("address"));
                    mDetailAddress = data.getStringExtra("detailAddress");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_information;
    }

    //将我们需要的数据写入本地
    private void saveData(LoginBean.DataBean data) {
        //用户信息
        String uid = data.getUid();
        // These locals come from the server reply and shadow the uid and login_type fields.
        String username = data.getUsername();
        data.getFollower();
        data.getFollowing();
        String gender = data.getGender();
        String phone = data.getPhone();
        String login_type = data.getLogin_type();            //账号类型
        // The same uid is stored under both "uId" and "onlyUid".
        SharedPrefsUtil.setStringPreference(this, "uId", uid);
        SharedPrefsUtil.setStringPreference(this, "onlyUid", uid);
        SharedPrefsUtil.setStringPreference(this, "userName", username);
        SharedPrefsUtil.setStringPreference(this, "gender", gender);
        // The phone is stored only when it has exactly 11 characters, so a 7- or 8-digit merchant
        // phone is not saved as "mobile".
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                SharedPrefsUtil.setStringPreference(this, "mobile", phone);
            }
        }
        SharedPrefsUtil.setStringPreference(this, "token", "1234567890");
        SharedPrefsUtil.setStringPreference(this, "login_typeNew", login_type);
        SoftKeyboardUtil.hideSoftKeyboard(this);
        Log.i("MerchantInfo", "saveData: " + data.getUsername());

        //是否显示距离
        if ("1".equals(data.getPosition_show())) {
            // spDistanceShow is true only when position_show equals "1"; any other value,
            // including null, stores false.
            SPUtils.getInstance().put("spDistanceShow", true);
        } else {
            SPUtils.getInstance().put("spDistanceShow", false);
        }

        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        // The whole reply data returns to the caller under "loginData" with RESULT_OK, and finish
        // closes this screen.
        bundle.putSerializable("loginData", data);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
