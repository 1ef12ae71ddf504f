/*
 * Connects the fragment's view fields to the views of its inflated layout and disconnects them
 * again. The constructor looks up each view by id and assigns it to the matching field, throwing
 * an exception that names the field when a view is missing or of another type; unbind clears the
 * same fields.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ReplyListFragment_ViewBinding implements Unbinder {
  private ReplyListFragment target;

  public ReplyListFragment_ViewBinding(ReplyListFragment target, View source) {
    this.target = target;

    target.mRvMyReply = Utils.findRequiredViewAsType(source, R.id.rv_my_reply_list, "field 'mRvMyReply'", RecyclerView.class);
    target.mRbEarliestReplyList = Utils.findRequiredViewAsType(source, R.id.rb_earliest_reply_list, "field 'mRbEarliestReplyList'", RadioButton.class);
    target.mRbNewestReplyList = Utils.findRequiredViewAsType(source, R.id.rb_newest_reply_list, "field 'mRbNewestReplyList'", RadioButton.class);
    target.mRbHotReplyList = Utils.findRequiredViewAsType(source, R.id.rb_hot_reply_list, "field 'mRbHotReplyList'", RadioButton.class);
    target.mRgReplyList = Utils.findRequiredViewAsType(source, R.id.rg_reply_list, "field 'mRgReplyList'", RadioGroup.class);
    target.mRvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'mRvReplyList'", RecyclerView.class);
    target.mTvLastReply = Utils.findRequiredViewAsType(source, R.id.tv_last_reply_list, "field 'mTvLastReply'", TextView.class);
    target.mTvNoReply = Utils.findRequiredViewAsType(source, R.id.tv_no_reply_list, "field 'mTvNoReply'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyListFragment target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so any use of these views by the fragment throws
    // NullPointerException until it is bound again.
    target.mRvMyReply = null;
    target.mRbEarliestReplyList = null;
    target.mRbNewestReplyList = null;
    target.mRbHotReplyList = null;
    target.mRgReplyList = null;
    target.mRvReplyList = null;
    target.mTvLastReply = null;
    target.mTvNoReply = null;
  }
}
