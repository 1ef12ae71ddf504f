/*
 * Shows four publish entries and opens the matching screen when one is tapped. ButterKnife binds
 * the views and the click handler in onCreateView and unbinds them in onDestroyView. newInstance
 * stores two strings in the fragment's arguments under the param1 and param2 keys.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.ShopClassifyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.rent.RentPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.house.widget.TitleBar;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;

/**
 * 房产模块的"发布"页：新房（发到房产板块）、二手房、出租、商铺四个入口。
 */
public class HousePublishFragment extends Fragment {
    @BindView(R.id.titleBar_house_publish_fragment)
    TitleBar mTitleBar;
    Unbinder unbinder;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The system re-creates fragments through this no-argument constructor, so values must come in
     * through setArguments, as newInstance does, and not through constructor parameters.
     */
    public HousePublishFragment() {
        // Required empty public constructor
    }

    public static HousePublishFragment newInstance(String param1, String param2) {
        HousePublishFragment fragment = new HousePublishFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_publish, container, false);
        // The Unbinder is kept because the fragment can outlive its view, and onDestroyView needs
        // it to release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mTitleBar, so the fragment does not keep the destroyed view alive.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_new_house_publish_fragment, R.id.tv_resold_house_publish_fragment,
            R.id.tv_renting_house_publish_fragment, R.id.tv_store_house_publish_fragment})
    public void onViewClicked(View view) {
        // One handler serves all four entries and branches on the clicked id; any other id does
        // nothing.
        int id = view.getId();
        if (id == R.id.tv_new_house_publish_fragment) {
            // 新房和房产分类页一样，发到"房产"板块
            Bundle bundle = new Bundle();
            bundle.putString("plateName", "房产");
            // Only this entry passes extras: the Bundle becomes the extras of the Intent that
            // starts NewPublishActivity.
            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
        } else if (id == R.id.tv_resold_house_publish_fragment) {
            ActivityUtils.startActivity(ResoldPublishActivity.class);
        } else if (id == R.id.tv_renting_house_publish_fragment) {
            ActivityUtils.startActivity(RentPublishActivity.class);
        } else if (id == R.id.tv_store_house_publish_fragment) {
            ActivityUtils.startActivity(ShopClassifyActivity.class);
        }
    }
}
