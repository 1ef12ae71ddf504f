/*
 * Fills one list row per AMap PoiItem with a 1-based index, the place title and its distance in
 * metres. For example, position 0 shows "1", and a distance of 250 shows "250米".
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.amap.api.services.core.PoiItem;

import zxlt.com.zxlt.R;

/**
 * 地图接地附近的位置适配器
 */
public class MapLocationAdapter extends BGAAdapterViewAdapter<PoiItem> {


    public MapLocationAdapter(Context context) {
        super(context, R.layout.item_house_detail_map_location);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PoiItem model) {
        helper.setText(R.id.tv_number_map_location,(position+1)+"");
        helper.setText(R.id.tv_location_map_location,model.getTitle());
        helper.setText(R.id.tv_distance_map_location,model.getDistance()+"米");
    }
}
