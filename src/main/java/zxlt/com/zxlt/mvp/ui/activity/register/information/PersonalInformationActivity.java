/*
 * Collects a nickname, a sex and an application reason on a registration step and submits them
 * through InformationPresenter. The nickname is checked remotely as it is typed: each edit in the
 * length range calls getCheckNickname, and the reply arrives in bindCheckNickname, which sets the
 * flag that the confirm click requires. On confirm, doFillInfor posts the form with the uid and
 * login_type taken from the starting Intent. The resulting user data comes back through
 * bindUserInfor, which stores it and returns it to the calling screen as the activity result.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.uitls.CommonUtils;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;

/**
 * @describe 填写用户信息
 */
public class PersonalInformationActivity
    extends BaseMvpActivity<InformationPresenter>
    implements
        InformationContract.InformationView {



  @BindView(R.id.et_nickname_personal_infor_activity)
  EditText mEtNickname;
  @BindView(R.id.tv_tips_nickname_personal_infor_activity)
  TextView mTvTipsNickname;
  @BindView(R.id.rg_personal_infor_activity)
  RadioGroup mRgPersonalInfor;
  @BindView(R.id.et_reason_personal_infor_activity)
  EditText mEtReason;

  private String sex = ""; //性别（1-男，2-女）
  /**
   * uid and login_type come from the launching Intent in getArgs and may be null if those extras
   * are absent; login_type is replaced with "0" when empty at submit time.
   */
  private String uid;
  private String login_type="";


  /**
   * Holds the last value the presenter passed to bindCheckNickname; an out-of-range edit resets it
   * to false, and confirm is refused while it is false.
   */
  private boolean isCheckNickname;


  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_personal_information;
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    getArgs();
    initListener();
  }

  @Override
  protected InformationPresenter createPresenter() {
    return new InformationPresenter(this);
  }

  //通过Intent获取传过来的数据
  private void getArgs() {
    Intent intent = getIntent();
    uid = intent.getStringExtra("uid");
    login_type = intent.getStringExtra("login_type");

  }

  //初始化监听
  private void initListener() {
    mEtNickname.setFilters(new InputFilter[]{new EmojiFilter()});
    mEtNickname.setFilters(
        new InputFilter[]{new EmojiFilter(), EditTextLengthHelper.getInstance().lengthResult(16)});
    mEtNickname.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {


      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        //检查昵称
        if (CommonUtils.judgeTextLength(s.toString().trim()) > 3 &&
            CommonUtils.judgeTextLength(s.toString().trim()) < 17) {
          mPresenter.getCheckNickname(s.toString().trim().replace(" ", ""), "0");
        } else {
          isCheckNickname = false;
          mTvTipsNickname.setText("昵称为4-16个字符");
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    //性别选择监听
    mRgPersonalInfor.setOnCheckedChangeListener((group, checkedId) -> {
      int rbId = group.getCheckedRadioButtonId();
      if (rbId == R.id.rb_man_personal_infor_activity) {
        sex = "1";
      } else if (rbId == R.id.rb_woman_personal_infor_activity) {
        sex = "2";
      }
    });
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showShort(message);
  }
  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }
  @Override
  public void bindCheckNickname(boolean isExist, String msg) {
    // The flag is overwritten by whichever check reply arrives, and msg replaces the hint text.
    isCheckNickname = isExist;
    mTvTipsNickname.setText(msg);
  }


  @Override
  public void bindUserInfor(LoginBean.DataBean data) {
    saveData(data);
  }


  @OnClick(R.id.tv_confirm_personal_infor_activity)
  public void onViewClicked() {
    // Checks run in order, so only the first unmet condition is reported: nickname, then sex, then
    // a non-blank reason.
    if (!isCheckNickname) {//昵称不符合规则，请重新输入
      ToastUtils.showShort("昵称不符合规则，请重新输入");
    } else if (StringUtils.isEmpty(sex)) {//未选择性别
      ToastUtils.showShort("请选择性别");
    } else if (StringUtils.isEmpty(mEtReason.getText().toString().trim())) {
      ToastUtils.showShort("请填写申请理由");
    } else {
      doFillInfor();
    }
  }

  //填写用户信息
  private void doFillInfor() {
    // StringUtils.isEmpty treats null as empty, so a missing extra also becomes "0".
    if(StringUtils.isEmpty(login_type)){
      login_type="0";
    }
    // The six empty strings fill the remaining parameters of postRegisterStepTwo, which this
    // screen does not collect.
    mPresenter.postRegisterStepTwo(
        mEtNickname.getText().toString().trim(), uid, sex, mEtReason.getText().toString().trim(),
        "","","","","","",login_type);
  }

  //保存用户信息
  private void saveData(LoginBean.DataBean data) {
    String uId = data.getUid();
    String userName = data.getUsername();
    data.getFollower();
    data.getFollowing();
    String gender = data.getGender();
    String mobile = data.getPhone();
    String loginType = data.getLogin_type();

    SharedPrefsUtil.setStringPreference(this, "uId", uId);
    SharedPrefsUtil.setStringPreference(this, "onlyUid", uId);
    SharedPrefsUtil.setStringPreference(this, "userName", userName);

    SharedPrefsUtil.setStringPreference(this, "gender", gender);
    // A phone number is saved only when it is exactly 11 characters long; otherwise any mobile
    // stored earlier stays in place.
    if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
      SharedPrefsUtil.setStringPreference(this, "mobile", mobile);
    }
    //写死一个固定的token
    SharedPrefsUtil.setStringPreference(this, "token", "1234567890");
    SharedPrefsUtil.setStringPreference(this, "login_typeNew", loginType);
    SoftKeyboardUtil.hideSoftKeyboard(this);
    Log.i("PersonalInformation", "saveData: " + data.getUsername());

    // "1".equals keeps this null-safe: spDistanceShow is true only when position_show is exactly
    // "1".
    SPUtils.getInstance().put("spDistanceShow", "1".equals(data.getPosition_show()));

    KeyboardUtils.hideSoftInput(this);


    //把用户信息返回给上一个页面
    Bundle b = new Bundle();
    b.putSerializable("loginData", data);
    Intent resultIntent = new Intent();
    resultIntent.putExtras(b);
    setResult(RESULT_OK, resultIntent);
    finish();

  }

}
