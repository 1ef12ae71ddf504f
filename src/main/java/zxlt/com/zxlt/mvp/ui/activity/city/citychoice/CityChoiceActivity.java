/*
 * Screen for picking a city, driven by CityChoicePresenter. initData sets up the current-city row,
 * the recent slots, the province list with its index bar and the search list, then asks for
 * provinces. Answers come back through setProvinceData and setSearchData, which refill the backing
 * lists in place, and a confirmed choice returns through Confirm, which opens MainActivity and
 * closes this screen. Search results, recent slots and the current city confirm through
 * sendConfirm, while tapping a province leaves for RegionChoiceActivity. The backing lists are
 * shared with the adapters and click handlers, so a list position indexes the bean that row shows.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.adapter.CityAdapter;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.CityBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceItemBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchItemBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.decoration.DividerItemDecoration;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.view.IndexBar;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.RegionChoiceActivity;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionItemBean;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

/**
 * 城市选择（MC 版本）：当前城市、最近访问的两个城市、按字母索引的省份列表和区县搜索。
 * 选省份进入 RegionChoiceActivity 选区县；选中搜索结果或最近访问直接确认并进入主页。
 * myCity 为 "MC0" 表示首次进入（还没有城市），"MC1" 表示从首页切换城市。
 */
public class CityChoiceActivity extends BaseMvpActivity<CityChoicePresenter> implements CityChoiceContract.CityChoiceView,
        CityAdapter.OnItemClickListener {

    LinearLayout mLayoutRecentVisit;
    LinearLayout mLayoutLocation;
    TextView mTvSelectPlaceholder;
    TextView mTvLocation;
    TextView mTvSelectCity1;
    TextView mTvSelectCity2;
    ImageView iv_city_choice_img;
    RecyclerView mRv;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    RelativeLayout rl_city_choice_title;
    ImageView iv_region_back;
    ClearEditTexts et_searh_view_new;
    RecyclerView rv_search_list;
    TextView tv_city_choice_rv_title;
    RecyclerView rv_city_choice_layout_two;

    /**
     * The same list object is given to mAdapter and the index bar, so it is refilled in place
     * rather than replaced.
     */
    private final List<CityBean> mProvinces = new ArrayList<>();
    private final List<CityBean> mSearchResults = new ArrayList<>();
    /**
     * Holds every saved entry, though only the first two are shown.
     */
    private final List<RegionItemBean> mRecentCities = new ArrayList<>();
    private CityAdapter mAdapter;
    private CityAdapter mSearchAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    /**
     * Only the value "MC0" is checked, and it hides the current-city row.
     */
    public static void start(Context context, String myCity) {
        Intent intent = new Intent(context, CityChoiceActivity.class);
        intent.putExtra("myCity", myCity);
        context.startActivity(intent);
    }

    @Override
    protected CityChoicePresenter createPresenter() {
        return new CityChoicePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_city_choice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 当前城市：首次进入（MC0）时还没有
        String cityName = SPUtils.getInstance().getString("cityName");
        // The row is hidden both on first entry and whenever no city name has been saved.
        if ("MC0".equals(getIntent().getStringExtra("myCity")) || StringUtils.isEmpty(cityName)) {
            mLayoutLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setText(cityName);
        }
        showRecentCities();
        // Hidden from the start; nothing in this class shows it again.
        rv_city_choice_layout_two.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mAdapter = new CityAdapter(this, mProvinces);
        mAdapter.setOnItemClickListener(this);
        // The wrapper adds no headers, so its positions equal mAdapter's and mProvinces' indices.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter);
        mRv.setAdapter(mHeaderAdapter);
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(manager);

        rv_search_list.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new CityAdapter(this, mSearchResults);
        mSearchAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // setSearchData passes dist then district into CityBean's (province, city)
                // constructor, so this sends the district first and the dist second.
                CityBean city = mSearchResults.get(position);
                mPresenter.sendConfirm(city.getCity(), city.getProvince());
            }
        });
        rv_search_list.setAdapter(mSearchAdapter);
        rv_search_list.setVisibility(View.GONE);
        et_searh_view_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so whitespace alone counts as empty and sends no request.
                String search = s.toString().trim();
                if (search.isEmpty()) {
                    // Only hides the list; the old results stay in mSearchResults until the next
                    // answer.
                    rv_search_list.setVisibility(View.GONE);
                } else {
                    // One request per text change; the list becomes visible only when
                    // setSearchData gets a non-empty answer.
                    mPresenter.sendSearch(search);
                }
            }
        });

        // Requested last because setProvinceData needs the adapters and index bar set up above.
        mPresenter.sendProvince();
    }

    /**
     * 最近访问来自选择城市时保存的 "cityJson"，最多两个；没有时显示占位文字。
     */
    private void showRecentCities() {
        // Cleared first so repeated calls don't stack duplicate entries.
        mRecentCities.clear();
        String cityJson = SPUtils.getInstance().getString("cityJson");
        if (!StringUtils.isEmpty(cityJson)) {
            // Only the data list of the saved RegionBean is used.
            RegionBean regionBean = new Gson().fromJson(cityJson, RegionBean.class);
            if (regionBean != null && regionBean.getData() != null) {
                mRecentCities.addAll(regionBean.getData());
            }
        }
        // Two fixed slots: each shows the entry with its index or is hidden; the placeholder shows
        // only when there are no entries.
        TextView[] views = {mTvSelectCity1, mTvSelectCity2};
        for (int i = 0; i < views.length; i++) {
            if (i < mRecentCities.size()) {
                views[i].setVisibility(View.VISIBLE);
                views[i].setText(mRecentCities.get(i).getDist());
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
        mTvSelectPlaceholder.setVisibility(mRecentCities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_city_choice_activity || id == R.id.iv_region_back) {
            finish();
        } else if (id == R.id.tv_location_city_choice_activity) {
            // Confirms the shown current city together with the saved "cid" value.
            mPresenter.sendConfirm(mTvLocation.getText().toString(), SPUtils.getInstance().getString("cid"));
        } else if (id == R.id.tv_select_city1_choice_activity) {
            confirmRecent(0);
        } else if (id == R.id.tv_select_city2_choice_activity) {
            confirmRecent(1);
        }
    }

    private void confirmRecent(int index) {
        // Ignores a slot with no entry behind it.
        if (index < mRecentCities.size()) {
            RegionItemBean item = mRecentCities.get(index);
            mPresenter.sendConfirm(item.getDist(), item.getDistrict());
        }
    }

    /**
     * 选好区县后由 RegionChoiceActivity 关闭本页。
     */
    public void closeAct() {
        finish();
    }

    @Override
    public void onItemClick(int position, View v) {
        // CityBean's province field holds the province code here (see setProvinceData), so the
        // code, not the shown name, is passed on.
        RegionChoiceActivity.start(this, mProvinces.get(position).getProvince());
    }

    @Override
    public void setProvinceData(List<ProvinceItemBean> provinceItemBean) {
        mProvinces.clear();
        for (ProvinceItemBean item : provinceItemBean) {
            // The code goes into the province field and the province name into the city field,
            // which is what CityAdapter displays.
            mProvinces.add(new CityBean(item.getCode(), item.getProvince(), item.getFirst()));
        }
        // The index bar gets the refilled list and the wrapper's header count before it redraws.
        mIndexBar.setmSourceDatas(mProvinces)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();
        mAdapter.setDatas(mProvinces);
        mHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchData(List<SearchItemBean> searchItemBean) {
        mSearchResults.clear();
        for (SearchItemBean item : searchItemBean) {
            mSearchResults.add(new CityBean(item.getDist(), item.getDistrict(), item.getDist_first()));
        }
        mSearchAdapter.setDatas(mSearchResults);
        // An empty answer hides the list rather than showing it empty.
        rv_search_list.setVisibility(mSearchResults.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRegionData(List<RegionItemBean> regionItemBean) {
        // 区县在 RegionChoiceActivity 里选择，本页不请求区县列表
    }

    @Override
    public void showResult(String result) {
        ToastUtilNew.showTextToast(this, result);
    }

    @Override
    public void Confirm(String message) {
        // Hands the presenter's message to MainActivity marked "MC1" and closes this screen.
        MainActivity.start(this, "MC1", message);
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
