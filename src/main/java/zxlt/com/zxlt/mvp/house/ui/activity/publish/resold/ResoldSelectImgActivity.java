/*
 * Lets the user pick up to five photos for each of seven categories of a resold house listing and
 * returns them to the caller. The lists arrive as Serializable LocalMedia lists in the launching
 * Intent, and each is bound to its own three-column grid adapter with drag reordering. An add
 * button or add tile calls granted with a code from 10 to 70, which opens PictureSelector with
 * that code times 100. onActivityResult maps the code back, replaces that category's list and
 * refreshes its grid and count label. Saving sends all seven lists back under the same keys, but
 * only when at least one of them holds an image.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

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

public class ResoldSelectImgActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until then; each category has
     * one grid and one count label.
     */
    @BindView(R.id.recycleView_appearance_resold_select_img_activity)
    RecyclerView mRecycleViewAppearance;
    @BindView(R.id.tv_num_appearance_resold_select_img_activity)
    TextView mTvNumAppearance;
    @BindView(R.id.recycleView_bedroom_resold_select_img_activity)
    RecyclerView mRecycleViewBedroom;
    @BindView(R.id.recycleView_facility_resold_select_img_activity)
    RecyclerView mRecycleViewFacility;
    @BindView(R.id.tv_num_facility_resold_select_img_activity)
    TextView mTvNumFacility;
    @BindView(R.id.recycleView_hall_resold_select_img_activity)
    RecyclerView mRecycleViewHall;
    @BindView(R.id.tv_num_hall_resold_select_img_activity)
    TextView mTvNumHall;
    @BindView(R.id.recycleView_kitchen_resold_select_img_activity)
    RecyclerView mRecyclerViewKitchen;
    @BindView(R.id.recycleView_type_resold_select_img_activity)
    RecyclerView mRecycleViewType;
    @BindView(R.id.tv_num_type_resold_select_img_activity)
    TextView mTvNumType;
    @BindView(R.id.recycleView_washroom_resold_select_img_activity)
    RecyclerView mRecycleViewWashroom;
    @BindView(R.id.tv_num_washroom_resold_select_img_activity)
    TextView mTvNumWashroom;
    @BindView(R.id.tv_number_kitchen_resold_select_img_activity)
    TextView mTvNumKitchen;
    @BindView(R.id.tv_num_bedroom_resold_select_img_activity)
    TextView mTvNumBedroom;

    /**
     * Written only during a save click: reset to false there, then set to true by canSaveAndGo if
     * any category has an image.
     */
    private boolean canSave;
    //存储较多的图片的集合，用于选择后存储和重新打开界面回显，存储格式是LocalMedia
    private List<LocalMedia> mSelectListBedroom = new ArrayList<>();
    private ArrayList<String> mPathBedroom = new ArrayList<>();
    //卧室的适配器，所有的图片均需要使用适配器显示
    private GridImageAdapter mAdapterBedroom = new GridImageAdapter(this);
    private ItemTouchHelper mHelperBedroom;
    /**
     * The other six categories repeat the bedroom trio of picked list, adapter and helper; each
     * list is the one its adapter shows and the one saved under the matching Intent key.
     */
    private List<LocalMedia> mSelectListHall = new ArrayList<>();
    private GridImageAdapter mAdapterHall = new GridImageAdapter(this);
    private ItemTouchHelper mHelperHall;
    private List<LocalMedia> mSelectListKitchen = new ArrayList<>();
    private GridImageAdapter mAdapterKitchen = new GridImageAdapter(this);
    private ItemTouchHelper mHelperKitchen;
    private List<LocalMedia> mSelectListWashroom = new ArrayList<>();
    private GridImageAdapter mAdapterWashroom = new GridImageAdapter(this);
    private ItemTouchHelper mHelperWashroom;
    private List<LocalMedia> mSelectListAppearance = new ArrayList<>();
    private GridImageAdapter mAdapterAppearance = new GridImageAdapter(this);
    private ItemTouchHelper mHelperAppearance;
    private List<LocalMedia> mSelectListFacility = new ArrayList<>();
    private GridImageAdapter mAdapterFacility = new GridImageAdapter(this);
    private ItemTouchHelper mHelperFacility;
    private List<LocalMedia> mSelectListType = new ArrayList<>();
    private GridImageAdapter mAdapterType = new GridImageAdapter(this);
    private ItemTouchHelper mHelperType;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resold_select_img);
        ButterKnife.bind(this);
        // Uses a dark status bar font over a white status bar, and pushes layout_title down by the
        // status bar height so the title stays clear of it.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title).init();
        // getArgs must run before initImageList, because initAdapter hands each list to its
        // adapter and handleViewVisible reads each list's size.
        getArgs();
        initImageList();
    }




    /**
     * Replaces the empty initial lists with the ones the caller put in the launching Intent, under
     * the same seven keys the save click writes back, so reopening the screen shows earlier picks.
     * Later code calls size() on each list, so the caller must supply all seven extras.
     */
    private void getArgs() {
        Intent intent = getIntent();
        mSelectListBedroom = (List<LocalMedia>) intent.getSerializableExtra("bedroom");
        mSelectListHall = (List<LocalMedia>) intent.getSerializableExtra("hall");
        mSelectListKitchen = (List<LocalMedia>) intent.getSerializableExtra("kitchen");
        mSelectListWashroom = (List<LocalMedia>) intent.getSerializableExtra("washroom");
        mSelectListAppearance = (List<LocalMedia>) intent.getSerializableExtra("appearance");
        mSelectListFacility = (List<LocalMedia>) intent.getSerializableExtra("facility");
        mSelectListType = (List<LocalMedia>) intent.getSerializableExtra("type");
    }

    //初始化所有的recycleView
    private void initImageList() {
        //卧室
        initAdapter(mAdapterBedroom, mSelectListBedroom, mRecycleViewBedroom,mHelperBedroom );
        // The grid's add tile and the bedroom add button both call granted(10), so either one
        // opens the picker with request code 1000 and the current bedroom picks.
        mAdapterBedroom.setOnAddViewClickListener(() -> {
            //打开卧室的图片选择，10对应请求码1000
            granted(10);
        });
        // The lambda reads the field when tapped, not when registered, so after onActivityResult
        // swaps in a new list the preview still shows the current images.
        mAdapterBedroom.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListBedroom, position);
        });
        // After the adapter deletes an item, the count and visibility are recomputed from the
        // field's list. This matches the grid only while the adapter removes from that same list,
        // which is the object passed to its setList.
        mAdapterBedroom.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListBedroom, mRecycleViewBedroom, mTvNumBedroom));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListBedroom, mRecycleViewBedroom, mTvNumBedroom);
        //前厅
        initAdapter(mAdapterHall, mSelectListHall, mRecycleViewHall,mHelperHall );
        // Hall, and each block below it, wires the same three listeners as bedroom, differing only
        // in the list, the views and the code (20 here, up to 70 for type).
        mAdapterHall.setOnAddViewClickListener(() -> {
            //打开前厅的图片选择，20对应请求码2000
            granted(20);
        });
        mAdapterHall.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListHall, position);
        });
        mAdapterHall.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListHall, mRecycleViewHall, mTvNumHall));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListHall, mRecycleViewHall, mTvNumHall);
        //厨房
        initAdapter(mAdapterKitchen, mSelectListKitchen, mRecyclerViewKitchen,mHelperKitchen);
        mAdapterKitchen.setOnAddViewClickListener(() -> {
            //打开厨房的图片选择，30对应请求码3000
            granted(30);
        });
        mAdapterKitchen.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListKitchen, position);
        });
        mAdapterKitchen.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListKitchen, mRecyclerViewKitchen, mTvNumKitchen));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListKitchen, mRecyclerViewKitchen, mTvNumKitchen);

        //卫生间
        initAdapter(mAdapterWashroom, mSelectListWashroom, mRecycleViewWashroom,mHelperWashroom);
        mAdapterWashroom.setOnAddViewClickListener(() -> {
            //打开卫生间的图片选择，40对应请求码4000
            granted(40);
        });
        mAdapterWashroom.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListWashroom, position);
        });
        mAdapterWashroom.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListWashroom, mRecycleViewWashroom, mTvNumWashroom));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListWashroom, mRecycleViewWashroom, mTvNumWashroom);

        //外观
        initAdapter(mAdapterAppearance, mSelectListAppearance, mRecycleViewAppearance,mHelperAppearance);
        mAdapterAppearance.setOnAddViewClickListener(() -> {
            //打开外观的图片选择，50对应请求码5000
            granted(50);
        });
        mAdapterAppearance.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListAppearance, position);
        });
        mAdapterAppearance.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListAppearance, mRecycleViewAppearance, mTvNumAppearance));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListAppearance, mRecycleViewAppearance, mTvNumAppearance);
        //配套设施
        initAdapter(mAdapterFacility, mSelectListFacility, mRecycleViewFacility,mHelperFacility);
        mAdapterFacility.setOnAddViewClickListener(() -> {
            //打开配套设施的图片选择，60对应请求码6000
            granted(60);
        });
        mAdapterFacility.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListFacility, position);
        });
        mAdapterFacility.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListFacility, mRecycleViewFacility, mTvNumFacility));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListFacility, mRecycleViewFacility, mTvNumFacility);
        //房屋类型
        initAdapter(mAdapterType, mSelectListType, mRecycleViewType,mHelperType);
        mAdapterType.setOnAddViewClickListener(() -> {
            //打开房屋类型的图片选择，70对应请求码7000
            granted(70);
        });
        mAdapterType.setOnItemClickListener((position, v) -> {
            //利用List数据保证存在的图片能够正常显示
            openPreview(mSelectListType, position);
        });
        mAdapterType.setOnDeleteViewClickListener(() ->
                handleViewVisible(mSelectListType, mRecycleViewType, mTvNumType));
        //根据传入的图片数量更新显示
        handleViewVisible(mSelectListType, mRecycleViewType, mTvNumType);
    }

    /**
     * Configures one category grid: three columns, at most five images to match the picker's
     * maxSelectNum, and an ItemTouchHelper built on SimpleItemTouchHelperCallback for drag
     * reordering. The list passed in is the one the adapter displays, so callers must pass the
     * category's field.
     */
    private void initAdapter(GridImageAdapter adapter, List<LocalMedia> list,
                             RecyclerView recycleView,ItemTouchHelper helper) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // setList runs before setAdapter so the first layout already shows the passed images.
        adapter.setList(list);
        adapter.setSelectMax(5);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        recycleView.setNestedScrollingEnabled(false);
        //初始化要拖动排序的封装好的类
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        //初始化要实现拖动排序的对象并传入封装类
        helper = new ItemTouchHelper(callback);
        //实现对recycleView的接管
        helper.attachToRecyclerView(recycleView);
    }

    @OnClick({R.id.iv_back_resold_select_img_activity, R.id.tv_add_bedroom_resold_select_img_activity
            ,R.id.tv_add_hall_resold_select_img_activity
            ,R.id.tv_add_kitchen_resold_select_img_activity
            ,R.id.tv_add_washroom_resold_select_img_activity
            ,R.id.tv_add_appearance_resold_select_img_activity
            ,R.id.tv_add_facility_resold_select_img_activity
            ,R.id.tv_add_type_resold_select_img_activity
            ,R.id.tv_save_resold_select_img_activity})
    public void onViewClicked(View view) {
        // The add buttons reuse the codes of the grids' add tiles. Back finishes without setting a
        // result, so the caller receives RESULT_CANCELED and any picks made on this screen are
        // dropped.
        switch (view.getId()) {
            case R.id.iv_back_resold_select_img_activity:
                finish();
                break;
            case R.id.tv_add_bedroom_resold_select_img_activity:
                granted(10);
                break;
            case R.id.tv_add_hall_resold_select_img_activity:
                granted(20);
                break;
            case R.id.tv_add_kitchen_resold_select_img_activity:
                granted(30);
                break;
            case R.id.tv_add_washroom_resold_select_img_activity:
                granted(40);
                break;
            case R.id.tv_add_appearance_resold_select_img_activity:
                granted(50);
                break;
            case R.id.tv_add_facility_resold_select_img_activity:
                granted(60);
                break;
            case R.id.tv_add_type_resold_select_img_activity:
                granted(70);
                break;
            case R.id.tv_save_resold_select_img_activity:
                //进行存储前的必要条件，此处表示必须要至少有一张图片才为true
                canSave = false;
                Intent intent = new Intent();
                // canSave must be reset before this call, because canSaveAndGo only ever sets it
                // to true; its return value is ignored and canSave is read instead.
                canSaveAndGo();
                // These keys match the ones read in getArgs, so passing this result into the next
                // launch restores every category; empty lists are sent too.
                intent.putExtra("bedroom",(Serializable) mSelectListBedroom);
                intent.putExtra("hall",(Serializable) mSelectListHall);
                intent.putExtra("kitchen",(Serializable) mSelectListKitchen);
                intent.putExtra("washroom",(Serializable) mSelectListWashroom);
                intent.putExtra("appearance",(Serializable) mSelectListAppearance);
                intent.putExtra("facility",(Serializable) mSelectListFacility);
                intent.putExtra("type",(Serializable) mSelectListType);
                // For example, with all seven lists empty, canSave stays false, a toast asks for
                // at least one image and the screen stays open. With one kitchen image, RESULT_OK
                // is set with all seven lists and the activity finishes.
                if (canSave) {
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtils.showShort("请至少上传一张图片");
                }

                break;
        }
    }

    /**
     * Checks the seven lists in turn and stops at the first non-empty one. When all are empty,
     * canSave keeps its previous value, which the save click has just set to false.
     */
    private boolean canSaveAndGo() {
        if (mSelectListBedroom.size() != 0||
                mSelectListHall.size() != 0||
                mSelectListKitchen.size() != 0||
                mSelectListWashroom.size() != 0||
                mSelectListAppearance.size() != 0||
                mSelectListFacility.size() != 0||
                mSelectListType.size() != 0) {
            canSave = true;
        }
        return canSave;
    }
    private void getPhotoPermissions(int index) {
        //此处是动态权限获取存储权限，是基于Permission4M的开源权限申请代码
        Permissions4M.get(this).requestForce(true).requestPageType(1)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(index).request();
    }
    //requestCode用于标识调用的位置，需要跟request时候的位置一致
    //根据requestCode打开对应分类的图片选择
    public void granted(int requestCode) {
        // Maps the category code to a picker request code a hundred times larger. For example, 30
        // (kitchen) opens the picker with 3000, which case 3000 of onActivityResult then receives.
        // Codes outside 10 to 70 open nothing.
        switch (requestCode) {
            case 10:
                //卧室
                setPictureSelector(1000, mSelectListBedroom);
                break;
            case 20:
                //前厅
                setPictureSelector(2000, mSelectListHall);
                break;
            case 30:
                //厨房
                setPictureSelector(3000, mSelectListKitchen);
                break;
            case 40:
                //卫生间
                setPictureSelector(4000, mSelectListWashroom);
                break;
            case 50:
                //外观
                setPictureSelector(5000, mSelectListAppearance);
                break;
            case 60:
                //配套设施
                setPictureSelector(6000, mSelectListFacility);
                break;
            case 70:
                //房屋类型
                setPictureSelector(7000, mSelectListType);
                break;
        }
    }

    /**
     * @param requestCode 选择结果在onActivityResult中返回时使用的请求码
     * @param list 已选择的图片，用于回显
     */
    private void setPictureSelector(int requestCode, List<LocalMedia> list) {
        // The category's current list is passed as selectionData, so those images start out
        // checked and the result is the complete new selection, not an addition. maxSelectNum 5
        // matches setSelectMax in initAdapter, so the picker and the grid share a five-image cap.
        // Compression runs asynchronously at quality 60 and skips files under 1 KB, and GIFs are
        // hidden from the gallery.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)//微信风格
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .isPageStrategy(true)// 是否开启分页策略
                .maxSelectNum(5)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isCompress(true) //是否压缩
                .compressQuality(60)//图片压缩后输出质量 0~ 100
                .isGif(false)//是否显示gif图片
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1)//小于1kb的图片不压缩
                .selectionData(list)//传入已选图片
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * Results reach the switch below only for pickers opened by setPictureSelector, whose request
     * codes 1000 to 7000 select the case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves every list and grid unchanged.
        if (resultCode == RESULT_OK) {
            // Each case replaces the field with the returned list rather than editing the old one,
            // which is why setList must be called again. The listeners registered in initImageList
            // read the field, so they see the new list.
            switch (requestCode) {
                case 1000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListBedroom = PictureSelector.obtainMultipleResult(data);
                    //注意此处调用了adapter的setList方法
                    mAdapterBedroom.setList(mSelectListBedroom);
                    // Redraws the whole grid because the list object itself has changed.
                    mAdapterBedroom.notifyDataSetChanged();
                    handleViewVisible(mSelectListBedroom, mRecycleViewBedroom, mTvNumBedroom);
                    break;
                case 2000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListHall = PictureSelector.obtainMultipleResult(data)
                    ;
                    //注意此处调用了adapter的setList方法
                    mAdapterHall.setList(mSelectListHall);
                    mAdapterHall.notifyDataSetChanged();
                    handleViewVisible(mSelectListHall, mRecycleViewHall, mTvNumHall);
                    break;
                case 3000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListKitchen = PictureSelector.obtainMultipleResult(data);
                    //注意此处调用了adapter的setList方法
                    mAdapterKitchen.setList(mSelectListKitchen);
                    mAdapterKitchen.notifyDataSetChanged();
                    handleViewVisible(mSelectListKitchen, mRecyclerViewKitchen, mTvNumKitchen);
                    break;
                case 4000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListWashroom = PictureSelector.obtainMultipleResult(data);
                    //注意此处调用了adapter的setList方法
                    mAdapterWashroom.setList(mSelectListWashroom);
                    mAdapterWashroom.notifyDataSetChanged();
                    handleViewVisible(mSelectListWashroom, mRecycleViewWashroom, mTvNumWashroom);
                    break;
                case 5000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListAppearance = PictureSelector.obtainMultipleResult(data);
                    //注意此处调用了adapter的setList方法
                    mAdapterAppearance.setList(mSelectListAppearance);
                    mAdapterAppearance.notifyDataSetChanged();
                    handleViewVisible(mSelectListAppearance, mRecycleViewAppearance, mTvNumAppearance);
                    break;
                case 6000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListFacility = PictureSelector.obtainMultipleResult(data);
                    //注意此处调用了adapter的setList方法
                    mAdapterFacility.setList(mSelectListFacility);
                    mAdapterFacility.notifyDataSetChanged();
                    handleViewVisible(mSelectListFacility, mRecycleViewFacility, mTvNumFacility);
                    break;
                case 7000:
                    //重新获取数据并更新数据源和适配器
                    mSelectListType = PictureSelector.obtainMultipleResult(data);
                    //注意此处调用了adapter的setList方法
                    mAdapterType.setList(mSelectListType);
                    mAdapterType.notifyDataSetChanged();
                    handleViewVisible(mSelectListType, mRecycleViewType, mTvNumType);
                    break;
            }
        }
    }

    private void openPreview(List<LocalMedia> selectList, int position) {
        // An empty list opens nothing. position is the tapped adapter index and is used as the
        // starting page of the external preview.
        if (selectList.size() > 0) {
            //外部预览，传入点击的position和数据集合
            PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * 根据图片数量统一处理列表和数量提示的显示
     *
     * @param list         当前分类已选择的图片
     * @param recyclerView 需要改变可见性当前使用recycleView
     * @param textView     当前添加了几张图片，对应的文字提示
     */
    private void handleViewVisible(List<LocalMedia> list, RecyclerView recyclerView, TextView textView) {
        // For example, three images show the grid and set the label to 已添加3张. Zero images hide
        // both the grid and its add tile, leaving the category's separate add button as the way to
        // open the picker.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            // The label text is built from the list's size at the moment of the call, so every
            // caller must run this after the list changes.
            recyclerView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("已添加" + list.size() + "张");
        }
    }
}
