/*
 * Connects the layout's views to the annotated fields of FindPwdTwoActivity and sends clicks on
 * four of them to onViewClicked. The two-argument constructor looks up each id under source,
 * checks the view's type and assigns the field. It also keeps the clickable views in fields so
 * that unbind can detach their listeners. unbind clears the target's fields and those listeners,
 * and may be called only once per binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.steptwo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class FindPwdTwoActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private FindPwdTwoActivity target;
    /**
     * These four views are held only so that unbind can remove their click listeners.
     */
    private View viewBack;
    private View viewAffirmStatus;
    private View viewCommit;
    private View viewUserInfo;

    public FindPwdTwoActivity_ViewBinding(FindPwdTwoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FindPwdTwoActivity_ViewBinding(final FindPwdTwoActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and the text passed in names the field and
        // the method for that error.
        View view = Utils.findRequiredView(source, R.id.iv_find_pwd_two_back, "field 'mIvFindPwdTwoBack' and method 'onViewClicked'");
        target.mIvFindPwdTwoBack = Utils.castView(view, R.id.iv_find_pwd_two_back, "field 'mIvFindPwdTwoBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener guards against repeated rapid clicks and then passes the
        // clicked view to onViewClicked, which tells the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a TextView, so the username is shown and not typed; the activity sets its text
        // from code.
        target.mEdFindPwdTwoUserName = Utils.findRequiredViewAsType(source, R.id.ed_find_pwd_two_user_name, "field 'mEdFindPwdTwoUserName'",
                TextView.class);
        target.mTvFindPwdTwoUserNameHintContent = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_two_user_name_hint_content, "field 'mTvFindPwdTwoUserNameHintContent'", TextView.class);
        target.mTvFindPwdHint = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_two_user_name_hint, "field 'mTvFindPwdHint'", TextView.class);
        target.mEdFindPwdTwoNewPwdNum = Utils.findRequiredViewAsType(source, R.id.ed_find_pwd_two_new_pwd_num, "field 'mEdFindPwdTwoNewPwdNum'",
                EditText.class);
        target.mEdFindPwdTwoNewPwdAffirm = Utils.findRequiredViewAsType(source, R.id.ed_find_pwd_two_new_pwd_affirm, "field 'mEdFindPwdTwoNewPwdAffirm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_find_pwd_two_new_pwd_affirm_status, "field 'mIvFindPwdTwoNewPwdAffirmStatus' and method 'onViewClicked'");
        target.mIvFindPwdTwoNewPwdAffirmStatus = Utils.castView(view, R.id.iv_find_pwd_two_new_pwd_affirm_status, "field 'mIvFindPwdTwoNewPwdAffirmStatus'", ImageView.class);
        viewAffirmStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_find_pwd_two_commit, "field 'mBtnFindPwdTwoCommit' and method 'onViewClicked'");
        target.mBtnFindPwdTwoCommit = Utils.castView(view, R.id.btn_find_pwd_two_commit, "field 'mBtnFindPwdTwoCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_user_tips = Utils.findRequiredViewAsType(source, R.id.ll_user_tips, "field 'll_user_tips'", LinearLayout.class);
        target.ll_user_list = Utils.findRequiredViewAsType(source, R.id.ll_user_list, "field 'll_user_list'", LinearLayout.class);
        target.tv_check_pass_word = Utils.findRequiredViewAsType(source, R.id.tv_check_pass_word, "field 'tv_check_pass_word'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_find_pwd_two_user_info, "field 'rl_find_pwd_two_user_info' and method 'onViewClicked'");
        target.rl_find_pwd_two_user_info = Utils.castView(view, R.id.rl_find_pwd_two_user_info, "field 'rl_find_pwd_two_user_info'", RelativeLayout.class);
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_pwd_two_activity, "field 'mTvTips'", TextView.class);

    }

    @Override
    public void unbind() {
        FindPwdTwoActivity target = this.target;
        // A second call fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFindPwdTwoBack = null;
        target.mEdFindPwdTwoUserName = null;

        target.mTvFindPwdTwoUserNameHintContent = null;
        target.mTvFindPwdHint = null;
        target.mEdFindPwdTwoNewPwdNum = null;
        target.mEdFindPwdTwoNewPwdAffirm = null;
        target.mIvFindPwdTwoNewPwdAffirmStatus = null;
        target.mBtnFindPwdTwoCommit = null;
        target.ll_user_tips = null;
        target.ll_user_list = null;
        target.tv_check_pass_word = null;
        target.rl_find_pwd_two_user_info = null;
        target.mTvTips = null;

        // Removing the listeners stops these views from still pointing back to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAffirmStatus.setOnClickListener(null);
        viewAffirmStatus = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
    }
}
