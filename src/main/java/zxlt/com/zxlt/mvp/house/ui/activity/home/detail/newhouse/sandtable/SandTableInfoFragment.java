/*
 * Shows the details of one building unit as a tab page of the sand-table screen. newInstance
 * stores the unit as a serializable argument, and onCreate reads it back. onCreateView inflates
 * the layout and binds the views. onViewCreated then fills a ListView with the unit's plans and
 * the text fields with its counts. The views are unbound in onDestroyView, pairing each
 * onCreateView with one unbind.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.SandTableDetailBean;

public class SandTableInfoFragment extends Fragment {

    private static final String ARG_UNIT_BEAN = "mUnitBean";
    /**
     * Restored from the arguments in onCreate, which runs before onViewCreated reads it.
     */
    private SandTableDetailBean.DataBean.UnitBean mUnitBean;
    private SandTableInfoAdapter mAdapter;


    /**
     * Replaced on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_unit_sand_table_info_fragment)
    TextView mTvUnit;
    @BindView(R.id.tv_elevator_sand_table_info_fragment)
    TextView mTvElevator;
    @BindView(R.id.tv_building_category_sand_table_info_fragment)
    TextView mTvBuildingCategory;
    @BindView(R.id.tv_floor_sand_table_info_fragment)
    TextView mTvFloor;
    @BindView(R.id.tv_family_sand_table_info_fragment)
    TextView mTvFamily;
    @BindView(R.id.tv_building_number_sand_table_info_fragment)
    TextView mTvBuildingNumber;
    @BindView(R.id.listView_sand_table_info_fragment)
    ListView mListView;

    public SandTableInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param mUnitBean 户型详情
     * @return A new instance of fragment SandTableInfoFragment.
     */
    public static SandTableInfoFragment newInstance(SandTableDetailBean.DataBean.UnitBean mUnitBean) {
        SandTableInfoFragment fragment = new SandTableInfoFragment();
        Bundle args = new Bundle();
        // Passing the unit through arguments rather than a constructor lets Android restore it
        // when it recreates the fragment.
        args.putSerializable(ARG_UNIT_BEAN, mUnitBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUnitBean = (SandTableDetailBean.DataBean.UnitBean) getArguments().getSerializable(ARG_UNIT_BEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sand_table_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set up here because mListView is only assigned once onCreateView has
        // bound the views.
        mAdapter = new SandTableInfoAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mAdapter.setData(mUnitBean.getPlan());
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Each count gets a suffix, so a unit count of 2 shows as "2个" and a floor count of 18 as
        // "18层".
        mTvUnit.setText(mUnitBean.getUnit() + "个");
        mTvElevator.setText(mUnitBean.getLift() + "梯");
        mTvBuildingCategory.setText(mUnitBean.getBuilding());
        mTvFloor.setText(mUnitBean.getFloor() + "层");
        mTvFamily.setText(mUnitBean.getTotal_houses() + "户");
        mTvBuildingNumber.setText(mUnitBean.getName() + "户型");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
