// Stand-in for NineGridView (com.lzy.ninegrid, not served by any registry):
// the grid adapter whose cell tap records each cell's size and screen position and opens
// ImagePreviewActivity at the tapped image; the optional count is the number of images behind the
// grid.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.io.Serializable;
import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    private final int imageNum;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this(context, imageInfo, 0);
    }

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo, int imageNum) {
        super(context, imageInfo);
        this.imageNum = imageNum;
    }

    @Override
    public int getImageCount() {
        return Math.max(imageNum, super.getImageCount());
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        int[] location = new int[2];
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            View cell = i < nineGridView.getChildCount() ? nineGridView.getChildAt(i) : nineGridView.getChildAt(nineGridView.getChildCount() - 1);
            cell.getLocationOnScreen(location);
            info.setImageViewWidth(cell.getWidth());
            info.setImageViewHeight(cell.getHeight());
            info.setImageViewX(location[0]);
            info.setImageViewY(location[1]);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
