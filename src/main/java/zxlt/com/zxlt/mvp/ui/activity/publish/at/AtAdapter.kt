/*
 * Binds each AtBean into an item_at row that shows its username, and registers the delete icon as
 * an item-child click target so the hosting screen's child-click listener gets those taps; the
 * isSearch flag, fixed at construction, hides that icon on every row.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.at

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper
import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean

class AtAdapter(recyclerView: RecyclerView, private val isSearch: Boolean) : BGARecyclerViewAdapter<AtBean>(recyclerView, R.layout.item_at) {
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        helper.setItemChildClickListener(R.id.iv_del_at)
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: AtBean) {
        if (isSearch) {
            helper.setVisibility(R.id.iv_del_at, View.GONE)
        } else {
            helper.setVisibility(R.id.iv_del_at, View.VISIBLE)
        }
        helper.setText(R.id.tv_name, model.username)
    }
}
