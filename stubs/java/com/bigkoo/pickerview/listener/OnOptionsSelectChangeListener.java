// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// receives the option indices while the user turns the wheels.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
