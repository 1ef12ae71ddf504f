/*
 * Screen that upgrades an existing personal account to a merchant. On start it loads the industry
 * categories, and it checks the login name with the server whenever that field loses focus.
 * Categories and a location are collected from two picker screens started for result with request
 * codes 100 and 500. The confirm button submits only when the protocol box is ticked, the name
 * check has passed, category and address labels are filled, and the phone has 7, 8 or 11
 * characters. Submission goes through RegeditPresenter.postPersonalToMerchant, whose success path
 * calls closeActivity and so finishes this screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.rolechange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.protocol.ProtocolActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.IndustryCategoryBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.ui.activity.register.personal.RegeditContract;
import zxlt.com.zxlt.mvp.ui.activity.register.personal.RegeditPresenter;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 功能：个人变为商家
 */

public class PersonalToMerchantActivity extends BaseMvpActivity<RegeditPresenter> implements RegeditContract.RegeditView {

    @BindView(R.id.cb_protocol_to_merchant_activity)
    CheckBox mCbProtocol;
    @BindView(R.id.et_name_to_merchant_activity)
    EditText mEtName;
    @BindView(R.id.et_phone_to_merchant_activity)
    EditText mEtPhone;
    @BindView(R.id.tv_address_to_merchant_activity)
    TextView mTvAddress;
    @BindView(R.id.tv_business_to_merchant_activity)
    TextView mTvBusiness;
    @BindView(R.id.tv_check_name_to_merchant_activity)
    TextView mTvCheckName;
    @BindView(R.id.tv_check_phone_to_merchant_activity)
    TextView mTvCheckPhone;
    @BindView(R.id.tv_check_address_to_merchant_activity)
    TextView mTvCheckAddress;
    @BindView(R.id.tv_check_business_to_merchant_activity)
    TextView mTvCheckBusiness;

    /**
     * The whole list is replaced when the category request answers. Until then the category picker
     * receives an empty list.
     */
    private List<IndustryCategoryBean.DataBean> mIndustryBeans = new ArrayList<>();
    private List<MerchantBean> mSelectMerchantCategoryBeans = new ArrayList<>();  //已选择的类别实体
    /**
     * Only setCheckUserData changes this flag. It starts false, so confirm is refused until the
     * name field has lost focus and the server has accepted the name.
     */
    private boolean checkUserName = false; //判断用户合法性
    private boolean checkPhone = false; //判断电话号合法性
    private String mDetailAddress;
    private boolean isProtocol;  //是否同意协议
    /**
     * latitude and longitude stay null until the location picker returns. They are then sent with
     * the upgrade and handed back to the picker when it is reopened.
     */
    private String latitude;
    private String longitude;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_to_merchant;
    }

    @Override
    protected RegeditPresenter createPresenter() {
        return new RegeditPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.white)//指定状态栏颜色
                .titleBarMarginTop(R.id.rl_to_merchant_activity)
                .init();

        initIndustryData();
        initListener();
    }

    @Override
    public void checkUserRegeditInfo(String errmsg) {
        ToastUtils.showShort(errmsg);
    }

    @Override
    public void setCheckUserData(boolean isChecked, String errmsg) {
        // Success clears the inline error text. Failure shows the server's reason under the name
        // field and drops the flag, so an edited name must pass the check again.
        if (isChecked) {
            mTvCheckName.setText("");
            checkUserName = true;
        } else {
            mTvCheckName.setText(errmsg);
            checkUserName = false;
        }
    }

    @Override
    public void setCheckPhoneData(boolean isChecked, String errmsg) {

    }

    @Override
    public void bindShowInvitationView(boolean status) {
    }

    @Override
    public void closeActivity() {
        // The presenter calls this after a successful upgrade.
        finish();
    }

    @Override
    public void showResult(String result) {
        ToastUtils.showShort(result);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 初始化获取行业类别的数据
     */
    private void initIndustryData() {
        // Index 0 is the token and index 1 is expre, the order getTradeCategory takes them in.
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByCid("");

        ApiEngine.getInstance().getApiService()
                .getTradeCategory(tokenAndExpre[0], tokenAndExpre[1])
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<IndustryCategoryBean>() {
                    @Override
                    public void onSuccess(IndustryCategoryBean baseBean) {
                        // Nothing reacts when the data arrives; the list is only used the next
                        // time the category picker is opened.
                        mIndustryBeans = baseBean.getData();
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * 监听
     */
    private void initListener() {
        //协议是否同意
        mCbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> isProtocol = isChecked);

        //登录账号输入框
        mEtName.setOnFocusChangeListener((v, hasFocus) -> {
            // The name is validated when the field loses focus rather than on each keystroke. The
            // result arrives later through setCheckUserData.
            if (!hasFocus) {
                //失去焦点时校验用户名
                mPresenter.sendCheckUser(mEtName.getText().toString().trim());
            }
        });
        mEtPhone.setOnFocusChangeListener((v, hasFocus) -> {

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.bt_confirm_to_merchant_activity, R.id.iv_back_to_merchant_activity, R.id.tv_business_to_merchant_activity, R.id.tv_address_to_merchant_activity, R.id.tv_protocol_merchant_register_activity})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click, and each click builds a fresh Bundle for
        // whichever picker is launched.
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_confirm_to_merchant_activity: //立即升级
                String phone = mEtPhone.getText().toString().trim();
                // Checks run in this order and stop at the first failure: protocol, name check,
                // category, address, phone length.
                if (!isProtocol) {
                    ToastUtils.showShort("请勾选用户协议");
                    return;
                }
                if (!checkUserName) {
                    ToastUtils.showShort("用户名格式不正确");
                    return;
                }

                // This test reads the label rather than the list; onActivityResult fills the label
                // from the selected categories.
                String trim = mTvBusiness.getText().toString().trim();
                if(StringUtils.isEmpty(trim)){
                    ToastUtils.showShort("请选择行业");
                    return;
                }
                String address = mTvAddress.getText().toString().trim();
                if(StringUtils.isEmpty(address)){
                    ToastUtils.showShort("请填写地址");
                    return;
                }

                // Only the length is tested: 12345678 (8 characters) passes, while a 10-character
                // entry is rejected. The content itself is not checked.
                if(phone.length() == 7 || phone.length() == 8 || phone.length() == 11){

                }else{
                    ToastUtils.showShort("电话格式不正确");
                    return;
                }
                // longitude is passed before latitude, matching the lng, lat order of the
                // presenter and model signatures.
                mPresenter.postPersonalToMerchant(
                        mEtName.getText().toString().trim(), //登录账号
                        mTvAddress.getText().toString().trim(), //选择地址
                        mDetailAddress, //详细地址
                        longitude, //经度
                        latitude, //纬度
                        mEtPhone.getText().toString().trim(), //电话
                        mSelectMerchantCategoryBeans); //商家类别
                break;
            case R.id.iv_back_to_merchant_activity: //返回
                finish();
                break;
            case R.id.tv_business_to_merchant_activity: //选择行业
                // Both the available categories and the current selection go to the picker. The
                // new selection comes back under the same mSelectMerchantCategoryBeans key.
                bundle.putSerializable("industryBeans", (Serializable) mIndustryBeans);
                bundle.putSerializable("mSelectMerchantCategoryBeans", (Serializable) mSelectMerchantCategoryBeans);
                ActivityUtils.startActivityForResult(bundle, PersonalToMerchantActivity.this,
                        MerchantCategoryActivity.class, 100);
                break;

            case R.id.tv_address_to_merchant_activity: //选择地址
                // The current address, latitude and longitude are passed so the picker receives
                // the last chosen location. Request code 500 is matched in onActivityResult.
                bundle.putString("title",mTvAddress.getText().toString().trim());
                bundle.putString("latitude",latitude);
                bundle.putString("longitude",longitude);
                ActivityUtils.startActivityForResult(bundle, PersonalToMerchantActivity.this,
                        SelectLocationActivity.class, 500);
                break;
            case R.id.tv_protocol_merchant_register_activity: //用户协议
                startActivity(new Intent(PersonalToMerchantActivity.this, ProtocolActivity.class));
                break;
        }
    }
    private void clearUserInfo(){
        SharedPrefsUtil.setStringPreference(this,"uId","");
        SharedPrefsUtil.setStringPreference(this,"onlyUid","");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are applied only for RESULT_OK. A cancelled picker leaves the previous
        // selection, labels and coordinates unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The list is replaced before the empty check below. An empty result clears
                    // the selection and the label text.
                    mSelectMerchantCategoryBeans = (List<MerchantBean>) data.getSerializableExtra("mSelectMerchantCategoryBeans");
                    // Each child name is followed by 、 and the last character is cut off
                    // afterwards: for names A and B the builder holds A、B、 and the label becomes
                    // A、B.
                    StringBuilder builder = new StringBuilder();
                    for (MerchantBean bean : mSelectMerchantCategoryBeans) {
                        builder.append(bean.getChildName() + "、");
                    }
                    if(StringUtils.isEmpty(builder.toString())){
                        mTvBusiness.setText("");
                        return;
                    }
                    mTvBusiness.setText(builder.toString().substring(0, builder.length() - 1));
                    break;
                case 500:
                    // All four values come from the location picker's extras and overwrite the
                    // previous ones. mDetailAddress is kept only for submission and is not shown
                    // on screen.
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


}
