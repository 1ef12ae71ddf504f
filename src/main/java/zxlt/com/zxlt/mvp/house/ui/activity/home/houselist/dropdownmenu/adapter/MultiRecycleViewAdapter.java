/*
 * Shows one row per hidden filter group: a title, a tag layout of the group's options and a grid
 * of the same options. Selections are kept in the public paramsMap, field name to option id;
 * binding fills it and tag changes update it, so it holds a choice for every row that has been
 * bound.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.SearchHideBean;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

/**
 * 更多筛选菜单的Adapter
 *
 */
public class MultiRecycleViewAdapter extends BGARecyclerViewAdapter<SearchHideBean> {
    private List<SearchHideBean> searchHideBeans;
    /**
     * Starts empty in the constructor; it is public, so callers can read the picked ids or preset
     * them before rows are bound.
     */
    public Map<String, String> paramsMap;



    public MultiRecycleViewAdapter(RecyclerView recyclerView, List<SearchHideBean> searchHideBeans) {
        super(recyclerView, R.layout.item_multi_recycle_view);
        paramsMap = new HashMap<>();
        this.searchHideBeans = searchHideBeans;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchHideBean model) {
        NoSlidingGridView noSlidingGridView = (NoSlidingGridView) helper.getView(R.id.gridView_multi_recycle_view);
        TagLayout tagLayout = (TagLayout) helper.getView(R.id.tagLayout_multi_recycle_view);
        List<String> tag = new ArrayList<>();
        for (SearchHideBean.ValueBeanX s :
                model.getValue()) {
            tag.add(s.getInfo());
        }
        tagLayout.setTags(tag);
        // Each bind restores the row's stored option, or selects and writes the first option when
        // none is stored. A group with an empty value list throws here.
        // The field is looked up by position, so searchHideBeans must be in the same order as the
        // adapter data.
        String storedId = paramsMap.get(searchHideBeans.get(position).getField());
        int selected = 0;
        for (int i = 0; i < model.getValue().size(); i++) {
            if (storedId != null && storedId.equals(model.getValue().get(i).getId())) {
                selected = i;
                break;
            }
        }
        tagLayout.selectTagPosition(selected);
        // An unmatched stored id is overwritten: if the map holds "9" and no option has that id,
        // selected stays 0 and the first option's id replaces "9".
        paramsMap.put(searchHideBeans.get(position).getField(), model.getValue().get(selected).getId());
        tagLayout.setOnSelectChangeListener((v, selectPosition, isSelected) -> {
            // Writes on every select-change callback without checking isSelected; position and
            // model are captured from this bind.
            String s = paramsMap.put(searchHideBeans.get(position).getField(), model.getValue().get(selectPosition).getId());
        });
        helper.setText(R.id.tv_title_multi_recycle_view, model.getKey());
        // A fresh grid adapter is made on each bind, so a recycled row never shows a previous
        // group's options.
        MultiGridViewAdapter multiGridViewAdapter = new MultiGridViewAdapter(mContext);
        noSlidingGridView.setAdapter(multiGridViewAdapter);
        multiGridViewAdapter.setData(model.getValue());
    }
}
