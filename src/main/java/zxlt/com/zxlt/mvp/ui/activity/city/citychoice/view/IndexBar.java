/*
 * setmSourceDatas fills mIndexDatas, onDraw splits the padded height into one equal cell per
 * entry, and onTouchEvent maps a touch's y to the same cell to pick a letter. The chosen letter
 * goes to the optional hint TextView and to scrollTo, which finds the first matching city in
 * mSourceDatas and scrolls mLayoutManager there, shifted by mHeaderViewCount. setNeedRealIndex
 * must run before setmSourceDatas, because the letter list is built only inside setmSourceDatas.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.CityBean;

/**
 * The vertical letter bar beside the city list. Touching a letter shows it in the hint view and
 * scrolls the list to the first city whose index letter (getFirst) it is. With setNeedRealIndex
 * the bar shows only the letters the cities use, in list order; otherwise A to Z and #.
 */
public class IndexBar extends View {
    private static final List<String> ALL_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as a copy of the full alphabet, so the bar draws A to Z and # even before any cities
     * are given.
     */
    private final List<String> mIndexDatas = new ArrayList<>(ALL_INDEX);
    /**
     * Kept by reference, so later edits to the caller's list change where scrollTo lands.
     */
    private List<CityBean> mSourceDatas = new ArrayList<>();
    private boolean mNeedRealIndex;
    private int mHeaderViewCount;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<CityBean> sourceDatas) {
        // A null list becomes empty; in real-index mode that leaves no letters, so onDraw and
        // onTouchEvent return early.
        mSourceDatas = sourceDatas == null ? new ArrayList<>() : sourceDatas;
        mIndexDatas.clear();
        if (mNeedRealIndex) {
            for (CityBean bean : mSourceDatas) {
                String first = bean.getFirst();
                // The contains check keeps each letter once, in the order of its first city;
                // cities whose getFirst is null add no letter.
                if (first != null && !mIndexDatas.contains(first)) {
                    mIndexDatas.add(first);
                }
            }
        } else {
            mIndexDatas.addAll(ALL_INDEX);
        }
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // With 540 px of usable height and 27 letters, each cell is 20 px.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Centres the glyph in its cell: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline below the cell middle, which for i = 0 with 20 px
            // cells is paddingTop + 10.
            float baseline = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                // Uses the same cell size as onDraw, so a touch lands on the drawn letter: y = 45
                // with paddingTop 0 and 20 px cells gives 2, letter C.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // Clamps touches above or below the bar, including drags past its ends, to the
                // first or last letter; y = -25 gives -1, clamped to 0.
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                String letter = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                scrollTo(letter);
                // Returning true for ACTION_DOWN makes the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(String letter) {
        if (mLayoutManager == null) {
            return;
        }
        // Linear search for the first city with this letter; if none matches, as can happen with
        // the full alphabet, the list does not move.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getFirst())) {
                // Adds the header count because list positions start after the header rows; offset
                // 0 puts the city at the top edge.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
