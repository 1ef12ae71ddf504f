/*
 * Supplies the titles and panels for a drop-down filter bar: one menu per SearchShowBean, then a
 * final 更多 menu. The constructor derives titles and field names from the beans, and getView builds
 * a single-choice list for each ordinary menu and a MultiGridView for the last. Single-list clicks
 * write into selectMap, keyed by field name, and the grid is handed that same map, so each report
 * to onFilterDoneListener carries the whole map.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.house.bean.SearchHideBean;
import zxlt.com.zxlt.mvp.house.bean.SearchShowBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.FilterCheckedTextView;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.MultiGridView;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.OnFilterDoneListener;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.SingleListView;
import zxlt.com.zxlt.mvp.uitls.DensityUtil;

/**
 * 菜单的Adapter
 *
 */
public class DropMenuAdapter implements MenuAdapter {
    private Context mContext;
    private OnFilterDoneListener onFilterDoneListener;
    private List<SearchShowBean> mSearchShowBean;//上排筛选条件bean
    private List<SearchHideBean> mSearchHideBean;//下排筛选条件bean
    /**
     * Entry i is the field of show bean i, so a click in menu p finds its key here.
     */
    private List<String> keyParamsList;//单独存储上排显示的字段名
    private List<String> keyParamsGrid;//单独存储更多菜单下的字段名


    public DropMenuAdapter(Context mContext, List<SearchShowBean> mSearchShowBean, List<SearchHideBean> mSearchHideBean, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = mContext;
        this.mSearchShowBean = mSearchShowBean;
        this.mSearchHideBean = mSearchHideBean;
        this.onFilterDoneListener = onFilterDoneListener;
        keyParamsList = new ArrayList<>();
        keyParamsGrid = new ArrayList<>();
        // titles is already an empty list here, since field initializers run before the
        // constructor body; show beans with keys A and B give titles [A, B, 更多].
        for (SearchShowBean searchShowBean : mSearchShowBean) {
            titles.add(searchShowBean.getKey());
            keyParamsList.add(searchShowBean.getField());
        }
        titles.add("更多");
        for (SearchHideBean m : mSearchHideBean) {
            keyParamsGrid.add(m.getField());
        }
    }

    private List<String> titles = new ArrayList<String>();


    /**
     * Field name to chosen option id; entries persist between clicks, so a new choice replaces
     * only its own field.
     */
    private Map<String, String> selectMap = new HashMap<String, String>();

    @Override
    public int getMenuCount() {
        return titles.size();
    }
    //顶部切换标签的字段名称
    @Override
    public String getMenuTitle(int position) {
        return titles.get(position);
    }
    //内容页面距离顶部的距离
    @Override
    public int getBottomMargin(int position) {
        // Ignores position: a 1920-pixel-high screen gives 640 for every menu.
        return ScreenUtils.getScreenHeight() / 3;
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        View singleListView = parentContainer.getChildAt(position);
        // The last title is always the appended 更多, so with two show beans position 2 gets the
        // grid.
        if (position == titles.size() - 1) {
            singleListView = createMultiGridView();
        } else {
            for (int i = 0; i < mSearchShowBean.size(); i++) {
                if (i == position) {
                    List<String> strings = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (SearchShowBean.ValueBean s : mSearchShowBean.get(i).getValue()
                    ) {
                        strings.add(s.getInfo());
                        ids.add(s.getId());
                    }
                    singleListView = createSingleListView(strings, ids, position);

                }
            }
        }

        return singleListView;
    }

    //创建上排标签菜单点击展开的列表
    private View createSingleListView(List<String> strings, List<String> ids, final int p) {
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .setSingleListAdapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // Runs after SimpleTextAdapter's own padding and replaces it: 15 dp on the
                        // left, top and bottom, none on the right.
                        int h = DensityUtil.dip2px(mContext, 15);
                        checkedTextView.setPadding(h, h, 0, h);
                    }

                    @Override
                    public String provideText(String string) {
                        return string;
                    }
                })
                .onSingleListClick((string, position) -> {
                    // Clicking row 1 of menu 0 stores ids[1] under keyParamsList[0]; strings and
                    // ids are parallel, so the row index picks the matching id.
                    selectMap.put(keyParamsList.get(p), ids.get(position));
                    onFilterDoneListener.onFilterDone(p, selectMap);
                });
        singleListView.setList(strings, 0);
        return singleListView;
    }

    //创建更多筛选列表
    private View createMultiGridView() {
        // A new grid is built on every call, from the hide beans, the shared selectMap and the
        // same listener.
        MultiGridView multiGridView = new MultiGridView(mContext);
        multiGridView.setSearchHideBean(mSearchHideBean)
                .setParamMap(selectMap)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build();
        return multiGridView;
    }


}
