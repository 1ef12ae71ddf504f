// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// a dialog with one wheel per option level (the lower levels follow the upper choice); confirm
// reports the chosen indices. An option's label is its getPickerViewText(), else its text.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private int mOption1;
    private int mOption2;
    private int mOption3;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void setSelectOptions(int option1) {
        mOption1 = option1;
        mOption2 = 0;
        mOption3 = 0;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(mBuilder.context);
        mWheel1 = addWheel(wheels);
        mWheel2 = mOptions2 != null ? addWheel(wheels) : null;
        mWheel3 = mOptions3 != null ? addWheel(wheels) : null;
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mOption1 = newVal;
            if (mBuilder.restoreItem) {
                mOption2 = 0;
                mOption3 = 0;
            }
            refreshWheels();
            notifyChanged();
        });
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
                mOption2 = newVal;
                if (mBuilder.restoreItem) {
                    mOption3 = 0;
                }
                refreshWheels();
                notifyChanged();
            });
        }
        if (mWheel3 != null) {
            mWheel3.setOnValueChangedListener((picker, oldVal, newVal) -> {
                mOption3 = newVal;
                notifyChanged();
            });
        }
        refreshWheels();
        new PickerDialog(mBuilder.context, mBuilder.titleText, wheels,
                v -> mBuilder.optionsSelectListener.onOptionsSelect(mOption1, mOption2, mOption3, v)).show();
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void notifyChanged() {
        if (mBuilder.optionsSelectChangeListener != null) {
            mBuilder.optionsSelectChangeListener.onOptionsSelectChanged(mOption1, mOption2, mOption3);
        }
    }

    private void refreshWheels() {
        mOption1 = fill(mWheel1, mOptions1, mOption1);
        if (mWheel2 != null) {
            mOption2 = fill(mWheel2, itemAt(mOptions2, mOption1), mOption2);
        }
        if (mWheel3 != null) {
            mOption3 = fill(mWheel3, itemAt(itemAt(mOptions3, mOption1), mOption2), mOption3);
        }
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Shows the labels on a wheel and returns the selection, kept within the list. */
    private static int fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        int value = Math.max(0, Math.min(selected, labels.length - 1));
        wheel.setValue(value);
        return value;
    }

    /**
     * Any item with a public no-argument getPickerViewText() is labelled by it, found by
     * reflection; the library calls it only on items implementing IPickerViewData and uses
     * toString() otherwise. A null item shows as blank.
     */
    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
