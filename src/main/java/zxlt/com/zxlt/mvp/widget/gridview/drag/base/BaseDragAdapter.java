/*
 * Declares what a drag-sortable grid needs from its adapter: moving, adding and removing items,
 * hiding the dragged cell and finishing a drag.
 */
package zxlt.com.zxlt.mvp.widget.gridview.drag.base;

import android.widget.BaseAdapter;

import zxlt.com.zxlt.mvp.entity.HomeTitleBean;

public abstract class BaseDragAdapter extends BaseAdapter {

    /**
     * Called when the finger is released, after the data has been reordered.
     */
    public abstract void dragEnd();

    //在拖动过程中动态交换两个视图的位置
    public abstract void exchange(int startPostion, int endPosition);

    //添加一项
    public abstract void addItem(HomeTitleBean bean);

    //删除指定项
    public abstract void removeItem(HomeTitleBean bean);


    //按位置删除一项
    public abstract void removePosition(int position);

    //拖动单个视图时，隐藏视图
    public abstract void hidePosition(int position);

    //拖动结束时，显示该视图
    public abstract void showAll();
}
