/*
 * Plugs Glide in as the image loader behind the Engine interface. Each load runs through Glide
 * with full disk caching, a center crop, and one default drawable for both placeholder and error,
 * then passes the loaded Drawable to the caller's callback.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.ImageEngine;
import com.coorchice.library.image_engine.Engine;

import zxlt.com.zxlt.R;

public class STVGlideEngine implements Engine {

    /**
     * Given to Glide.with, so each request is tied to this Context's lifecycle.
     */
    private Context context;
    public STVGlideEngine(Context context){
        this.context = context;
    }

    @Override
    public void load(String url, final ImageEngine.Callback callback) {
        // 使用Glide作为加载引擎，这里设置url加载规范
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存所有版本的图像
                .placeholder(R.drawable.default_tx)        //占位图/默认图
                .transform(new CenterCrop())
                .error(R.drawable.default_tx);    //error时展示的图片

        // Only onResourceReady is overridden, so the callback runs only when an image loads; the
        // placeholder and error drawables go to the target's default handlers.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // 当获取到加载的Drawable后调用该方法。
                        callback.onCompleted(resource);
                    }
                });
    }
}
