/*
 * Lets the user pick up to five images for each of four shop photo groups and returns the lists to
 * the caller. onCreate binds the views, reads the four lists passed in as Intent extras, and wires
 * each list to its own grid adapter. The add buttons and the grid add tiles call granted with
 * codes 10–40, which launches the picture picker under codes 1000–4000. onActivityResult then
 * swaps in the returned list and refreshes that group's grid and counter. Saving puts all four
 * lists into a result Intent, but only when at least one group holds an image.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.releases.FullyGridLayoutManager;
import zxlt.com.zxlt.mvp.ui.activity.releases.GridImageAdapter;
import zxlt.com.zxlt.mvp.ui.activity.releases.helper.SimpleItemTouchHelperCallback;
import zxlt.com.zxlt.mvp.uitls.pictureselector.GlideEngine;

/**
 * 门店环境
 */
public class ShopSelectImgActivity extends AppCompatActivity {

    /**
     * Set only by canSaveAndGo and reset to false at the start of each save click, so a value from
     * an earlier click never carries over.
     */
    private boolean canSave;

    @BindView(R.id.tv_num_indoor_shop_select_img_activity)
    TextView mTvNumIndoor;
    @BindView(R.id.recycleView_indoor_shop_select_img_activity)
    RecyclerView mRecycleViewIndoor;
    @BindView(R.id.tv_num_appearance_shop_select_img_activity)
    TextView mTvNumAppearance;
    @BindView(R.id.recycleView_appearance_shop_select_img_activity)
    RecyclerView mRecycleViewAppearance;
    @BindView(R.id.tv_num_traffic_shop_select_img_activity)
    TextView mTvNumTraffic;
    @BindView(R.id.recycleView_traffic_shop_select_img_activity)
    RecyclerView mRecycleViewTraffic;
    @BindView(R.id.tv_num_type_shop_select_img_activity)
    TextView mTvNumType;
    @BindView(R.id.recycleView_type_shop_select_img_activity)
    RecyclerView mRecycleViewType;

    //门店内景
    private List<LocalMedia> mSelectListIndoor = new ArrayList<>();
    /**
     * Each adapter is created with the activity during field initialization and kept for the
     * activity's lifetime; onActivityResult hands it new lists rather than replacing it.
     */
    private GridImageAdapter mAdapterIndoor = new GridImageAdapter(this);
    private ItemTouchHelper mHelperIndoor;
    //门店外观
    private List<LocalMedia> mSelectListAppearance = new ArrayList<>();
    private GridImageAdapter mAdapterAppearance = new GridImageAdapter(this);
    private ItemTouchHelper mHelperAppearance;
    //门店交通
    private List<LocalMedia> mSelectListTraffic = new ArrayList<>();
    private GridImageAdapter mAdapterTraffic = new GridImageAdapter(this);
    private ItemTouchHelper mHelperTraffic;
    //房源对应类型
    private List<LocalMedia> mSelectListType = new ArrayList<>();
    private GridImageAdapter mAdapterType = new GridImageAdapter(this);
    private ItemTouchHelper mHelperType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_select_img);
        // Binding must follow setContentView, because the bindings look the views up in the
        // window's decor view; initImageList then uses those bound views.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//状态栏深色字体
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        getArgs();
        initImageList();
    }

    private void getArgs(){
        Intent intent = getIntent();
        // The extras replace the empty lists from the field initializers, so a missing extra
        // leaves that group's list null; handleViewVisible treats null as empty and hides the
        // group.
        mSelectListIndoor = (List<LocalMedia>) intent.getSerializableExtra("indoor");
        mSelectListAppearance = (List<LocalMedia>) intent.getSerializableExtra("appearance");
        mSelectListTraffic = (List<LocalMedia>) intent.getSerializableExtra("traffic");
        mSelectListType = (List<LocalMedia>) intent.getSerializableExtra("type");
    }

    /**
     * 初始化列表
     */
    private void initImageList(){
        //初始化门店内景
        initAdapter(mAdapterIndoor, mSelectListIndoor, mRecycleViewIndoor, mHelperIndoor);
        // The grid's add tile goes straight to granted, the same path as the group's add button,
        // so the picker opens without a permission request.
        mAdapterIndoor.setOnAddViewClickListener(() -> granted(10));
        mAdapterIndoor.setOnItemClickListener((position, v) -> openPreview(mSelectListIndoor, position));
        // After the adapter deletes an item, the grid visibility and the count are recomputed from
        // this group's field list.
        mAdapterIndoor.setOnDeleteViewClickListener(() -> handleViewVisible(mSelectListIndoor, mRecycleViewIndoor, mTvNumIndoor));
        //根据门店内景数量判断显示和隐藏
        handleViewVisible(mSelectListIndoor, mRecycleViewIndoor, mTvNumIndoor);
        //初始化门店外观
        initAdapter(mAdapterAppearance, mSelectListAppearance, mRecycleViewAppearance, mHelperAppearance);
        mAdapterAppearance.setOnAddViewClickListener(() -> granted(20));
        mAdapterAppearance.setOnItemClickListener((position, v) -> openPreview(mSelectListAppearance, position));
        mAdapterAppearance.setOnDeleteViewClickListener(() -> handleViewVisible(mSelectListAppearance, mRecycleViewAppearance, mTvNumAppearance));
        //根据门店外观数量判断显示和隐藏
        handleViewVisible(mSelectListAppearance, mRecycleViewAppearance, mTvNumAppearance);
        //初始化门店交通
        initAdapter(mAdapterTraffic, mSelectListTraffic, mRecycleViewTraffic, mHelperTraffic);
        mAdapterTraffic.setOnAddViewClickListener(() -> granted(30));
        mAdapterTraffic.setOnItemClickListener((position, v) -> openPreview(mSelectListTraffic, position));
        mAdapterTraffic.setOnDeleteViewClickListener(() -> handleViewVisible(mSelectListTraffic, mRecycleViewTraffic, mTvNumTraffic));
        //根据门店交通数量判断显示和隐藏
        handleViewVisible(mSelectListTraffic, mRecycleViewTraffic, mTvNumTraffic);
        //初始化门店对应类型
        initAdapter(mAdapterType, mSelectListType, mRecycleViewType, mHelperType);
        mAdapterType.setOnAddViewClickListener(() -> granted(40));
        mAdapterType.setOnItemClickListener((position, v) -> openPreview(mSelectListType, position));
        mAdapterType.setOnDeleteViewClickListener(() -> handleViewVisible(mSelectListType, mRecycleViewType, mTvNumType));
        //根据门店对应类型数量判断显示和隐藏
        handleViewVisible(mSelectListType, mRecycleViewType, mTvNumType);
    }

    /**
     * 初始化列表Adapter
     * @param adapter
     * @param list
     * @param recycleView
     * @param helper
     */
    private void initAdapter(GridImageAdapter adapter, List<LocalMedia> list, RecyclerView recycleView, ItemTouchHelper helper){
        // Each grid shows three columns, and the adapter caps a group at five images, the same
        // limit the picker uses. Nested scrolling is turned off so the grid does not scroll on its
        // own inside its parent.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        adapter.setList(list);
        adapter.setSelectMax(5);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        recycleView.setNestedScrollingEnabled(false);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        // The touch helper wraps the adapter through SimpleItemTouchHelperCallback and stays
        // active because it is attached to the RecyclerView.
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recycleView);
    }

    @OnClick({R.id.iv_back_shop_select_img_activity, R.id.tv_add_indoor_shop_select_img_activity,
    R.id.tv_add_appearance_shop_select_img_activity, R.id.tv_add_traffic_shop_select_img_activity,
    R.id.tv_add_type_shop_select_img_activity, R.id.tv_save_shop_select_img_activity})
    public void onViewClicked(View view) {
        // The add buttons use the same request codes as the grid add tiles, so both paths end in
        // granted.
        switch (view.getId()) {
            case R.id.iv_back_shop_select_img_activity:
                finish();
                break;
            case R.id.tv_add_indoor_shop_select_img_activity:
                granted(10);
                break;
            case R.id.tv_add_appearance_shop_select_img_activity:
                granted(20);
                break;
            case R.id.tv_add_traffic_shop_select_img_activity:
                granted(30);
                break;
            case R.id.tv_add_type_shop_select_img_activity:
                granted(40);
                break;
            case R.id.tv_save_shop_select_img_activity:
                // Trace: if only the indoor group holds two images, canSaveAndGo sets canSave to
                // true and all four lists, including empty or null ones, go back with RESULT_OK.
                // If every group is empty, canSave stays false, a toast asks for at least one
                // image, and the activity stays open.
                canSave = false;
                Intent intent = new Intent();
                // The return value is ignored; the outcome is read from the canSave field this
                // call sets.
                canSaveAndGo();
                    intent.putExtra("indoor", (Serializable) mSelectListIndoor);
                    intent.putExtra("appearance", (Serializable) mSelectListAppearance);
                    intent.putExtra("traffic", (Serializable) mSelectListTraffic);
                    intent.putExtra("type", (Serializable) mSelectListType);
                if (canSave) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort("请至少上传一张图片");
                }
                break;
        }
    }

    private boolean canSaveAndGo() {
        // Only ever sets canSave to true and never back to false, so it depends on the caller
        // resetting the field first; ObjectUtils.isEmpty counts a null list as empty.
        if (!ObjectUtils.isEmpty(mSelectListIndoor)
                || !ObjectUtils.isEmpty(mSelectListAppearance)
                || !ObjectUtils.isEmpty(mSelectListTraffic)
                || !ObjectUtils.isEmpty(mSelectListType))
            canSave = true;
        return canSave;
    }

    /**
     * Requests write access to external storage under the given request code, with requestForce on
     * and page type 1; a grant reaches the activity through the generated proxy's granted.
     */
    private void getPhotoPermissions(int requestCode) {
        Permissions4M.get(this)
                .requestForce(true)
                .requestPageType(1)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(requestCode)
                .request();
    }

    //按请求码打开对应的图片选择
    public void granted(int requestCode) {
        // Permission codes map to picker codes as 10 to 1000, 20 to 2000, 30 to 3000 and 40 to
        // 4000, and each picker gets its group's current list. onActivityResult matches on the
        // picker codes, and unknown codes here do nothing.
        switch (requestCode) {
            case 10:
                setPictureSelector(1000, mSelectListIndoor);
                break;
            case 20:
                setPictureSelector(2000, mSelectListAppearance);
                break;
            case 30:
                setPictureSelector(3000, mSelectListTraffic);
                break;
            case 40:
                setPictureSelector(4000, mSelectListType);
                break;
            default:
                break;
        }
    }

    /**
     * 选择照片
     */

    private void setPictureSelector(int code, List<LocalMedia> list) {
        // The current list is passed as selectionData so earlier picks start out selected, which
        // makes the returned result the whole new selection rather than an addition. For example,
        // with two images chosen, reopening the picker and ticking one more returns three.
        // maxSelectNum 5 matches the adapter's setSelectMax(5).
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true) // 选择数到了最大阈值列表是否启用蒙层效果
                .isPageStrategy(true)//开启分页模式
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(false)// 是否显示gif图片
                .isPreviewEggs(true)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1)// 小于1kb的图片不压缩
                .selectionData(list)
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves all four lists and
        // grids as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // The returned list replaces the field, so later previews, deletions and saves
                    // use it; the adapter is given the same list and fully redrawn before the
                    // counter is updated.
                    mSelectListIndoor = PictureSelector.obtainMultipleResult(data);
                    mAdapterIndoor.setList(mSelectListIndoor);
                    mAdapterIndoor.notifyDataSetChanged();
                    handleViewVisible(mSelectListIndoor, mRecycleViewIndoor, mTvNumIndoor);
                    break;
                case 2000:
                    mSelectListAppearance = PictureSelector.obtainMultipleResult(data);
                    mAdapterAppearance.setList(mSelectListAppearance);
                    mAdapterAppearance.notifyDataSetChanged();
                    handleViewVisible(mSelectListAppearance, mRecycleViewAppearance, mTvNumAppearance);
                    break;
                case 3000:
                    mSelectListTraffic = PictureSelector.obtainMultipleResult(data);
                    mAdapterTraffic.setList(mSelectListTraffic);
                    mAdapterTraffic.notifyDataSetChanged();
                    handleViewVisible(mSelectListTraffic, mRecycleViewTraffic, mTvNumTraffic);
                    break;
                case 4000:
                    mSelectListType = PictureSelector.obtainMultipleResult(data);
                    mAdapterType.setList(mSelectListType);
                    mAdapterType.notifyDataSetChanged();
                    handleViewVisible(mSelectListType, mRecycleViewType, mTvNumType);
                    break;
            }
        }
    }

    /**
     * 预览照片
     *
     * @param selectList
     * @param position
     */
    private void openPreview(List<LocalMedia> selectList, int position) {
        // An empty list is skipped because there is nothing to preview; position is the tapped
        // grid index passed in by the adapter.
        if (selectList.size() > 0) {
            PictureSelector.create(ShopSelectImgActivity.this)
                    .themeStyle(R.style.picture_default_style)// xml设置主题
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * 根据数据变化设置RecycleView及计数器
     * @param list
     * @param recycleView
     * @param tvNum
     */
    private void handleViewVisible(List<LocalMedia> list, RecyclerView recycleView, TextView tvNum){
        // Example: a list of three images shows the grid and the text 已添加3张, while a null or empty
        // list hides both the grid and the counter.
        if (ObjectUtils.isEmpty(list) || list.size() == 0){
            recycleView.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
        else{
            recycleView.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("已添加" + list.size() + "张");
        }
    }
}
