// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// the listeners an adapter hands to its item helpers, read at event time.
package cn.bingoogolapple.baseadapter;

class BGAListeners {
    BGAOnItemChildClickListener itemChildClick;
    BGAOnItemChildCheckedChangeListener itemChildCheckedChange;
    BGAOnRVItemChildTouchListener rvItemChildTouch;
    /** True while fillData runs, so checked states set by binding are not reported. */
    boolean ignoreCheckedChanged;
}
