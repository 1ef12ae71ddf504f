/*
 * Renders the author's supplement entries under a post, one SupplementListBean per row. Each row
 * sets up the add-supplement, edit and delete actions, then the date line with a status icon. It
 * then shows either a block layout or the message text with emoji spans and a nine-grid of
 * attached images. The add and edit actions cast the context to ContentDetailNewActivity and start
 * ReplyImgActivityNew for a result with request code 99, passing the forum name and id held here.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter;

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
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.replyimgs.ReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;

public class SupplementContentAdapter extends BGAAdapterViewAdapter<SupplementListBean> {
    /**
     * forumname and fid are passed unchanged to the reply screen; isSupplement decides whether the
     * first row shows the add action.
     */
    private String forumname;
    private String fid;
    private String isSupplement;

    public SupplementContentAdapter(Context context, String forumname, String fid, String isSupplement) {
        super(context, R.layout.item_supplement_content);
        this.forumname = forumname;
        this.fid = fid;
        this.isSupplement = isSupplement;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SupplementListBean model) {
        // The listener is set on every bind and replaces the one from the row that last used this
        // view, so the tid and pid always come from the current model.
        helper.getTextView(R.id.tv_replenish_function).setOnClickListener(view -> {
            // mContext must be a ContentDetailNewActivity; any other context throws
            // ClassCastException when this is tapped.
            ReplyImgActivityNew.startForResult((ContentDetailNewActivity) mContext, forumname, fid, model.getTid(),
                    model.getPid(), "1", 99);
        });
        // Only position 0 can show the add action. With isSupplement "1" and three rows, only the
        // top row has it; any other value hides it on every row.
        if ("1".equals(isSupplement) && position == 0) {
            helper.setVisibility(R.id.tv_replenish_function, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_replenish_function, View.GONE);
        }
        helper.getTextView(R.id.tv_content_detail_edit).setOnClickListener(view -> {
            // Copies the attachment URLs into a new list for the edit screen, so that screen does
            // not share the model's list.
            ArrayList<String> list1 = new ArrayList<>(model.getAttach());

            // Opens the reply screen in "edit" mode with the current message and images filled in.
            ReplyImgActivityNew.startForResult((ContentDetailNewActivity) mContext, forumname, fid, model.getTid(), model.getPid(),
                    model.getMessage(), list1, "edit", "1", 99);
        });
        //编辑
        if ("1".equals(model.getIsedit())) {
            helper.setVisibility(R.id.tv_content_detail_edit, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_content_detail_edit, View.GONE);
        }
        //删除
        if ("1".equals(model.getIsDel())) {
            helper.setVisibility(R.id.tv_delete_function, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_delete_function, View.GONE);
        }
        helper.setText(R.id.tv_replenish_date_content_detail, "作者补充于" + model.getDateline());
        // Status "2" or "3" puts the icon to the right of the date. Any other status clears it,
        // which matters because a reused row may still carry the icon.
        if ("2".equals(model.getStatus()) || "3".equals(model.getStatus())) {

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.em_zzzzzzzzzz_42);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            helper.getTextView(R.id.tv_replenish_date_content_detail).setCompoundDrawables(null, null,
                    drawable, null);
            helper.getTextView(R.id.tv_replenish_date_content_detail).setCompoundDrawablePadding(SizeUtils.dp2px(5));
        } else {
            helper.getTextView(R.id.tv_replenish_date_content_detail).setCompoundDrawables(null, null,
                    null, null);
        }

        // Status "1" or "3" hides the text and images and shows the block layout instead. So "3"
        // gets both the icon and the block, while "2" gets the icon and still shows its content.
        if ("1".equals(model.getStatus()) || "3".equals(model.getStatus())) {
            helper.setVisibility(R.id.layout_block_supplement_content_item, View.VISIBLE);
            helper.setVisibility(R.id.tv_replenish_content_detail, View.GONE);
            helper.setVisibility(R.id.nine_replenish_content_detail, View.GONE);
        } else {
            helper.setVisibility(R.id.layout_block_supplement_content_item, View.GONE);
            //补充内容
            TextView replenishContentDetail = helper.getTextView(R.id.tv_replenish_content_detail);
            // TextUtils.isEmpty also treats null as empty, so a null message hides the text view.
            if (TextUtils.isEmpty(model.getMessage())) {
                replenishContentDetail.setVisibility(View.GONE);
            } else {
                replenishContentDetail.setVisibility(View.VISIBLE);
                // The message is formatted first, then emoji codes become image spans sized to the
                // view's current text size. The SPANNABLE buffer and LinkMovementMethod make links
                // in the text tappable.
                replenishContentDetail.setText(SpannableMaker.buildEmotionSpannable(mContext, FormatContentUtils.
                                getFormatContent(model.getMessage()),
                        (int) replenishContentDetail.getTextSize()), TextView.BufferType.SPANNABLE);
                replenishContentDetail.setMovementMethod(LinkMovementMethod.getInstance());

            }
            //图片
            NineGridView nineGridView = helper.getView(R.id.nine_replenish_content_detail);

            //显示九宫格
            List<String> urlList = model.getAttach();
            List<ImageInfo> imageInfo = new ArrayList<>();
            // An empty attachment list skips to the else branch, which hides the grid.
            if (urlList.size() > 0 && !urlList.isEmpty()) {
                for (String url : urlList) {
                    nineGridView.setVisibility(View.VISIBLE);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    // The thumbnail keeps the full URL, while the large image drops everything
                    // from the first "?". For example, "a.jpg?w=200" gives "a.jpg" for the large
                    // image.
                    if (url.contains("?")) {
                        info.setBigImageUrl(url.substring(0, url.indexOf("?")));
                    } else {
                        info.setBigImageUrl(url);
                    }
                    info.getImageViewHeight();
                    info.getImageViewWidth();
                    imageInfo.add(info);
                }

                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
                // A single image is drawn square at 60% of the screen width, for example 648 px on
                // a 1080 px wide screen.
                double v = ScreenUtils.getScreenWidth() * 0.6;
                nineGridView.setSingleImageSize((int) (v));
                nineGridView.setSingleImageRatio(1f);
                nineGridView.setAdapter(nineGridViewClickAdapter);
            } else {
                Log.i("yituwing", "position1: " + position);
                // Hidden explicitly, because a reused row may still have the grid visible from a
                // previous item.
                nineGridView.setVisibility(View.GONE);
            }
        }
    }
}
