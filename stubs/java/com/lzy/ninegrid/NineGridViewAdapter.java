// Stand-in for NineGridView (com.lzy.ninegrid, not served by any registry):
// the images a NineGridView shows, the cell views it makes and what a tap on a cell does.
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewAdapter {

    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo != null ? imageInfo : new ArrayList<>();
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfoList(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo != null ? imageInfo : new ArrayList<>();
    }

    /** The number of images behind the grid; above the cells shown, the last cell shows the rest. */
    public int getImageCount() {
        return imageInfo.size();
    }

    protected ImageView generateImageView(Context context) {
        // A plain ImageView with a grey background. The real adapter's cell is its own ImageView
        // subclass, which draws the "+N" mark itself.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        return imageView;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
