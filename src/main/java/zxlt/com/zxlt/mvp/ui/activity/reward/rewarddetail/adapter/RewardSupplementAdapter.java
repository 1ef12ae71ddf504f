/*
 * Binds each supplement entry of a reward post into one list row, showing a date label,
 * emoji-formatted message text and a nine-grid of images. Each row also has two action links that
 * open ReplyImgActivityNew for result with request code 99. forumname, tid and isSupplement come
 * from the constructor and are shared by every row. Both click handlers cast mContext to
 * RewardDetailActivity, so the adapter only works inside that activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SupplementListBean;
import zxlt.com.zxlt.mvp.ui.activity.replyimgs.ReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;

public class RewardSupplementAdapter extends BGAAdapterViewAdapter<SupplementListBean> {

    /**
     * Set once in the constructor and read on every bind; each row differs only by its position
     * and model.
     */
    private String tid, forumname,isSupplement;

    public RewardSupplementAdapter(Context context,String forumname,String tid, String isSupplement) {
        super(context, R.layout.item_supplement_content);
        this.forumname = forumname;
        this.tid = tid;
        this.isSupplement = isSupplement;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int i, final SupplementListBean model) {

        // Launches the supplement editor for this entry's pid. The listener is replaced on every
        // bind, so a recycled row never keeps the previous model.
        helper.getTextView(R.id.tv_replenish_function).setOnClickListener(view ->
                ReplyImgActivityNew.startForResult((RewardDetailActivity) mContext, forumname, "", tid, model.getPid(), "1", true, 99));


        // The supplement link appears only on the first row and only when isSupplement is exactly
        // "1". Every other case sets GONE explicitly, so a recycled view can't carry over a stale
        // VISIBLE.
        if ("1".equals(isSupplement) && i==0) {
            helper.setVisibility(R.id.tv_replenish_function, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_replenish_function, View.GONE);
        }

        helper.getTextView(R.id.tv_content_detail_edit).setOnClickListener(view -> {
            // The editor gets a new list built from the entry's images, not the model's own list.
            ArrayList<String> mSelectPath = new ArrayList<>(model.getImg());
            ReplyImgActivityNew.startForResult((RewardDetailActivity) mContext, forumname, "", tid, model.getPid(), model.getMessage(), mSelectPath, "edit", "1", true, 99);

        });

        if ("1".equals(model.getIsedit())) {
            helper.setVisibility(R.id.tv_content_detail_edit, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_content_detail_edit, View.GONE);
        }

        helper.setText(R.id.tv_replenish_date_content_detail,"作者补充于"+model.getDateline());

        // This block is hidden on every bind.
        helper.setVisibility(R.id.layout_block_supplement_content_item,View.GONE);
        //内容属性
        TextView mTextView = helper.getTextView(R.id.tv_replenish_content_detail);
        // A null or empty message hides the text view, so no blank line is left.
        if (TextUtils.isEmpty(model.getMessage())) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(SpannableMaker.buildEmotionSpannable(mContext, FormatContentUtils.getFormatContent(model.getMessage()), (int)mTextView.getTextSize()),
                    TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod, clickable spans in the formatted text would not react to
            // taps.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //九宫格显示图片
        String result;
        NineGridView nineGridView = helper.getView(R.id.nine_replenish_content_detail);
        List<String> imgList = model.getImg();
        List<ImageInfo> imageInfo = new ArrayList<>();
        // model.getImg() must not be null here, since size() is called on it directly.
        if (imgList.size() > 0 && !imgList.isEmpty()) {
            for (String url : imgList) {
                nineGridView.setVisibility(View.VISIBLE);
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                // The preview keeps the full URL, while the large image drops the query, e.g.
                // "a.jpg?w=200" gives the thumbnail "a.jpg?w=200" and the big image "a.jpg".
                if (url.contains("?"))   {
                    int endIndex = url.indexOf("?");
                    result = url.substring(0, endIndex);
                    info.setBigImageUrl(result);
                } else {
                    info.setBigImageUrl(url);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }
            NineGridViewClickAdapter mNineTypeAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
            // A single image is capped at 60% of the screen width, e.g. 1080 px gives 648, and the
            // ratio of 1 makes it square.
            int widthSize = (int) (ScreenUtils.getScreenWidth()*0.6);
            nineGridView.setSingleImageSize(widthSize);//单张图片时的最大尺寸
            nineGridView.setSingleImageRatio(1);
            nineGridView.setAdapter(mNineTypeAdapter);
        } else {
            Log.i("yituwing","position1: "+i);
            // With no images the grid is hidden, so a recycled row doesn't show the previous
            // entry's pictures.
            nineGridView.setVisibility(View.GONE);
        }
    }
}
