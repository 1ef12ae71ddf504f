/*
 * Fills each supplement row of a list view. A row has an add-supplement button, an edit button, a
 * dated header, and then either layout_block_supplement_content_item or the message text with
 * emoji spans plus a nine-grid of images. Both buttons launch YellowReplyImgActivityNew for a
 * result with request code 99. They cast the adapter's context to MerchantDetailActivity, so the
 * adapter must be built with that activity. The status value decides which body is shown and
 * whether the header carries an icon.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.dapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SupplementListBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply.YellowReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;


public class YellowSupplementContentAdapter extends BGAAdapterViewAdapter<SupplementListBean> {
    /**
     * forumname and fid are forwarded unchanged to the reply screen by both buttons.
     */
    private String forumname;
    private String fid;
    /**
     * Only the value "1" turns on the add button, and only on row 0.
     */
    private String isSupplement;
    private String type;

    public YellowSupplementContentAdapter(Context context, String forumname, String fid, String
            isSupplement, String type) {
        super(context, R.layout.item_supplement_content);
        this.forumname = forumname;
        this.fid = fid;
        this.isSupplement = isSupplement;
        this.type = type;
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final
    SupplementListBean model) {
        // Listeners are reassigned on every bind because rows are recycled. The add flow passes
        // "1" in place of a message.
        helper.getTextView(R.id.tv_replenish_function).setOnClickListener(view -> {
            YellowReplyImgActivityNew.startForResult((MerchantDetailActivity) mContext, forumname,
                    fid, model.getTid(), model.getPid(), "1", type, 99);
        });
        // For example, with isSupplement "1", row 0 shows the button and row 1 hides it.
        if ("1".equals(isSupplement) && position == 0) {
            helper.setVisibility(R.id.tv_replenish_function, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_replenish_function, View.GONE);
        }
        helper.getTextView(R.id.tv_content_detail_edit).setOnClickListener(view -> {
            // The images are copied into an ArrayList for the edit flow, which is launched with
            // the mode "edit".
            ArrayList<String> images = new ArrayList<>(model.getImg());
            YellowReplyImgActivityNew.startForResult((MerchantDetailActivity) mContext, forumname,
                    fid, model.getTid(), model.getPid(), model.getMessage(), images, "edit", "1", type,
                    99);
        });
        if ("1".equals(model.getIsedit())) {
            helper.setVisibility(R.id.tv_content_detail_edit, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_content_detail_edit, View.GONE);
        }

        helper.setText(R.id.tv_replenish_date_content_detail, "作者补充于" + model.getDateline());
        // Status mapping: "1" shows the block layout with no icon, "2" shows the icon and the
        // content, "3" shows both the icon and the block layout, and any other value shows the
        // content only.
        if ("2".equals(model.getStatus()) || "3".equals(model.getStatus())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable
                    .em_zzzzzzzzzz_42);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // own minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            helper.getTextView(R.id.tv_replenish_date_content_detail).setCompoundDrawables
                    (null, null, drawable, null);
            helper.getTextView(R.id.tv_replenish_date_content_detail)
                    .setCompoundDrawablePadding(SizeUtils.dp2px(5));
        } else {
            // The icon is cleared explicitly so a recycled row does not keep one from a previous
            // status.
            helper.getTextView(R.id.tv_replenish_date_content_detail).setCompoundDrawables
                    (null, null, null, null);
        }
        if (("1".equals(model.getStatus()) || "3".equals(model.getStatus()))) {
            helper.setVisibility(R.id.layout_block_supplement_content_item, View.VISIBLE);
            helper.setVisibility(R.id.tv_replenish_content_detail, View.GONE);
            helper.setVisibility(R.id.nine_replenish_content_detail, View.GONE);
        } else {
            helper.setVisibility(R.id.layout_block_supplement_content_item, View.GONE);
            final TextView content = helper.getTextView(R.id.tv_replenish_content_detail);
            if (TextUtils.isEmpty(model.getMessage())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                // The message is formatted first and then given emoji spans sized to the view's
                // text size. LinkMovementMethod makes any links in it clickable.
                content.setText(SpannableMaker.buildEmotionSpannable(mContext, FormatContentUtils
                        .getFormatContent(model.getMessage()), (int) content
                        .getTextSize()), TextView.BufferType.SPANNABLE);
                content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            final NineGridView nineGridView = helper.getView(R.id.nine_replenish_content_detail);
            List<String> mImageUrls = model.getImg();
            List<ImageInfo> mImageInfo = new ArrayList<>();
            if (mImageUrls.size() > 0 && !mImageUrls.isEmpty()) {
                for (String url : mImageUrls) {
                    nineGridView.setVisibility(View.VISIBLE);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(url);
                    int end;
                    // The large image drops the query string while the thumbnail keeps the full
                    // URL. For example, "a.jpg?w=100" gives "a.jpg".
                    if (url.contains("?")) {
                        end = url.indexOf("?");
                        imageInfo.setBigImageUrl(url.substring(0, end));
                    } else {
                        imageInfo.setBigImageUrl(url);
                    }
                    imageInfo.getImageViewHeight();
                    imageInfo.getImageViewWidth();
                    mImageInfo.add(imageInfo);
                }
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, mImageInfo);
                // A single image is drawn square at 60% of the screen width, so a 1080 px screen
                // gives 648 px.
                nineGridView.setSingleImageSize((int) (ScreenUtils.getScreenWidth() * 0.6));
                nineGridView.setSingleImageRatio(1);
                nineGridView.setAdapter(adapter);
            } else {
                Log.i("yituwing", "position1: " + position);
                // The grid is hidden when there are no images, so a recycled row shows none.
                nineGridView.setVisibility(View.GONE);
            }
        }
    }
}
