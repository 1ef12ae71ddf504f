/*
 * Binds each system notification to a list row: a blinking unread marker, the HTML message with
 * its links restyled, and the time. Taps and long presses on a row go back to the owning
 * SystemMsgFragment, which opens the message detail or the delete screen. The adapter keeps no
 * other state.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;

public class SystemMsgListDataAdapter extends BaseQuickAdapter<SystemNotificationListBean.DataBean, SystemMsgListDataAdapterVH> {
    /**
     * Receives every tap and long press routed from convert.
     */
    private SystemMsgFragment msgFragment;

    SystemMsgListDataAdapter(int layoutResId,
                             List<SystemNotificationListBean.DataBean> data,
                             SystemMsgFragment msgFragment) {
        super(layoutResId, data);
        this.msgFragment = msgFragment;
    }

    @Override
    protected void convert(SystemMsgListDataAdapterVH helper,
                           SystemNotificationListBean.DataBean item) {

        // An isnew value of "1" marks the item unread; any other value, such as "0", takes the
        // else branch.
        boolean isNew = item.getIsnew().equals("1");
        if (isNew) {
            helper.mIvMessageUserReadMsgStatus.setVisibility(View.VISIBLE);
            // The marker is shown only while the R.anim.tip_gradully animation runs, because
            // onAnimationEnd hides it again.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tip_gradully);
            helper.mIvMessageUserReadMsgStatus.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    helper.mIvMessageUserReadMsgStatus.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Rows are recycled, so the marker must be hidden here; otherwise a reused row would
            // keep the previous item's visible marker.
            helper.mIvMessageUserReadMsgStatus.setVisibility(View.INVISIBLE);
        }

        Spanned spanned = Html.fromHtml(item.getMessage());
        helper.mTvMessageUserContent.setText(spanned);
        // LinkMovementMethod lets the clickable spans set below receive taps inside the TextView.
        helper.mTvMessageUserContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = helper.mTvMessageUserContent.getText();
        // Rebuilds the text so each URLSpan range from the HTML gets a NoLineClickSpan instead.
        // clearSpans drops every span on the copy, including any styling from the HTML, so only
        // the link ranges keep a span. Because the URLSpans are gone, tapping a link does not open
        // its URL.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) helper.mTvMessageUserContent.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan url : urls) {
                NoLineClickSpan myURLSpan = new NoLineClickSpan();
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.mTvMessageUserContent.setText(style);
        }


        helper.mTvMessageUserTime.setText(item.getDateline());

        // Passes the raw HTML message, not the parsed text, to the detail screen along with id and
        // dateline.
        helper.mTvMessageUserContent.setOnClickListener(v -> {
            msgFragment.toSystemMsgAct(item.getId(), item.getDateline(), item.getMessage());
        });

        helper.mClMsgConItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                msgFragment.toDeleteSystemMsgAct();
                return true;
            }
        });

        // The content TextView handles its own long clicks, so it needs the same listener as the
        // row container. Returning true consumes the press so no click follows it.
        helper.mTvMessageUserContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                msgFragment.toDeleteSystemMsgAct();
                return true;
            }
        });
    }


    /**
     * Draws link ranges in the paint's link color without an underline.
     */
    class NoLineClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false); // 这里设置去掉下划线
        }
    }
}
