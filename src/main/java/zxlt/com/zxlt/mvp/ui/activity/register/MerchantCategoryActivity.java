/*
 * Lets the user choose up to three two-level industry categories, then either hand them back to
 * the calling screen or post them to the server. onCreate reads the starting selection and a
 * settings flag from the intent, binds the selection to the adapter and starts an asynchronous
 * fetch of the category tree. When the fetch succeeds, the tree is flattened into three parallel
 * option lists that feed a two-level picker. The picker callback and the row child-click handler
 * both edit the shared selection list, and mPosition decides whether a pick is appended (-1) or
 * replaces an existing row.
 */
package zxlt.com.zxlt.mvp.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.register.adapter.MerchantCategoryAdapter;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.IndustryCategoryBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

/**
 * Implements the adapter's child-click listener so that delete and edit taps inside list rows come
 * back to onItemChildClick.
 */
public class MerchantCategoryActivity extends AppCompatActivity implements BGAOnItemChildClickListener {

    @BindView(R.id.listView_merchant_category_activity)
    NoSlidingListView mListView;
    @BindView(R.id.bt_add_merchant_category_activity)
    SuperTextView mBtAdd;

    /**
     * Replaced wholesale by the server's category tree; it stays empty until the fetch succeeds.
     */
    private List<IndustryCategoryBean.DataBean> mIndustryBeans = new ArrayList<>();
    /**
     * getArgs replaces this list with whatever the intent carries, and the same list object is
     * handed to the adapter.
     */
    private List<MerchantBean> mSelectMerchantCategoryBeans = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * These three lists are parallel and indexed by the first-level position:
     * options2Items.get(i).get(j) is a child name and options2ItemsId.get(i).get(j) is that
     * child's id.
     */
    private List<MerchantBean> options1Items;
    private List<ArrayList<String>> options2Items;
    private List<ArrayList<String>> options2ItemsId;
    /**
     * -1 means the next pick is appended; any other value is the row index that the pick replaces.
     */
    private int mPosition = -1;
    private boolean isFromSetting;
    private MerchantCategoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_category);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_merchant_category_activity)
                .init();
        // Must run before setData below, because it swaps in the selection list from the intent.
        getArgs();
        // Asynchronous, so options1Items stays null and the picker cannot open until the response
        // arrives.
        initIndustryData();
        mAdapter = new MerchantCategoryAdapter(this);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setData(mSelectMerchantCategoryBeans);
        // Three is the cap, so the add button is hidden when the screen opens with a full
        // selection.
        if (mSelectMerchantCategoryBeans.size() >= 3) mBtAdd.setVisibility(View.GONE);
    }

    private void getArgs() {
        Intent intent = getIntent();
        mSelectMerchantCategoryBeans = (List<MerchantBean>) intent.getSerializableExtra("mSelectMerchantCategoryBeans");
        isFromSetting = intent.getBooleanExtra("isFromSetting", false);
    }

    private void initIndustryData() {
        // Passes an empty cid, unlike doEditTrade, which takes its token from
        // getTokenAndExpreByUid.
        String[] tokenAndTime = TokenParamsUtils.getTokenAndExpreByCid("");
        ApiEngine.getInstance().getApiService().getTradeCategory(tokenAndTime[0], tokenAndTime[1])
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<IndustryCategoryBean>() {
                    @Override
                    public void onSuccess(IndustryCategoryBean baseR) {
                        mIndustryBeans = baseR.getData();
                        initCategoryData();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }

    private void initCategoryData() {
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options2ItemsId = new ArrayList<>();
        for (IndustryCategoryBean.DataBean dataBean : mIndustryBeans) {
            MerchantBean merchant = new MerchantBean(dataBean.getId(), dataBean.getName());
            options1Items.add(merchant);
            ArrayList<String> strings = new ArrayList<>();
            ArrayList<String> stringsId = new ArrayList<>();
            // Child names and ids are appended in the same order, so index j in both inner lists
            // refers to the same child.
            for (IndustryCategoryBean.DataBean.ChildBean childBean : dataBean.getChild()) {
                strings.add(childBean.getName());
                stringsId.add(childBean.getId());
            }
            options2Items.add(strings);
            options2ItemsId.add(stringsId);
        }
    }

    @OnClick({R.id.bt_add_merchant_category_activity, R.id.iv_back_merchant_category_activity, R.id.tv_save_merchant_category_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add_merchant_category_activity:
                // Resets the replace index so that a pick from the add button always appends.
                mPosition = -1;
                initOptionPicker();
                break;
            case R.id.iv_back_merchant_category_activity:
                finish();
                break;
            case R.id.tv_save_merchant_category_activity:
                // From settings, the selection goes to the server and no result is set for the
                // caller.
                if (isFromSetting) {
                    doEditTrade();
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast requires the list to be Serializable at runtime so it can travel in the
                // result bundle.
                bundle.putSerializable("mSelectMerchantCategoryBeans", (Serializable) mSelectMerchantCategoryBeans);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void doEditTrade() {
        // Refuses an empty selection with a toast and sends nothing.
        if (mSelectMerchantCategoryBeans.size() == 0) {
            ToastUtils.showShort("请保留1-3个行业分类");
            return;
        }
        Gson gson = new Gson();
        // The whole selection goes to the server as one JSON array string.
        String values = gson.toJson(mSelectMerchantCategoryBeans);
        String[] tokenAndTime = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance().getApiService().postEditMerchantTrade(tokenAndTime[0], tokenAndTime[1], values)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Shows the server's errmsg text even on success, then closes the screen.
                        ToastUtils.showShort(baseResponse.getErrmsg());
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void initOptionPicker() {
        // Still null if the first fetch failed or is pending, so a tap here shows a toast and
        // requests the data again.
        if (options1Items == null) {
            ToastUtils.showShort("行业数据加载中，请稍后重试");
            initIndustryData();
            return;
        }
        // The picker is built once and reused; setPicker runs only at build time.
        if (pvOptions != null) {
            pvOptions.show();
        } else {
            pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // Example: options1 = 2 and options2 = 0 give the pid and name of the third
                // top-level category plus the id and name of its first child.
                MerchantBean selectMerchant = new MerchantBean(
                        options1Items.get(options1).getPid(),
                        options1Items.get(options1).getName(),
                        options2ItemsId.get(options1).get(options2),
                        options2Items.get(options1).get(options2));
                // Duplicate detection relies on MerchantBean's equals; a duplicate is rejected and
                // mPosition is left unchanged.
                if (mSelectMerchantCategoryBeans.contains(selectMerchant)) {
                    ToastUtils.showShort("您已经选择此行业");
                    return;
                }
                if (mPosition == -1) mSelectMerchantCategoryBeans.add(selectMerchant);
                else mSelectMerchantCategoryBeans.set(mPosition, selectMerchant);
                // Hides the add button once the list reaches three, whether the pick was appended
                // or replaced a row.
                if (mSelectMerchantCategoryBeans.size() >= 3) mBtAdd.setVisibility(View.GONE);
                mAdapter.setData(mSelectMerchantCategoryBeans);
            })
                    .setTitleText("行业选择")
                    .isRestoreItem(false)
                    .isCenterLabel(false)
                    .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    })
                    .build();
            // Passing two lists makes the picker show two linked wheels, with the second one
            // driven by the first.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
            pvOptions.show();
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.iv_delete_category_item_merchant:
                // Any delete shows the add button again, because the count must then be below
                // three.
                mAdapter.removeItem(position);
                mBtAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_first_category_item_merchant:
            case R.id.tv_second_category_item_merchant:
                // Tapping either category text of a row reopens the picker so that this row is
                // replaced.
                mPosition = position;
                initOptionPicker();
                break;
        }
    }
}
