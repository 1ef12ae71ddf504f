/*
 * Shows a merchant's top-level messages in a RecyclerView. For each message it shows the author,
 * fan count, text, time, a circular avatar, an optional nine-image grid and a member badge chosen
 * from the group title. Tapping the choiceness text sends postShowReply for that message. On the
 * success code the adapter removes the message from its own data and redraws the list. The
 * constructor's type string is sent with every such request.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.ParentMessageBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 功    能：商家留言一级adapter
 */
public class Level1Adapter extends BGARecyclerViewAdapter<ParentMessageBean.DataBean.ListBean> {

    /**
     * Set once in the constructor and sent as the fourth argument of postShowReply.
     */
    private String type;

    public Level1Adapter(RecyclerView recyclerView,String type) {
        super(recyclerView, R.layout.item_level1_message);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, ParentMessageBean.DataBean.ListBean data) {

        //取消显示
        viewHolderHelper.getTextView(R.id.tv_choiceness_item_level1_message).setOnClickListener(view -> {
            // The first two array elements become the first two request arguments; the call always
            // passes "1" as its uid argument.
            String[] tokenParams = TokenParamsUtils.getTokenAndExpreByUid("1");
            ApiEngine.getInstance().getApiService()
                    .postShowReply(tokenParams[0],tokenParams[1],data.getId(),type,"1")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // Only the exact errnum "E00000" removes the row. The server's errmsg
                            // is toasted whether or not it matched, and a null errnum would throw
                            // here.
                            if (baseResponse.getErrnum().equals("E00000")){
                                // Removes this row's message at its current position, if it is
                                // still in the list, then redraws the whole list.
                                int current = getData().indexOf(data);
                                if (current >= 0) {
                                    removeItem(current);
                                }
                                notifyDataSetChanged();

                            }
                            ToastUtils.showShort(baseResponse.getErrmsg());

                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }
                    });
        });

        //一级列表正常展示
        viewHolderHelper.setText(R.id.tv_name_item_level1_message,data.getAuthor()); //名字
        viewHolderHelper.setText(R.id.tv_fans_item_level1_message,  "粉丝   " + data.getFans()); //粉丝
        viewHolderHelper.setText(R.id.tv_message_item_level1_message,data.getMessage()); //留言标题
        viewHolderHelper.setText(R.id.tv_date_item_level1_message,data.getDateline()); //话题时间

        ImageView imageView = viewHolderHelper.getImageView(R.id.iv_head_item_level1_message);
        // The avatar is circle-cropped, default_tx stands in while it loads and when it fails, and
        // nothing is written to disk cache, so an avatar that has left memory is downloaded again.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(data.getAvatar()).apply(options).into(imageView);

        ImageView grades = viewHolderHelper.getImageView(R.id.iv_head_grade_item_level1_message);
        ImageView grade_name = viewHolderHelper.getImageView(R.id.iv_name_grade_item_level1_message);
        TextView grade_other = viewHolderHelper.getTextView(R.id.tv_grade_item_level1_message);

        List<ImageInfo> imageInfo = new ArrayList<ImageInfo>(); //留言图片集合
        List<String> img = data.getImg(); //留言图片集合
        NineGridView mNineGridView = viewHolderHelper.getView(R.id.nineGridView_item_level1_message);

        // A null or empty image list sets the grid to GONE. This else branch matters because a
        // recycled row could otherwise keep showing the previous message's images.
        if (!ObjectUtils.isEmpty(img) && img.size() > 0) {

            mNineGridView.setVisibility(View.VISIBLE);

            for (String property : img) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(property);
                // The thumbnail keeps the full URL, while the large image drops everything from
                // the first "?" on. For example, "a.jpg?w=200" gives the large URL "a.jpg".
                if (property.contains("?")) {
                    info.setBigImageUrl(property.substring(0, property.indexOf("?")));
                }else
                {
                    info.setBigImageUrl(property);
                }
                info.getImageViewHeight();
                info.getImageViewWidth();
                imageInfo.add(info);
            }

            NineGridViewClickAdapter mAdapter = new NineGridViewClickAdapter(mContext, imageInfo);

            int screenWidth = ScreenUtils.getScreenWidth();
            // A single image is drawn at 60% of the screen width, truncated to an int, so a 1080
            // px screen gives 648. A ratio of 1f makes it square.
            mNineGridView.setSingleImageSize((int) (screenWidth * 0.6));
            mNineGridView.setSingleImageRatio(1f);

            // A new click adapter is built on every bind from this message's image list.
            mNineGridView.setAdapter(mAdapter);
        } else {
            mNineGridView.setVisibility(View.GONE);
        }

        //会员等级
        String type = data.getGrouptitle();
        // The local type declared just above shadows the field of the same name, so here it holds
        // the group title. A string switch throws NullPointerException if getGrouptitle() returns
        // null. Every branch sets the visibility of all three badge views, so no badge carries
        // over from a recycled row.
        switch (type) {
            // Lv1 to Lv6 show the level as text on a yellow background and hide both badge images.
            case  "Lv1" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_yellow);
                grade_other.setText("Lv1");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv2" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_yellow);
                grade_other.setText("Lv2");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv3" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_yellow);
                grade_other.setText("Lv3");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv4" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_yellow);
                grade_other.setText("Lv4");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv5" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_yellow);
                grade_other.setText("Lv5");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv6" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_yellow);
                grade_other.setText("Lv6");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv7" :
                // Lv7 to Lv9 use the gules background instead of yellow, and otherwise match the
                // lower levels.
                grade_other.setBackgroundResource(R.drawable.textview_bg_gules);
                grade_other.setText("Lv7");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv8" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_gules);
                grade_other.setText("Lv8");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            case  "Lv9" :
                grade_other.setBackgroundResource(R.drawable.textview_bg_gules);
                grade_other.setText("Lv9");
                grade_other.setVisibility(View.VISIBLE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
            // Matching is exact: "贵 宾" with a space shares the honorary image with "荣誉会员" and
            // shows no second image, while "贵宾" without a space takes the next branch.
            case  "荣誉会员" :
            case  "贵 宾" :
                grade_other.setVisibility(View.GONE);
                grade_name.setVisibility(View.VISIBLE);
                grades.setVisibility(View.GONE);
                grade_name.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            // This branch and the next two show a title image plus a second image, each with its
            // own pair of drawables.
            case  "贵宾" :
                grade_other.setVisibility(View.GONE);
                grade_name.setVisibility(View.VISIBLE);
                grades.setVisibility(View.VISIBLE);
                grade_name.setBackgroundResource(R.drawable.vip_title);
                grades.setBackgroundResource(R.drawable.vip_v);
                break;
            case  "发言人" :
                grade_other.setVisibility(View.GONE);
                grade_name.setVisibility(View.VISIBLE);
                grades.setVisibility(View.VISIBLE);
                grade_name.setBackgroundResource(R.drawable.vip_spokesman);
                grades.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            case  "V商家" :
                grade_other.setVisibility(View.GONE);
                grade_name.setVisibility(View.VISIBLE);
                grades.setVisibility(View.VISIBLE);
                grade_name.setBackgroundResource(R.drawable.vip_business);
                grades.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // These four titles all share the moderator pair of images.
            case  "版主" :
            case  "版 主" :
            case  "首席版主" :
            case  "大区版主" :
                grade_other.setVisibility(View.GONE);
                grade_name.setVisibility(View.VISIBLE);
                grades.setVisibility(View.VISIBLE);
                grade_name.setBackgroundResource(R.drawable.vip_moderator);
                grades.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            // Any other title, including an empty string, hides all three badge views.
            default :
                grade_other.setVisibility(View.GONE);
                grade_name.setVisibility(View.GONE);
                grades.setVisibility(View.GONE);
                break;
        }
    }
}
