/*
 * Renders the items of a post being composed in a RecyclerView, with one layout per item type.
 * Type 1 is text content, 2 is an image with a caption, 3 is a video with a caption, and any other
 * value is a subtitle. getItemViewType picks the layout, and fillData fills it from the row's
 * PublishBean. Image and video captions are edited in place, and a TextWatcher writes every change
 * back into that item's bean. Taps on the delete, add, subtitle, content and photo views, and
 * touches on the sort handle, are reported through the base adapter's child listeners.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.LocalVideoPlayer;

public class PublishAdapter extends BGARecyclerViewAdapter<PublishBean> {

    public PublishAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.iv_delete_publish);
        helper.setItemChildClickListener(R.id.tv_add_publish);
        helper.setItemChildClickListener(R.id.tv_subtitle_publish);
        helper.setItemChildClickListener(R.id.tv_content_publish);//添加文本内容
        helper.setItemChildClickListener(R.id.iv_photo_publish);//添加的图片
        // The sort handle reports touch events rather than clicks.
        helper.setRVItemChildTouchListener(R.id.iv_sort_publish);

    }

    /**
     * The returned layout id doubles as the view type, and the base adapter inflates the matching
     * layout. For example, type 2 gives item_publish_image, and types 0 or 5 both fall to
     * item_publish_subtitle.
     */
    @Override
    public int getItemViewType(int position) {
        int type = getItem(position).getType();
        if (type == 1) {
            return R.layout.item_publish_content;
        } else if (type == 2) {
            return R.layout.item_publish_image;
        } else if (type == 3) {
            return R.layout.item_publish_video;
        } else {
            return R.layout.item_publish_subtitle;
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PublishBean model) {
        int type = model.getType();
        if (type == 1) {
            PublishBean.ContentBean info = model.getContent();
            FoldTextView textView = helper.getView(R.id.tv_content_publish);//获取文本
            String position1 = info.getPosition();
            // Only "center" changes the gravity. An empty or different value leaves the text
            // view's current gravity as it is.
            if (!StringUtils.isEmpty(position1)) {
                if ("center".equals(position1)) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
            // The text goes through SpannableMaker along with the view's text size.
            // BufferType.SPANNABLE keeps the resulting spans on the view.
            textView.setText(SpannableMaker.buildEmotionSpannable(mContext, info.getInfo(), (int) textView.getTextSize()), TextView.BufferType.SPANNABLE);

        } else if (type == 2) {
            // Paths that start with toutiaoforum get BASE_IMAGE_URL put in front. For example,
            // toutiaoforum/a.jpg becomes BASE_IMAGE_URL followed by toutiaoforum/a.jpg. Any other
            // value, such as a full URL or a local path, is loaded as it is.
            if (model.getImg().startsWith("toutiaoforum")) {
                GlideLoadPictureUtils.loadPicture(mContext, Configuration.BASE_IMAGE_URL + model.getImg(), helper.getImageView(R.id.iv_photo_publish));
            } else {
                GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), helper.getImageView(R.id.iv_photo_publish));
            }
            // A null or empty caption is stored as an empty string, so setText below and later
            // reads of the bean see a real string.
            if (StringUtils.isEmpty(model.getImg_desc())) {
                model.setImg_desc("");
            }
            EditText editText = helper.getView(R.id.et_photo_describe_publish);
            // Rows are recycled, so this EditText may still carry the watcher bound to an earlier
            // item's bean. That watcher is kept in the view's tag under the field's own id. It
            // must be removed before setText, or the new text would overwrite the earlier item's
            // caption.
            Object oldWatcher = editText.getTag(R.id.et_photo_describe_publish);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setText(model.getImg_desc());
            // Any editor action, such as the keyboard's done key, only hides the keyboard.
            // Returning true consumes the action.
            editText.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
                KeyboardUtils.hideSoftInput(editText);
                return true;
            });
            // The watcher captures this row's model, so each keystroke updates only this item's
            // img_desc.
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    model.setImg_desc(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is added after setText, so filling the field does not fire it. The tag
            // lets the next bind of this view find and remove it.
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.et_photo_describe_publish, watcher);

        } else if (type == 3) {
            // A null or empty video caption becomes an empty string, the same as for image
            // captions.
            if (StringUtils.isEmpty(model.getVideo_desc())) {
                model.setVideo_desc("");
            }
            LocalVideoPlayer publishVideoPlayer = helper.getView(R.id.video_player_publish);
            // Orientation 0 is used only when the width is greater than the height. For example,
            // 1920x1080 gives 0, while 1080x1920 and a square 720x720 both give 1.
            if (model.getAttachvideo().getWidth() > model.getAttachvideo().getHeight()) {
                //设置横屏
                publishVideoPlayer.setVideoOrientation(0);
            } else {
                //设置竖屏
                publishVideoPlayer.setVideoOrientation(1);
            }
            // getPlayAuth serves as the player's source here. Below, it is read as a local file
            // path when there is no cover URL.
            publishVideoPlayer.setUp(model.getAttachvideo().getPlayAuth(), "", 1);

            // Caches both the original and the transformed image on disk, and center-crops to fill
            // the thumbnail.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop());
            // With no cover URL, Glide loads the local file at the getPlayAuth path as the
            // thumbnail. Otherwise it loads the cover URL.
            if (StringUtils.isEmpty(model.getAttachvideo().getCoverURL())) {
                Uri uri = Uri.fromFile(new File(model.getAttachvideo().getPlayAuth()));
                Glide.with(mContext).load(uri).apply(requestOptions).into(publishVideoPlayer.thumbImageView);
            } else {
                Glide.with(mContext).load(model.getAttachvideo().getCoverURL()).apply(requestOptions).into(publishVideoPlayer.thumbImageView);
            }
            EditText editText = helper.getView(R.id.et_video_describe);
            // Swaps the watcher kept in the tag, as for the image caption, but keyed by the video
            // caption's id.
            Object oldWatcher = editText.getTag(R.id.et_video_describe);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setText(model.getVideo_desc());
            editText.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
                KeyboardUtils.hideSoftInput(editText);
                return true;
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    model.setVideo_desc(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.et_video_describe, watcher);


        } else {
            PublishBean.TitleBean title = model.getTitle();
            TextView textView = helper.getTextView(R.id.tv_subtitle_publish);
            // Gravity is set on every path, with START for empty or non-center values, because a
            // recycled row may still be centered from an earlier subtitle.
            String position1 = title.getPosition();
            if (!StringUtils.isEmpty(position1)) {
                if ("center".equals(position1)) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    textView.setGravity(Gravity.START);
                }
            } else {
                textView.setGravity(Gravity.START);
            }
            // Color.parseColor accepts strings such as #FF0000 and throws IllegalArgumentException
            // on text it cannot parse. An empty color falls back to black_de.
            if (!StringUtils.isEmpty(title.getColor())) {
                textView.setTextColor(Color.parseColor(title.getColor()));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_de));
            }
            textView.setText(title.getInfo());
        }
    }
}
