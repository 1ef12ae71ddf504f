/*
 * Binds the personal data fragment's views. The constructor looks up each id under the given root
 * view and stores it in the matching fragment field, and unbind clears those fields again. Both
 * lists must stay in step with the fragment's @BindView fields. unbind may be called once per
 * binding; a second call throws IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class PersonalDataFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private PersonalDataFragment target;

    public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, with a message that uses the quoted field description,
        // when the id is absent or the view is of another type. A layout change therefore surfaces
        // here at bind time.
        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_personal_data_fragment, "field 'mTvGroup'", TextView.class);
        target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points_personal_data_fragment, "field 'mTvPoints'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_personal_data_fragment, "field 'mTvCity'", TextView.class);
        target.mTvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time_personal_data_fragment, "field 'mTvLoginTime'", TextView.class);
        target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time_personal_data_fragment, "field 'mTvRegisterTime'", TextView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_personal_data_fragment, "field 'mTvIntroduce'", TextView.class);
        target.mGvMedal = Utils.findRequiredViewAsType(source, R.id.gv_medal_personal_data_fragment, "field 'mGvMedal'", NoSlidingGridView.class);
        target.mLayoutMedal = Utils.findRequiredViewAsType(source, R.id.layout_medal_personal_data_fragment, "field 'mLayoutMedal'", LinearLayout.class);
        target.mLayoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro_personal_data_fragment, "field 'mLayoutIntro'", LinearLayout.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_personal_data_fragment, "field 'tvLevel'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_personal_data_fragment, "field 'tvSex'", TextView.class);
        target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num_personal_data_fragment, "field 'tvSubjectNum'", TextView.class);
        target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num_personal_data_fragment, "field 'tvReplyNum'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that the check above catches any later call.
        this.target = null;

        // Dropping these references keeps the fragment from holding its views after they are
        // unbound.
        target.mTvGroup = null;
        target.mTvPoints = null;
        target.mTvCity = null;
        target.mTvLoginTime = null;
        target.mTvRegisterTime = null;
        target.mTvIntroduce = null;
        target.mGvMedal = null;
        target.mLayoutMedal = null;
        target.mLayoutIntro = null;
        target.tvLevel = null;
        target.tvSex = null;
        target.tvSubjectNum = null;
        target.tvReplyNum = null;
    }
}
