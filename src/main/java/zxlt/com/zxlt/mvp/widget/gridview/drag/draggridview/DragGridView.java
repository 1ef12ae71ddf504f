/*
 * Turns a GridView into a reorderable tag grid. A long press on a cell past the first four shows a
 * scaled snapshot of it in an overlay window that follows the finger. As the finger crosses cells,
 * the cells in between slide over with translate animations. The adapter's exchange reorders the
 * data only when the animation on the target cell ends, and isMoving blocks new moves until then.
 * On release, the pager adapter and fragment list are reordered to match, the overlay is removed,
 * and dragEnd and showAll run on the adapter.
 */
package zxlt.com.zxlt.mvp.widget.gridview.drag.draggridview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.home.MyOpenPagerAdapter;
import zxlt.com.zxlt.mvp.uitls.DensityUtil;
import zxlt.com.zxlt.mvp.widget.gridview.drag.ExplosionField.ExplosionField;
import zxlt.com.zxlt.mvp.widget.gridview.drag.base.BaseDragAdapter;

public class DragGridView extends GridView {
    private static final int DEFAULT_DRAG_BG_COLOR = Color.parseColor("#f5f5f5");
    private static final double DEFAULT_SCALE = 1.2;
    /**
     * A default of 0 columns makes the constructor throw, so the layout must set a column count.
     */
    private static final int DEFAULT_COLUMNS = 0;
    private static final int DEFAULT_FIXED_NUMS = 4;
    private int fromPosition;//滑动起始位置，当onMove时，startPosition=fromPosition,逐步向startPosition靠拢
    private int toPosition;//手指释放时，toPosition=endPosition
    /**
     * Index the dragged item currently occupies in the data; it moves to endPosition after each
     * committed exchange.
     */
    private int startPosition;
    /**
     * Cell under the finger that the latest move targets.
     */
    private int endPosition;
    public int dragPosition;
    private double mDragScale;//用于放大长按时被拖动item的大小
    private int mDragColor;//被拖动item背景色
    private int mColumns;//每一行显示的item个数
    /**
     * Number of leading cells onMove refuses as targets; read from the layout, default 4.
     */
    private int mFixed_nums;

    private View dragImageView = null;
    private int itemHeight, itemWidth;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowParams = null;
    /**
     * Converted from dp to px in init; mVerticalSpacing stays at its raw value.
     */
    private int mHorizontalSpacing = 1;
    private int mVerticalSpacing = 1;
    public int downX, downY;
    public List<Fragment> mFragments = new ArrayList<>();
    public int windowX, windowY;
    private int holdPosition;
    /**
     * Set from the start of any slide animation until the one on endPosition ends; while set,
     * ACTION_MOVE only repositions the overlay.
     */
    private boolean isMoving = false;
    private Vibrator mVibrator;
    int dragOffsetX;//拖动产生的偏移量
    int dragOffsetY;
    /**
     * Finger offset inside the grabbed cell, so the overlay keeps the same grab point under the
     * finger.
     */
    private int win_view_x, win_view_y;
    private ExplosionField mExplosionField;
    /**
     * toString of the animation on the cell at endPosition; only that animation's end commits the
     * exchange.
     */
    private String LastAnimationID;
    private ViewGroup dragViewGroup;
    private MyOpenPagerAdapter myOpenPagerAdapter;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs before the attributes are read and casts the context to Activity, so any other
        // context throws ClassCastException here.
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragGridView, defStyle, 0);
        mColumns = typedArray.getInt(0, DEFAULT_COLUMNS);
        // Any column count of 3 or less, including the default 0, aborts construction with
        // IllegalAccessError.
        if (mColumns <= 3) {
            throw new IllegalAccessError("you need set columnscount or columnscount should > 2");
        }
        mDragScale = typedArray.getFloat(4, (float) DEFAULT_SCALE);
        mDragColor = typedArray.getColor(3, DEFAULT_DRAG_BG_COLOR);
        mFixed_nums = typedArray.getInt(2, DEFAULT_FIXED_NUMS);
        typedArray.recycle();
    }

    /**
     * Must be called before any drag is released, since ACTION_UP reorders through this adapter
     * and this copy of the fragment list.
     */
    public void setHomePageAdapter(MyOpenPagerAdapter adapter, List<Fragment> fragments){
        myOpenPagerAdapter=adapter;
        mFragments.clear();
        mFragments.addAll(fragments);
    }

    private void init(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mHorizontalSpacing = DensityUtil.dip2px(context, mHorizontalSpacing);
        mExplosionField = ExplosionField.attach2Window((Activity) context);
    }

    //按下时记录坐标，并设置长按和点击监听
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Re-registers the long-press and click listeners on every down, so the long-press handler
        // reads this down event's coordinates.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            windowX = (int) ev.getX();
            windowY = (int) ev.getY();
            setOnItemClickListener(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only after a long press has created the overlay; otherwise the grid
        // handles touches as usual.
        if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {
            super.onTouchEvent(ev);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The overlay follows every move, but onMove waits until the previous slide
                    // has committed.
                    onDrag(x, y, (int) ev.getRawX(), (int) ev.getRawY());
                    if (!isMoving) {
                        onMove(x, y);
                    }
                    pointToPosition(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    myOpenPagerAdapter.updateData(fromPosition, toPosition);
                    // Mirrors exchange on the fragment list. With fromPosition 5 and toPosition 2,
                    // the fragment at 5 is inserted at 2 and the shifted original at 6 is removed.
                    // With 2 and 5, it is inserted at 6 and index 2 is removed, leaving it at 5.
                    // Equal positions leave the list unchanged.
                    mFragments.add(toPosition > fromPosition ? toPosition + 1 : toPosition, mFragments.get(fromPosition));
                    mFragments.remove(toPosition > fromPosition ? fromPosition : fromPosition + 1);
                    // The overlay is removed before dragEnd reports the final order to the
                    // adapter's listener.
                    stopDrag();
                    onDrop(x, y);
                    ((BaseDragAdapter) getAdapter()).dragEnd();
                    ((BaseDragAdapter) getAdapter()).showAll();
                    // Lets parent containers intercept touches again after the long press blocked
                    // them.
                    requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    downX = (int) (ev.getX());
                    downY = (int) (ev.getY());
                    windowX = (int) ev.getX();
                    windowY = (int) ev.getY();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }



    private void onDrop(int x, int y) {
        endPosition = pointToPosition(x, y);
        ((BaseDragAdapter) getAdapter()).notifyDataSetChanged();
    }

    private void onDrag(int x, int y, int rawx, int rawy) {
        if (dragImageView != null) {
            windowParams.alpha = 1f;
            // Subtracting the grab offset keeps the same point of the snapshot under the finger.
            windowParams.x = rawx - win_view_x;
            windowParams.y = rawy - win_view_y;
            windowManager.updateViewLayout(dragImageView, windowParams);
        }
    }

    /**
     * This is an overload taking the down event, not the AdapterView setter. dragPosition, toPosition,
     * fromPosition and startPosition are overwritten before the fixed-item check, even for a
     * rejected press.
     */
    public void setOnItemClickListener(MotionEvent ev) {
        // ev is the down event captured at registration, so these coordinates are where the press
        // began, not where the long press fires.
        setOnItemLongClickListener((parent, view, position, id) -> {
            int x, y;
            x = (int) ev.getX();
            y = (int) ev.getY();
            dragPosition = fromPosition = toPosition = position;
            startPosition = position;
            // Positions 0 to 3 are fixed here by a literal bound rather than by mFixed_nums;
            // returning false starts no drag.
            if (position <= 3){
                return false;
            }
            // Converts the adapter position to a child index by subtracting the first visible
            // position.
            dragViewGroup = (ViewGroup) getChildAt(position - getFirstVisiblePosition());
            TextView dragTextView = dragViewGroup.findViewById(R.id.title);
            dragTextView.setSelected(true);
            dragTextView.setEnabled(false);
            itemHeight = dragViewGroup.getHeight();
            itemWidth = dragViewGroup.getWidth();
            if (dragPosition != AdapterView.INVALID_POSITION) {
                win_view_x = windowX - dragViewGroup.getLeft();
                win_view_y = windowY - dragViewGroup.getTop();
                dragOffsetX = (int) (ev.getRawX() - x);
                dragOffsetY = (int) (ev.getRawY() - y);
                // Rebuilding the drawing cache and copying it gives a bitmap that stays valid
                // after the cell changes.
                dragViewGroup.destroyDrawingCache();
                dragViewGroup.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(dragViewGroup.getDrawingCache());
                mVibrator.vibrate(50);
                startDrag(bm, (int) ev.getRawX(), (int) ev.getRawY());
                ((BaseDragAdapter) getAdapter()).hidePosition(position);
                isMoving = false;
                // Stops parents such as a ScrollView from taking over the following move events.
                requestDisallowInterceptTouchEvent(true);
                return true;
            } else {
                return false;
            }
        });

        // Plain taps pass the cell position to the OnTagClickListener, if one is set.
        setOnItemClickListener((parent, view, position, id) -> {
            if (onTagClickListener!=null){
                onTagClickListener.onTagClick(position);
            }
        });
    }

    private OnTagClickListener onTagClickListener = null;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void back(final int dragPostion) {
        float f1 = 1 + (float) mHorizontalSpacing / itemWidth;
        float f2 = 1 + (float) mVerticalSpacing / itemHeight;

        int itemCount = getAdapter().getCount();
        for (int i = dragPostion + 1; i < itemCount; i++) {
            float x = -f1;
            float y = 0;
            if (i % mColumns == 0) { // 同时处于第1列
                x = (mColumns - 1) * f1;
                y = -f2;
            }
            ViewGroup mLayout = (ViewGroup) getChildAt(i);
            //实现动画,原坐标移动到上一个格子
            Animation anim = getMoveAnimation(x, y);
            mLayout.startAnimation(anim);
            //记录动画最后的一个元素
            if (holdPosition == endPosition) { // 当被拖动的ITEM，达到EndPosition时
                LastAnimationID = anim.toString();
            }

            //动画结束后，移除该位置
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isMoving = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animation.toString().equalsIgnoreCase(LastAnimationID)) {
                        ((BaseDragAdapter) getAdapter()).removePosition(dragPostion);
                    }
                }
            });
        }
    }

    private void onMove(int touchX, int touchY) {
        int dPosition = pointToPosition(touchX, touchY);
        Log.i("DragGridView","dPosition: "+dPosition);
        Log.i("DragGridView","mFixed_nums: "+mFixed_nums);

        // Targets must be past the first mFixed_nums cells and on an actual cell; gaps and fixed
        // cells are ignored.
        if (dPosition > mFixed_nums - 1 && dPosition != AdapterView.INVALID_POSITION) {//固定项的位置不参与拖动
            if (dPosition != dragPosition) {//当前点击的位置的View不需要进行变换
                endPosition = dPosition;
                // Offsets are always computed from the item's current data index, startPosition.
                if (dragPosition != startPosition) {
                    dragPosition = startPosition;
                }
                if (dragPosition != startPosition && dragPosition == endPosition) {//防止上下抖动
                    return;
                }
                // With 4 columns, dragging from 5 to 9 gives moveCount 4, so cells 6, 7, 8 and 9
                // each slide back one place.
                int moveCount = endPosition - dragPosition;//位移个数
                int moveCountAbs = Math.abs(moveCount);//绝对值
                if (dPosition != dragPosition) {
                    // Offsets are multiples of the cell's own size plus a gap ratio; for example,
                    // a 100 px wide cell with a 3 px gap gives f1 = 1.03.
                    float f1 = 1 + (float) mHorizontalSpacing / itemWidth;
                    float f2 = 1 + (float) mVerticalSpacing / itemHeight;

                    for (int i = 0; i < moveCountAbs; i++) {
                        float x = 0;
                        float y = 0;
                        if (moveCount > 0) {// 需要从右向左移动
                            holdPosition = dragPosition + i + 1;
                            x = -f1;
                            // In the 5 to 9 example, cell 8 starts a different row from 5, so it
                            // moves three cells right and one row up to the end of the row above.
                            if (dragPosition / mColumns != holdPosition / mColumns && holdPosition % mColumns == 0) {//同时处于每一行的第一列，需要从下一行跳到上一行
                                x = (mColumns - 1) * f1;
                                y = -f2;
                            }
                        } else {// 需要从左向右移动
                            holdPosition = dragPosition - i - 1;
                            x = f1;
                            // For example, dragging 9 back to 5 with 4 columns moves cell 7 from
                            // the end of its row to the start of the next row.
                            if (dragPosition / mColumns != holdPosition / mColumns && (holdPosition + 1) % mColumns == 0) {//同时处于每一行的最后一列，需要从上一行跳到下一行
                                x = -(mColumns - 1) * f1;
                                y = f2;
                            }
                        }
                        ViewGroup moveView = (ViewGroup) getChildAt(holdPosition);
                        Animation moveAnimation = getMoveAnimation(x, y);
                        moveView.startAnimation(moveAnimation);
                        // holdPosition reaches endPosition on the last iteration, so the recorded
                        // ID belongs to the last animation started.
                        if (holdPosition == endPosition) {//当被拖动的ITEM，达到EndPosition时
                            LastAnimationID = moveAnimation.toString();
                        }

                        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                isMoving = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The data move happens first. Then startPosition and dragPosition
                                // follow the item to its new index, and toPosition keeps it for
                                // ACTION_UP. Clearing isMoving lets onMove run again.
                                if (animation.toString().equalsIgnoreCase(LastAnimationID)) {
                                    BaseDragAdapter adapter = (BaseDragAdapter) getAdapter();
                                    toPosition = endPosition;
                                    adapter.exchange(startPosition, endPosition);
                                    startPosition = endPosition;
                                    dragPosition = endPosition;
                                    isMoving = false;
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private void stopDrag() {
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    public void startDrag(Bitmap bm, int x, int y) {
        // Removes any earlier overlay first, so only one floating copy exists.
        stopDrag();
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = x - win_view_x ;
        windowParams.y = y - win_view_y ;

        // Scaled by the drag scale attribute, default 1.2; for example, a 200x80 snapshot becomes
        // 240x96.
        windowParams.width = (int) (mDragScale * bm.getWidth());
        windowParams.height = (int) (mDragScale * bm.getHeight());

        // FLAG_NOT_TOUCHABLE lets touches pass through the overlay, so the grid below keeps
        // receiving the move events.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;


        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bm);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(iv, windowParams);
        dragImageView = iv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部内容，便于嵌套在可滚动容器中
        int expandeSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandeSpec);
    }

    /**
     * 创建移动动画
     */
    public Animation getMoveAnimation(float toXDelta, float toYDelta) {
        // RELATIVE_TO_SELF makes the deltas multiples of the view's own width and height, and
        // fill-after holds the view at its shifted place until the grid redraws.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, toYDelta);
        anim.setFillAfter(true);
        anim.setDuration(300);
        return anim;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
