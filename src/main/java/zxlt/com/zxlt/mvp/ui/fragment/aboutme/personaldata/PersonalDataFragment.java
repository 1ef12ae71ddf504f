/*
 * Shows one user's profile. onStart takes the uid from the arguments, or from the stored "uId"
 * when there are none, and asks the presenter to load it with the stored token. The presenter then
 * calls setUserInfo with the full response, which fills the text views, builds the medal grid and
 * decides the intro block, or calls showResult to toast the error. Because the request is made in
 * onStart, the profile is fetched again each time the fragment starts.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class PersonalDataFragment extends BaseMvpFragment<PersonalDataPresenter> implements PersonalDataContract.PersonalDataView {
    @BindView(R.id.tv_group_personal_data_fragment)
    TextView mTvGroup;
    @BindView(R.id.tv_points_personal_data_fragment)
    TextView mTvPoints;
    @BindView(R.id.tv_city_personal_data_fragment)
    TextView mTvCity;
    @BindView(R.id.tv_login_time_personal_data_fragment)
    TextView mTvLoginTime;
    @BindView(R.id.tv_register_time_personal_data_fragment)
    TextView mTvRegisterTime;
    @BindView(R.id.tv_introduce_personal_data_fragment)
    TextView mTvIntroduce;
    @BindView(R.id.gv_medal_personal_data_fragment)
    NoSlidingGridView mGvMedal;
    @BindView(R.id.layout_medal_personal_data_fragment)
    LinearLayout mLayoutMedal;
    @BindView(R.id.layout_intro_personal_data_fragment)
    LinearLayout mLayoutIntro;
    @BindView(R.id.tv_level_personal_data_fragment)
    TextView tvLevel;
    @BindView(R.id.tv_sex_personal_data_fragment)
    TextView tvSex;
    @BindView(R.id.tv_subject_num_personal_data_fragment)
    TextView tvSubjectNum;
    @BindView(R.id.tv_reply_num_personal_data_fragment)
    TextView tvReplyNum;

    /**
     * User whose profile is shown; set anew on every onStart.
     */
    private String uid;

    @Override
    protected PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_personal_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        // With arguments present, their "uid" entry is used even when it is missing, giving null,
        // which PersonalDataModel then replaces with "0".
        if (bundle != null) {
            uid = bundle.getString("uid");
        } else {
            uid = SharedPrefsUtil.getStringPreference(mActivity, "uId");
        }
        String token = SharedPrefsUtil.getStringPreference(getActivity(), "token");
        mPresenter.getUserInfo(token, uid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves focus to the group text each time the fragment resumes.
        mTvGroup.requestFocus();
    }

    @Override
    public void setUserInfo(UserDetailBean userDetailBean) {
        UserDetailBean.DataBean data = userDetailBean.getData();
        mTvGroup.setText(data.getGroupName());
        mTvPoints.setText(data.getCredits());
        mTvCity.setText(data.getResideprovince());
        mTvLoginTime.setText(data.getLastvisit());
        mTvRegisterTime.setText(data.getRegTime());
        // The level view shows the group name, the same text as mTvGroup.
        tvLevel.setText(data.getGroupName());
        // "1" shows male, "2" shows female, and any other value, including null, shows unknown.
        String g = data.getGender();
        String gender;
        if ("1".equals(g)) {
            gender = "男";
        } else if ("2".equals(g)) {
            gender = "女";
        } else {
            gender = "未知";
        }
        tvSex.setText(gender);
        tvReplyNum.setText(data.getReplyTotal());
        tvSubjectNum.setText(data.getForumTotal());
        // A null or empty medal list hides the whole medal block; otherwise a fresh adapter is
        // attached on each call.
        if (data.getMedal() == null || data.getMedal().size() == 0) {
            mLayoutMedal.setVisibility(View.GONE);
        } else {
            mLayoutMedal.setVisibility(View.VISIBLE);
            PersonalMedalAdapter personalMedalAdapter = new PersonalMedalAdapter(getActivity());
            mGvMedal.setAdapter(personalMedalAdapter);
            personalMedalAdapter.setData(data.getMedal());
        }
        // Company type is read from the response itself, not its data. The bio check below sets
        // the intro visibility in both of its branches, so that check decides what is finally
        // shown.
        boolean isUserAuth = "1".equals(userDetailBean.getCompanyType()) || "2".equals(userDetailBean.getCompanyType());
        if (isUserAuth) {
            mLayoutIntro.setVisibility(View.GONE);
        } else {
            //设置签名
            mLayoutIntro.setVisibility(View.VISIBLE);
        }
        // StringUtils.isEmpty treats null and "" alike, so a missing bio hides the intro.
        if (StringUtils.isEmpty(data.getBio())) {
            mLayoutIntro.setVisibility(View.GONE);
        } else {
            mLayoutIntro.setVisibility(View.VISIBLE);
            String verify = data.getSigverify();
            // Only sigverify "0" shows the bio plain; any other value, null included, adds two
            // spaces and the setting_examine image after it.
            if ("0".equals(verify)) {
                mTvIntroduce.setText(data.getBio());
            } else {
                //审核中
                SpannableStringBuilder builder = SpanUtils.with(mTvIntroduce)
                        .append(data.getBio() + "  ")
                        .appendImage(R.drawable.setting_examine)
                        .create();
                mTvIntroduce.setText(builder);
            }
        }
    }

    @Override
    public void showResult(String msg) {
        ToastUtils.showShort(msg);
    }
}
