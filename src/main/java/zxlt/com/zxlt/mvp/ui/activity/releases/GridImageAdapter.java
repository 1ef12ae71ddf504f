/*
 * Builds every cell in code. onCreateViewHolder makes a SquareLayout holding either a "+" label or
 * an image with a corner delete label, and onBindViewHolder loads the picture with Glide and wires
 * clicks to the three listener interfaces. Item count and view type are both derived from
 * mList.size() and mSelectMax, so every change to the list must be followed by a notify call.
 * onItemMove and onItemDismiss edit the same list that the delete mark does.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zxlt.com.zxlt.mvp.ui.activity.releases.helper.ItemTouchHelperAdapter;

/**
 * The grid of picked pictures with a "+" cell after them while fewer than the maximum are picked.
 * It works on the caller's list itself: the delete mark removes the picture from it, and dragging
 * reorders it. Cells are square; the "+" cell has view type 1 so it can't be dragged.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;
    private final Context mContext;
    /**
     * Starts empty, so until setList is called only the "+" cell shows.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    private int mSelectMax = 9;
    private OnAddViewClickListener mOnAddViewClickListener;
    private OnDeleteViewClickListener mOnDeleteViewClickListener;
    private OnItemClickListener mOnItemClickListener;

    public GridImageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the reference without notifying; on an adapter that is already attached, call a
     * notify method afterwards.
     */
    public void setList(List<LocalMedia> list) {
        mList = list;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    public void setOnAddViewClickListener(OnAddViewClickListener listener) {
        mOnAddViewClickListener = listener;
    }

    public void setOnDeleteViewClickListener(OnDeleteViewClickListener listener) {
        mOnDeleteViewClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The "+" cell is added only below the maximum: 3 pictures with a maximum of 9 give 4
        // cells, and 9 pictures give 9 cells and no "+".
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position size() is the slot after the last picture; when the list is full the count
        // equals size(), so no position reaches it.
        return position == mList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Density converts dp to pixels: at density 3.0 the 4dp margin is 12 pixels.
        float density = mContext.getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        SquareLayout cell = new SquareLayout(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(cell);
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(mContext);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(0xFF999999);
            add.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, 0xFFCCCCCC);
            border.setColor(0xFFF5F5F5);
            add.setBackground(border);
            cell.addView(add, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            holder.image = new ImageView(mContext);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            holder.delete = new TextView(mContext);
            holder.delete.setText("\u00d7");
            holder.delete.setTextColor(Color.WHITE);
            holder.delete.setGravity(Gravity.CENTER);
            holder.delete.setBackgroundColor(0x99000000);
            int size = (int) (20 * density);
            cell.addView(holder.delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An add-cell holder has no image or delete view, so returning here keeps the code below
        // off those null fields.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddViewClickListener != null) {
                    mOnAddViewClickListener.OnAddViewClick();
                }
            });
            return;
        }
        LocalMedia media = mList.get(position);
        // Prefers the compressed path, then the cut path, then the original, each only when its
        // flag is set and its path is non-empty. For example, a picture marked compressed with an
        // empty compress path but a cut path falls through to the cut path.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                : media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : media.getPath();
        Glide.with(mContext).load(path).apply(new RequestOptions().centerCrop()).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reads the position at click time rather than the bound position, because deletes
                // and moves shift items without rebinding every cell.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= mList.size()) {
                return;
            }
            mList.remove(index);
            notifyItemRemoved(index);
            // Rebinds from the removed index to the end, so later cells get handlers for their new
            // positions and the trailing cell is redrawn.
            notifyItemRangeChanged(index, getItemCount() - index);
            if (mOnDeleteViewClickListener != null) {
                // Called after the list and the notifications are updated, so the listener sees
                // the new size.
                mOnDeleteViewClickListener.OnDeleteViewClick();
            }
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Either end at or past the list size is the "+" slot, so the move is refused and returns
        // false.
        if (fromPosition >= mList.size() || toPosition >= mList.size()) {
            return false;
        }
        // Adjacent swaps shift everything in between: moving 0 to 2 in [A, B, C] gives [B, A, C]
        // and then [B, C, A], matching notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Out-of-range positions are ignored, and unlike the delete mark this path doesn't call
        // the delete listener.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public interface OnAddViewClickListener {
        void OnAddViewClick();
    }

    public interface OnDeleteViewClickListener {
        void OnDeleteViewClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * image and delete are set only for picture cells and stay null in add-cell holders.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec measures the height under the width's
            // constraint, so the column width decides both sides.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
