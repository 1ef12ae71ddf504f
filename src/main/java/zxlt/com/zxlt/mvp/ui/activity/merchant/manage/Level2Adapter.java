/*
 * Fills each second-level reply row of the list with data from one ListBean. The top of the row
 * shows the reply as an author-prefixed span. The rest of the row shows the parent message:
 * author, fans, text, date, round avatar, image grid and a grade badge chosen from the parent's
 * group title. Tapping the choice view posts a show-reply request with the row's id and the
 * adapter's type. On success the row is removed from the adapter's data. The only state kept
 * between rows is the type string given to the constructor.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.ChildMessageBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class Level2Adapter extends BGARecyclerViewAdapter<ChildMessageBean.DataBean.ListBean> {
    /**
     * Set once in the constructor and sent unchanged as the fourth argument of every postShowReply
     * call made from any row.
     */
    private String type;
    /**
     * Every row inflates item_level2_message, so all view ids used in fillData must exist in that
     * layout.
     */
    public Level2Adapter(RecyclerView recyclerView, String type) {
        super(recyclerView, R.layout.item_level2_message);
        this.type = type;
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChildMessageBean.DataBean.ListBean model) {
        // Only the author part is tinted blue. An author "A" with message "hi" renders "A: " in
        // blue and "hi" in the default colour.
        SpanUtils.with(helper.getTextView(R.id.tv_reply_item_level2_message))
                .append(model.getAuthor() + ": ")
                .setForegroundColor(ContextCompat.getColor(mContext,R.color.zx_blue_title_color))
                .append(model.getMessage())
                .create();

        // The listener is set again on every bind, replacing the previous one. A recycled holder
        // therefore always posts the id of the model it currently shows.
        helper.getView(R.id.tv_choice_item_level2_message).setOnClickListener(view -> {
            // paras[0] and paras[1] are the token pair expected as the first two request
            // arguments.
            String[] paras = TokenParamsUtils.getTokenAndExpreByUid("2");
            ApiEngine.getInstance().getApiService().postShowReply(paras[0],paras[1],model.getId(),type,"2")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // The row is removed only when the response's error number is E00000.
                            // The error message is toasted in every case.
                            if (response.getErrnum().equals("E00000")){
                                // The row is found again by indexOf because its position may have
                                // shifted since binding. If the model is no longer in the list,
                                // the result is -1 and nothing is removed.
                                int index = getData().indexOf(model);
                                if (index >= 0) {
                                    removeItem(index);
                                }
                                notifyDataSetChanged();
                            }
                            ToastUtils.showShort(response.getErrmsg());
                        }
                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });
        });

        // These header fields are all read from the parent message, so every row needs a non-null
        // parent.
        helper.setText(R.id.tv_name_item_level1_message,model.getParent().getAuthor());
        helper.setText(R.id.tv_fans_item_level1_message,"粉丝   "+model.getParent().getFan());
        helper.setText(R.id.tv_message_item_level1_message,model.getParent().getMessage());
        helper.setText(R.id.tv_date_item_level1_message,model.getParent().getDateline());

        ImageView imageView = helper.getImageView(R.id.iv_head_item_level1_message);
        // The avatar is cropped to a circle and the default avatar shows while loading or on
        // error. DiskCacheStrategy.NONE keeps Glide from storing the image on disk.
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形图片
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(model.getParent().getAvatar())
                .apply(options)
                .into(imageView);

        ImageView iv_head_grade_item_level1_message = helper.getImageView(R.id.iv_head_grade_item_level1_message);
        ImageView iv_name_grade_item_level1_message = helper.getImageView(R.id.iv_name_grade_item_level1_message);
        TextView tv_grade_item_level1_message = helper.getTextView(R.id.tv_grade_item_level1_message);

        // A fresh list is built on each bind, so a recycled grid never keeps the previous row's
        // images.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        List<String> bean = model.getParent().getImg();
        NineGridView nineGridView = helper.getView(R.id.nineGridView_item_level1_message);
        // Both branches set visibility explicitly so that a recycled row with no images does not
        // show the last row's grid.
        if(!ObjectUtils.isEmpty(bean) && bean.size()>0){
            nineGridView.setVisibility(View.VISIBLE);
            for (String url : bean){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);

                String bigurl = url;

                // The large preview drops the query string while the thumbnail keeps the full URL.
                // For example, "x.jpg?w=100" gives the big URL "x.jpg".
                if(url.contains("?")){
                    bigurl = url.substring(0,url.indexOf("?"));
                }
                imageInfo.setBigImageUrl(bigurl);
                imageInfo.getImageViewHeight();
                imageInfo.getImageViewWidth();
                imageInfoList.add(imageInfo);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfoList);
            // A single image is shown square at 60% of the screen width. On a 1080 px wide screen
            // this is 648 px.
            nineGridView.setSingleImageSize(((int) (ScreenUtils.getScreenWidth()*0.6)));
            nineGridView.setSingleImageRatio(1.0f);
            nineGridView.setAdapter(nineGridViewClickAdapter);
        }else{
            nineGridView.setVisibility(View.GONE);
        }

        String gradeTitle = model.getParent().getGrouptitle();
        // Matching is by exact string, so spaced and unspaced titles are separate cases. Every
        // case sets the visibility of the text badge and both image badges, so a recycled row
        // never keeps a badge from an earlier row.
        switch (gradeTitle){
            // Lv1 to Lv6 use the yellow text background. Lv7 to Lv9 below use the gules
            // background; all other steps are the same.
            case "Lv1":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_grade_item_level1_message.setText("Lv1");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv2":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_grade_item_level1_message.setText("Lv2");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv3":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_grade_item_level1_message.setText("Lv3");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv4":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_grade_item_level1_message.setText("Lv4");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv5":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_grade_item_level1_message.setText("Lv5");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv6":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_yellow);
                tv_grade_item_level1_message.setText("Lv6");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv7":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_grade_item_level1_message.setText("Lv7");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv8":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_grade_item_level1_message.setText("Lv8");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            case "Lv9":
                tv_grade_item_level1_message.setBackgroundResource(R.drawable.textview_bg_gules);
                tv_grade_item_level1_message.setText("Lv9");
                tv_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
            // Shows only the name badge, with the head badge hidden.
            case "荣誉会员":
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            // All four moderator titles share the same name and head badges.
            case "大区版主":
            case "首席版主":
            case "版主":
            case "版 主":
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_head_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setBackgroundResource(R.drawable.vip_moderator);
                iv_head_grade_item_level1_message.setBackgroundResource(R.drawable.vip_moderator_v);
                break;
            case "发言人":
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_head_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setBackgroundResource(R.drawable.vip_spokesman);
                iv_head_grade_item_level1_message.setBackgroundResource(R.drawable.vip_spokesman_v);
                break;
            // The spaced title shows the honorary drawable with no head badge, unlike the unspaced
            // title in the next case.
            case "贵 宾":
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setBackgroundResource(R.drawable.vip_honorary_member);
                break;
            case "贵宾":
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_head_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setBackgroundResource(R.drawable.vip_title);
                iv_head_grade_item_level1_message.setBackgroundResource(R.drawable.vip_v);
                break;
            case "V商家":
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_head_grade_item_level1_message.setVisibility(View.VISIBLE);
                iv_name_grade_item_level1_message.setBackgroundResource(R.drawable.vip_business);
                iv_head_grade_item_level1_message.setBackgroundResource(R.drawable.vip_business_v);
                break;
            // Any other title, including an empty one, hides all three badge views.
            default:
                tv_grade_item_level1_message.setVisibility(View.GONE);
                iv_name_grade_item_level1_message.setVisibility(View.GONE);
                iv_head_grade_item_level1_message.setVisibility(View.GONE);
                break;
        }
    }


}
