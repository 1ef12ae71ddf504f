/*
 * Drives a form for publishing a new resold-house listing or editing an existing one. In new mode
 * it loads option lists from the presenter and sets the end date six months ahead. In edit mode
 * (intent extras "isEdit" and "resoldHouseId") it loads the stored listing and fills every field,
 * picker position and picture list from it. Values collect in paramMap as the user picks options,
 * returns from the detail, picture and location screens (request codes 100, 300 and 500), or
 * presses publish. Publishing validates the form, builds the seven picture path lists on an IO
 * thread (watermarking local non-gif files when the server flag is "1") and hands them to the
 * presenter's upload call. The resulting EventHouseUploadPictureParam then triggers the final
 * publish or edit request.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import zxlt.com.zxlt.mvp.uitls.pictureselector.LocalMediaUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.event.EventHouseUploadPictureParam;
import zxlt.com.zxlt.mvp.event.EventPublishHouseSuccess;
import zxlt.com.zxlt.mvp.house.bean.BearingBean;
import zxlt.com.zxlt.mvp.house.bean.BuildingBean;
import zxlt.com.zxlt.mvp.house.bean.DecorateBean;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.RegionBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldPublishEditBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.DatePublishPopup;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.ImageUtilsNew003;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * 二手房发布界面
 **/

public class ResoldPublishActivity extends BaseMvpActivity<ResoldPublishPresenter>
        implements ResoldPublishContract.ResoldPublishView{

    /**
     * picker1 is the decoration picker and picker2 the building-category picker; each is built on
     * its first tap and only shown again on later taps.
     */
    private OptionsPickerView  picker1;
    private OptionsPickerView  picker2;

    /**
     * Region picker, built lazily on its first tap like picker1 and picker2.
     */
    private OptionsPickerView districtPicker;
    private TimePickerView mTimePickerView;
    /**
     * Date popup created on the first tap of the date row; its listener writes the chosen date to
     * endDate, paramMap "end" and mTvDate.
     */
    private DatePublishPopup mDatePublishPopup;


    /**
     * Index of the building bean marked selected in edit data, used as the picker's starting
     * option; it stays 0 in new mode.
     */
    private int buildingPosition;

    /**
     * Index of the decoration bean marked selected in edit data, used as picker1's starting
     * option; 0 in new mode.
     */
    private int decoratePosition;

    /**
     * Index of the region marked selected in edit data, used as districtPicker's starting option.
     */
    private int regionPosition = 0;

    @BindView(R.id.et_name_resold_publish_activity)
    EditText mEtName;

    @BindView(R.id.tv_building_category_resold_details_activity)
    TextView mTvBuildingCategory;

    @BindView(R.id.et_build_year_resold_details_activity)
    EditText mEtBuildYear;

    @BindView(R.id.tv_fitment_resold_details_activity)
    TextView mTvFitment;

    @BindView(R.id.et_room_resold_publish_activity)
    EditText mEtRoom;

    @BindView(R.id.et_hall_resold_publish_activity)
    EditText mEtHall;

    @BindView(R.id.et_toilet_resold_publish_activity)
    EditText mEtToilet;

    @BindView(R.id.et_area_resold_publish_activity)
    EditText mEtArea;

    @BindView(R.id.et_price_resold_publish_activity)
    EditText mEtPrice;

    @BindView(R.id.tv_district_resold_publish_activity)
    TextView mTvDistrict;

    /**
     * Shows the "address" extra from the location screen or the stored address; publish requires
     * it non-empty and sends its text as "court", while mDetailAddress is sent as "address".
     */
    @BindView(R.id.et_detail_address_resold_publish_activity)
    TextView mEtDetailAddress;

    @BindView(R.id.et_mobile_resold_publish_activity)
    EditText mEtMobile;

    @BindView(R.id.et_contacts_resold_publish_activity)
    EditText mEtContacts;

    /**
     * Visible only when the server's mayAnonymous is "1"; toggling it writes "isAnonymous" as "1"
     * or "0" into paramMap.
     */
    @BindView(R.id.cb_anonymity_resold_publish_activity)
    CheckBox mCbAnonymity;

    @BindView(R.id.tv_date_resold_publish_activity)
    TextView mTvDate;

    /**
     * Hint about pictures; edit mode hides it at once, and each picture result (request 300) shows
     * or hides it from hasPicture().
     */
    @BindView(R.id.tv_tips_resold_publish_activity)
    TextView mTvTips;

    @BindView(R.id.tv_publish_resold_publish_activity)
    SuperTextView mTvPublish;

    /**
     * Option beans from the server carry a selected flag that is "1" for the current choice; the
     * building and decoration pickers rewrite those flags on each pick.
     */
    private List<BuildingBean> mBuildingBeans = new ArrayList<>();
    /**
     * Id of the chosen building category, mirrored in paramMap under "building".
     */
    private String buildingId = "";
    private List<DecorateBean> mDecorateBeans = new ArrayList<>();
    private String fitmentId = "";
    private List<RegionBean> mRegionBeans;
    private List<BearingBean> mBearingBeans;
    private List<TagBean> mTagBeans;
    /**
     * "1" makes the anonymity checkbox visible; watermark "1" turns on watermarking of local
     * images in compressImage.
     */
    private String mayAnonymous;
    private String watermark;

    /**
     * Request fields shared by all callbacks and screens, passed whole to the presenter's publish
     * or edit call; a key the code never puts is absent (longitude and latitude stay out while
     * empty).
     */
    private Map<String, String> paramMap = new HashMap<>();

    /**
     * End date string, also kept in paramMap under "end".
     */
    private String endDate;

    /**
     * Ids of selected tags, appended from edit data and replaced wholesale by the details screen
     * result.
     */
    private List<String> selectTagId = new ArrayList<>();

    /**
     * "1" for anonymous, "0" otherwise, as written to paramMap.
     */
    private String isAnonymous = "0";

    /**
     * Coordinates as strings from edit data or the location screen; empty until one of them
     * supplies values.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * Seven picture lists, one per category; the keys bedroom, hall, kitchen, washroom,
     * appearance, facility and type name them in bundles, in the upload map and in the event
     * message.
     */
    private List<LocalMedia> mSelectListBedroom = new ArrayList<>();

    private List<LocalMedia> mSelectListHall = new ArrayList<>();

    private List<LocalMedia> mSelectListKitchen = new ArrayList<>();

    private List<LocalMedia> mSelectListWashroom = new ArrayList<>();

    private List<LocalMedia> mSelectListAppearance = new ArrayList<>();

    private List<LocalMedia> mSelectListFacility = new ArrayList<>();

    private List<LocalMedia> mSelectListType = new ArrayList<>();

    private ArrayAdapter<String> sugAdapter = null;

    /**
     * Read from the intent; chooses the presenter calls and whether leaving the screen opens
     * HouseMyActivity.
     */
    private boolean isEdit = false;

    /**
     * Listing id used by the edit requests; null when the intent carries no "resoldHouseId".
     */
    private String id = "";

    //编辑
    private String mProperty = "";//权属
    private String mYear = "";//年限
    private String mFee = "";//税费
    private String bearing = "";//朝向
    /**
     * These detail values are kept here as well as in paramMap so the details screen (request 100)
     * reopens with the current values.
     */
    private String floor = "";//所在楼层
    private String totalFloor = "";//总楼层
    private String description = "";//房屋描述
    private String environment = "";//周边环境

    /**
     * Prefix joined with a lowercased file extension to form the MIME type given to edit-mode
     * pictures, e.g. "image" + "/" + "jpg".
     */
    private String image = "image";
    /**
     * Full address from edit data or the location screen's "detailAddress" extra, sent as
     * "address" at publish.
     */
    private String mDetailAddress = "";

    @Override
    protected ResoldPublishPresenter createPresenter() {
        return new ResoldPublishPresenter(this);
    }

    /**
     * Runs on the main thread once pictures are uploaded. The message map is keyed by the same
     * seven category names, and a missing key passes null for that category. paramMap and
     * selectTagId must already be complete, because the publish click filled them before starting
     * the upload; the edit branch also sends id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicture(EventHouseUploadPictureParam event) {
        Map<String, List<String>> message = event.getMessage();
        if (isEdit){
            mPresenter.publishEditResendHouse(id, selectTagId,message.get("bedroom"),
                    message.get("hall"),message.get("kitchen"),
                    message.get("washroom"),message.get("appearance"),
                    message.get("facility"),message.get("type"),paramMap);
        }else {
            mPresenter.publishResoldHouse(selectTagId,message.get("bedroom"),
                    message.get("hall"),message.get("kitchen"),
                    message.get("washroom"),message.get("appearance"),
                    message.get("facility"),message.get("type"),paramMap);
        }

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_resold_house_publish;
    }

    /**
     * Order matters: getArgs sets isEdit and id before the mode check picks which data request to
     * start.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.zx_blue_title_color)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        getArgs();

        if (isEdit){
            mPresenter.getResendPublishEditData(id);
        }else {
            // New listings start non-anonymous; the checkbox listener below overwrites this on
            // every toggle.
            paramMap.put("isAnonymous", isAnonymous);
            mPresenter.getResoldOptionData();
            // Only new listings get a computed end date; edit mode takes "end" from the stored
            // listing.
            initEndDate();
        }

        // If edit data checks the box after this listener is registered, the listener fires too;
        // bindResoldPublishEditData still writes "isAnonymous" directly, so the value does not
        // depend on that order.
        mCbAnonymity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAnonymous = "1";
            } else {
                isAnonymous = "0";
            }
            paramMap.put("isAnonymous", isAnonymous);
        });
    }

    /**
     * Adds 6 to the month field of today's date. Calendar is lenient by default, so month index 9
     * plus 6 = 15 becomes index 3 of the next year, and a day past the target month's length rolls
     * into the following month. The result is stored in endDate and under "end".
     */
    private void initEndDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTime(date);
        calendar.set(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH) + 6, nowDate.get(Calendar.DATE));
        endDate = DateUtils.date2YearMonthDayString(calendar.getTime());
        paramMap.put("end", endDate);
    }


    /**
     * isEdit defaults to false when the extra is absent, which selects new-listing mode.
     */
    private void getArgs() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        id = intent.getStringExtra("resoldHouseId");
    }

    /**
     * Loading hooks are left empty; this screen uses showProgress and dismissProgress instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Only new listings lead on to the user's house list; edits simply close.
     */
    private void naviToHouseMyActivity(){
        if (!isEdit) {
            ActivityUtils.startActivity(HouseMyActivity.class);
        }
    }

    /**
     * Ends the flow like bindPublishResult but posts no EventPublishHouseSuccess.
     */
    @Override
    public void finishPublish() {
        dismissProgress();
        finish();
        naviToHouseMyActivity();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * New-mode option data: stores each option list and the watermark and anonymity flags. Picker
     * start positions are not set, so they stay at 0.
     */
    @Override
    public void bindPublishOptionData(ResoldOptionBean optionBean) {
        ResoldOptionBean.DataBean mResoldOptionBeanData = optionBean.getData();

        mRegionBeans = mResoldOptionBeanData.getRegion();
        mBearingBeans = mResoldOptionBeanData.getBearing();
        mBuildingBeans = mResoldOptionBeanData.getBuilding();
        mDecorateBeans = mResoldOptionBeanData.getDecorate();
        mTagBeans = mResoldOptionBeanData.getTag();
        watermark = mResoldOptionBeanData.getWatermark();
        mayAnonymous = mResoldOptionBeanData.getMayAnonymous();

        if ("1".equals(mayAnonymous)){
            mCbAnonymity.setVisibility(View.VISIBLE);
        }else {
            mCbAnonymity.setVisibility(View.GONE);
        }
    }

    /**
     * Posts EventPublishHouseSuccess for EventBus subscribers before closing the progress dialog
     * and leaving the screen.
     */
    @Override
    public void bindPublishResult(PublishHouseBean requestHouseBean) {
        EventBus.getDefault().post(new EventPublishHouseSuccess());
        dismissProgress();
        naviToHouseMyActivity();
        finish();
    }

    /**
     * Only clears the progress dialog; the form and paramMap stay as they are, so publish can be
     * pressed again.
     */
    @Override
    public void onUploadError() {
        dismissProgress();
    }

    /**
     * Edit mode: fills the form from the stored listing. For each option list, a bean whose
     * selected flag is "1" sets the label, the picker position and the paramMap key; if several
     * are marked, the last one wins, and if none is marked, no key is put for that list.
     */
    @Override
    public void bindResoldPublishEditData(ResoldPublishEditBean editBean) {
        // Hidden without looking at the picture lists; a later picture result (request 300) sets
        // it from hasPicture().
        mTvTips.setVisibility(View.INVISIBLE);
        ResoldPublishEditBean.DataBean mResoldPublishEditBean = editBean.getData();

        mayAnonymous = mResoldPublishEditBean.getMayAnonymous();

        if ("1".equals(mayAnonymous)){
            mCbAnonymity.setVisibility(View.VISIBLE);
        }else {
            mCbAnonymity.setVisibility(View.GONE);
        }


        watermark = mResoldPublishEditBean.getWatermark();
        mBuildingBeans = mResoldPublishEditBean.getBuilding();
        for (int i = 0; i < mBuildingBeans.size(); i++){
            if (!StringUtils.isEmpty(mBuildingBeans.get(i).getSelected()) && "1".equals(mBuildingBeans.get(i).getSelected())){
                mTvBuildingCategory.setText(mBuildingBeans.get(i).getInfo());
                buildingPosition = i;
                buildingId = mBuildingBeans.get(i).getId();
                paramMap.put("building", buildingId);
            }
        }

        mDecorateBeans = mResoldPublishEditBean.getDecorate();
        for (int i = 0; i < mDecorateBeans.size(); i++){
            if (!StringUtils.isEmpty(mDecorateBeans.get(i).getSelected()) && "1".equals(mDecorateBeans.get(i).getSelected())){
                mTvFitment.setText(mDecorateBeans.get(i).getInfo());
                decoratePosition = i;
                fitmentId = mDecorateBeans.get(i).getId();
                paramMap.put("decorate", fitmentId);
            }
        }

        mRegionBeans = mResoldPublishEditBean.getRegion();
        for (int i = 0; i < mRegionBeans.size(); i++){
            // equals on the literal also handles a null selected flag, so no separate empty check
            // is needed here.
            if ("1".equals(mRegionBeans.get(i).getSelected())){
                regionPosition = i;
                mTvDistrict.setText(mRegionBeans.get(i).getInfo());
                paramMap.put("region", mRegionBeans.get(i).getId());
            }
        }

        mEtBuildYear.setText(mResoldPublishEditBean.getBuiltYear());
        mEtContacts.setText(mResoldPublishEditBean.getName());
        mTvDate.setText(mResoldPublishEditBean.getEnd());
        paramMap.put("end", mResoldPublishEditBean.getEnd());

        mBearingBeans = mResoldPublishEditBean.getBearing();
        for (BearingBean bean : mBearingBeans){
            if ("1".equals(bean.getSelected())) {
                paramMap.put("bearing", bean.getId());
            }
        }


        mTagBeans = mResoldPublishEditBean.getTag();
        // Appends the ids of tags marked "1"; the details screen can later replace the whole list.
        for (TagBean bean : mResoldPublishEditBean.getTag()){
            if ("1".equals(bean.getSelected())){
                selectTagId.add(bean.getId());
            }
        }

        mDetailAddress = mResoldPublishEditBean.getAddress();

        mEtName.setText(mResoldPublishEditBean.getTitle());
        mEtRoom.setText(mResoldPublishEditBean.getRoom());
        mEtHall.setText(mResoldPublishEditBean.getHall());
        mEtToilet.setText(mResoldPublishEditBean.getToilet());
        mEtArea.setText(mResoldPublishEditBean.getArea());
        floor = mResoldPublishEditBean.getFloor();
        paramMap.put("floor", floor);
        totalFloor = mResoldPublishEditBean.getTotalFloor();
        paramMap.put("totalFloor", totalFloor);
        mEtPrice.setText(mResoldPublishEditBean.getTotalPrice());
        mEtDetailAddress.setText(mResoldPublishEditBean.getAddress());
        description = mResoldPublishEditBean.getDescription();
        paramMap.put("description", description);
        environment = mResoldPublishEditBean.getEnvironment();
        paramMap.put("environment", environment);
        mEtMobile.setText(mResoldPublishEditBean.getMobile());

        // Checking the box may fire the listener set in initData; the next line puts the stored
        // value into paramMap either way.
        if ("1".equals(mResoldPublishEditBean.getIsAnonymous())){
            mCbAnonymity.setChecked(true);
        }

        paramMap.put("isAnonymous", mResoldPublishEditBean.getIsAnonymous());
        paramMap.put("end", mResoldPublishEditBean.getEnd());

        mProperty = mResoldPublishEditBean.getProperty();
        // mYear takes the built year so the details screen receives it as "buildYear".
        mYear = mResoldPublishEditBean.getBuiltYear();
        mFee = mResoldPublishEditBean.getFee();
        paramMap.put("property", mProperty);
        paramMap.put("fee", mFee);
        // Kept for the location screen, and sent at publish only when non-empty.
        latitude = mResoldPublishEditBean.getLatitude() ;
        longitude = mResoldPublishEditBean.getLongitude();

        // 将已有的网络图片转换为 LocalMedia 以便回显
        for (String url : mResoldPublishEditBean.getRoomImg()){
            // Each stored picture URL becomes a LocalMedia with width and height 0 and a MIME type
            // from its extension, e.g. a URL ending "a.JPG" gives "image/jpg"; a URL without an
            // extension gives "image/".
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListBedroom.add(newLocalMedia);
        }

        for (String url : mResoldPublishEditBean.getHallImg()){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListHall.add(newLocalMedia);
        }

        for (String url : mResoldPublishEditBean.getKitchenImg()){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListKitchen.add(newLocalMedia);
        }

        for (String url : mResoldPublishEditBean.getToiletImg()){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListWashroom.add(newLocalMedia);
        }

        for (String url : mResoldPublishEditBean.getAppearance()){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListAppearance.add(newLocalMedia);
        }

        // Category mapping: room images fill bedroom, toilet images washroom, periphery images
        // facility and plans type, matching the keys later used for upload.
        for (String url : mResoldPublishEditBean.getPeriphery()){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListFacility.add(newLocalMedia);
        }

        for (String url : mResoldPublishEditBean.getPlans()){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();// 文件类型
            LocalMedia newLocalMedia = LocalMediaUtils.create(url, 0, 0, image + "/" + extension);
            mSelectListType.add(newLocalMedia);
        }

    }

    /**
     * Ends the publish flow with a single-button message dialog; whichever handler fires, the
     * screen closes the same way and new listings open HouseMyActivity.
     */
    @Override
    public void needPayDialog(String message) {
        dismissProgress();
        JavaBean javaBean = new JavaBean("", message, "确定", "");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String selectType) {
                naviToHouseMyActivity();
                finish();
            }

            @Override
            public void onRightClick(String selectType) {
                naviToHouseMyActivity();
                finish();
            }
        });
        customDialog.show();
    }

    /**
     * Hides the soft keyboard before any picker or popup appears; the bundle is filled only by the
     * cases that start another screen.
     */
    @OnClick({R.id.tv_building_category_resold_details_activity,
            R.id.tv_publish_resold_publish_activity, R.id.layout_details_info_resold_publish_activity,
            R.id.layout_add_picture_resold_publish_activity, R.id.tv_fitment_resold_details_activity,
            R.id.tv_add_picture_resold_publish_activity, R.id.iv_back_resold_publish_activity,
            R.id.tv_district_resold_publish_activity, R.id.et_detail_address_resold_publish_activity,
            R.id.tv_date_resold_publish_activity, R.id.tv_location_resold_publish_activity})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(ResoldPublishActivity.this);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // 选择建筑类别
            case R.id.tv_building_category_resold_details_activity:
                // Later taps reuse the picker built on the first tap, including the list it was
                // given then.
                if (picker2 != null) {
                    picker2.show();
                    return;
                }
                // options1 indexes mBuildingBeans. The callback sets the label, buildingId and
                // "building", then clears every selected flag and marks the chosen bean, so
                // exactly one bean is flagged "1".
                picker2 = new OptionsPickerBuilder(ResoldPublishActivity.this, (options1, options2, options3, v) -> {
                    String tx = mBuildingBeans.get(options1).getPickerViewText();
                    mTvBuildingCategory.setText(tx);
                    buildingId = mBuildingBeans.get(options1).getId();
                    paramMap.put("building", buildingId);
                    for (BuildingBean bean : mBuildingBeans) {
                        bean.setSelected("0");
                    }
                    mBuildingBeans.get(options1).setSelected("1");
                }).build();
                // Picker rows come from getPickerViewText of each bean; the start option is the
                // edit-mode position, or 0.
                picker2.setPicker(mBuildingBeans, null, null);
                picker2.setSelectOptions(buildingPosition);
                picker2.show();
                break;

            // 检查装修情况
            case R.id.tv_fitment_resold_details_activity:
                if (picker1 != null) {
                    picker1.show();
                    return;
                }
                // Same scheme as the building picker, for mDecorateBeans and the "decorate" key.
                picker1 = new OptionsPickerBuilder(ResoldPublishActivity.this, (options1, options2, options3, v) -> {
                    String tx = mDecorateBeans.get(options1).getPickerViewText();
                    mTvFitment.setText(tx);
                    fitmentId = mDecorateBeans.get(options1).getId();
                    paramMap.put("decorate", fitmentId);
                    for (DecorateBean bean : mDecorateBeans) {
                        bean.setSelected("0");
                    }
                    mDecorateBeans.get(options1).setSelected("1");
                }).build();
                picker1.setPicker(mDecorateBeans, null, null);
                picker1.setSelectOptions(decoratePosition);
                picker1.show();
                break;


            case R.id.tv_date_resold_publish_activity:
                //日期选择器
                if (mDatePublishPopup != null){
                    mDatePublishPopup.showPopupWindow();
                    return;
                }
                // The listener is attached once after the first show, so later shows reuse the
                // same popup and listener.
                mDatePublishPopup = new DatePublishPopup(this);
                mDatePublishPopup.showPopupWindow();
                mDatePublishPopup.setDateCheckListener(end -> {
                    endDate = end;
                    paramMap.put("end", endDate);
                    mTvDate.setText(endDate);
                });
                break;

            // 检查区域
            case R.id.tv_district_resold_publish_activity:
                // Until region options are bound, taps on the district row do nothing.
                if (mRegionBeans == null) {
                    return;
                }
                if (districtPicker != null) {
                    districtPicker.show();
                    return;
                }

                // Unlike the building and decoration pickers, this one changes neither the beans'
                // selected flags nor regionPosition.
                districtPicker = new OptionsPickerBuilder(ResoldPublishActivity.this, (options1, options2, options3, v) -> {
                    String tx = mRegionBeans.get(options1).getPickerViewText();
                    mTvDistrict.setText(tx);
                    paramMap.put("region", mRegionBeans.get(options1).getId());
                }).build();
                districtPicker.setPicker(mRegionBeans, null, null);
                districtPicker.setSelectOptions(regionPosition);
                districtPicker.show();
                break;

            case R.id.layout_details_info_resold_publish_activity:
                // 详细介绍
                bundle.putSerializable("mBearingBeans", (Serializable) mBearingBeans);
                bundle.putString("floor", floor);
                bundle.putString("totalFloor",totalFloor);
                bundle.putString("property", mProperty);
                bundle.putString("buildYear", mYear);
                bundle.putString("fee", mFee);
                bundle.putString("description", description);
                bundle.putString("environment", environment);
                bundle.putSerializable("mTagBeans", (Serializable) mTagBeans);
                ActivityUtils.startActivityForResult(bundle, ResoldPublishActivity.this, ResoldDetailsInfoActivity.class, 100);
                break;

            case R.id.layout_add_picture_resold_publish_activity:
            case R.id.tv_add_picture_resold_publish_activity:
                // Opens the picture screen with request 300, passing all seven lists; case 300
                // replaces them with the returned lists.
                bundle.putSerializable("bedroom", (Serializable) mSelectListBedroom);
                bundle.putSerializable("hall", (Serializable) mSelectListHall);
                bundle.putSerializable("kitchen", (Serializable) mSelectListKitchen);
                bundle.putSerializable("washroom", (Serializable) mSelectListWashroom);
                bundle.putSerializable("appearance", (Serializable) mSelectListAppearance);
                bundle.putSerializable("facility", (Serializable) mSelectListFacility);
                bundle.putSerializable("type", (Serializable) mSelectListType);
                ActivityUtils.startActivityForResult(bundle, ResoldPublishActivity.this, ResoldSelectImgActivity.class, 300);
                break;

            case R.id.et_detail_address_resold_publish_activity:
            case R.id.tv_location_resold_publish_activity:
                // Opens the location screen with request 500, passing the current name and
                // coordinates.
                bundle.putString("title", mEtDetailAddress.getText().toString().trim());
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                ActivityUtils.startActivityForResult(bundle, this, SelectLocationActivity.class, 500);
                break;

            case R.id.iv_back_resold_publish_activity:
                cancelPublishTips();
                break;

            case R.id.tv_publish_resold_publish_activity:
                // The checks run in order; the first failure shows a toast and returns before
                // paramMap changes or the progress dialog appears.
                String name = mEtName.getText().toString().trim();

                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写标题");
                    return;
                }

                // Length counts UTF-16 units, so a 37-character title is rejected while a
                // 36-character one passes.
                if (name.length() > 36){
                    ToastUtils.showShort("标题长度不能超过36个字符");
                    return;
                }

                String buildingCategory = mTvBuildingCategory.getText().toString().trim();
                // The placeholder "请选择" counts as unselected, like empty text.
                if (StringUtils.isEmpty(buildingCategory) || "请选择".equals(buildingCategory)) {
                    ToastUtils.showShort("请选择建筑类别");
                    return;
                }

                String buildingYear = mEtBuildYear.getText().toString().trim();
                if (StringUtils.isEmpty(buildingYear)) {
                    ToastUtils.showShort("请填写建筑年代");
                    return;
                }

                if (StringUtils.isEmpty(mEtRoom.getText().toString().trim())
                        || StringUtils.isEmpty(mEtHall.getText().toString().trim())
                        || StringUtils.isEmpty(mEtToilet.getText().toString().trim())) {
                    ToastUtils.showShort("请填写完整户型信息");
                    return;
                }

                if (StringUtils.isEmpty(mEtArea.getText().toString().trim())) {
                    ToastUtils.showShort("请填写面积");
                    return;
                }

                String fitment = mTvFitment.getText().toString().trim();
                if (StringUtils.isEmpty(fitment) || "请选择".equals(fitment)) {
                    ToastUtils.showShort("请选择装修类别");
                    return;
                }

                if (StringUtils.isEmpty(mEtPrice.getText().toString().trim())) {
                    ToastUtils.showShort("请填写总价");
                    return;
                }

                String district = mTvDistrict.getText().toString().trim();
                if (StringUtils.isEmpty(district) || "请选择".equals(district)) {
                    ToastUtils.showShort("请选择区域");
                    return;
                }

                if (StringUtils.isEmpty(mEtDetailAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请正确填写小区名称或详细地址");
                    return;
                }

                // Only trimmed lengths 7, 8 and 11 pass, e.g. "1234567" passes and a 9-character
                // entry fails; the characters themselves are not checked.
                if (mEtMobile.getText().toString().trim().length() != 7
                        && mEtMobile.getText().toString().trim().length() != 8
                        && mEtMobile.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请填写正确手机号");
                    return;
                }

                // At least one of the seven picture lists must be non-empty.
                if (!hasPicture()) {
                    ToastUtils.showShort("至少上传一张");
                    return;
                }
                // Shown before the background work; onFail, onUploadError, bindPublishResult,
                // finishPublish, needPayDialog and onDestroy each dismiss it.
                showProgress("发布中，请稍候......");
                paramMap.put("title",name);
                paramMap.put("builtYear", mEtBuildYear.getText().toString().trim());
                paramMap.put("room", mEtRoom.getText().toString().trim());
                paramMap.put("hall", mEtHall.getText().toString().trim());
                paramMap.put("toilet", mEtToilet.getText().toString().trim());
                paramMap.put("area", mEtArea.getText().toString().trim());
                paramMap.put("totalPrice", mEtPrice.getText().toString().trim());
                // "address" takes the full address in mDetailAddress, and "court" takes the
                // visible name text.
                paramMap.put("address", mDetailAddress);
                paramMap.put("court", mEtDetailAddress.getText().toString().trim());
                // Coordinates are put only when non-empty, so an empty value never replaces one
                // already in paramMap.
                if (!StringUtils.isEmpty(longitude)){
                    paramMap.put("longitude", longitude);
                }

                if (!StringUtils.isEmpty(latitude)){
                    paramMap.put("latitude", latitude);
                }


                paramMap.put("mobile", mEtMobile.getText().toString().trim());
                paramMap.put("name", mEtContacts.getText().toString().trim());

                //上传发布信息
                Map<String, List<String>> uploadPictureParams = new HashMap<>();
                // Watermarking decodes and re-encodes bitmaps, so the path lists are built in
                // doInBackground on an IO thread. blankj's ThreadUtils then runs onSuccess on the
                // main thread, where the mode picks the upload call. The map is written only in
                // the background step, before onSuccess reads it.
                ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
                    @Override
                    public String doInBackground() {
                        uploadPictureParams.put("bedroom", getSelectPath(mSelectListBedroom));
                        uploadPictureParams.put("hall", getSelectPath(mSelectListHall));
                        uploadPictureParams.put("kitchen", getSelectPath(mSelectListKitchen));
                        uploadPictureParams.put("washroom", getSelectPath(mSelectListWashroom));
                        uploadPictureParams.put("appearance", getSelectPath(mSelectListAppearance));
                        uploadPictureParams.put("facility", getSelectPath(mSelectListFacility));
                        uploadPictureParams.put("type", getSelectPath(mSelectListType));
                        return null;
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isEdit){
                            mPresenter.uploadEditPicture(uploadPictureParams);
                        }else {
                            mPresenter.uploadPicture(uploadPictureParams);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }

                    // Any failure in the bitmap work closes the progress dialog, shows a toast,
                    // and sends nothing.
                    @Override
                    public void onFail(Throwable t) {
                        dismissProgress();
                        showMessage("图片处理失败");
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Maps each LocalMedia to its compress path, keeping the list order, then hands the paths to
     * compressImage; an empty list gives an empty list.
     */
    private List<String> getSelectPath(List<LocalMedia> list) {
        List<String> newLocalMedia = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            newLocalMedia.add(localMedia.getCompressPath());
        }
        return compressImage(newLocalMedia);
    }

    /**
     * True as soon as any one of the seven category lists holds a picture.
     */
    private boolean hasPicture(){
        return mSelectListBedroom.size() > 0 || mSelectListType.size() > 0 || mSelectListFacility.size() > 0
                || mSelectListAppearance.size() > 0 || mSelectListWashroom.size() > 0 || mSelectListKitchen.size() > 0
                || mSelectListHall.size() > 0;
    }

    /**
     * Only RESULT_OK results are read, so a cancelled screen leaves the form as it was; each case
     * replaces its fields wholesale with the returned extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Bearing, floors, property, fee, description and environment go to both the
                    // fields and paramMap; selectTagId is replaced by the returned list, or null
                    // if the extra is missing.
                    mBearingBeans = (List<BearingBean>) data.getSerializableExtra("mBearingBeans");
                    bearing = data.getStringExtra("bearing");
                    paramMap.put("bearing", bearing);
                    floor = data.getStringExtra("floor");
                    totalFloor = data.getStringExtra("totalFloor");
                    paramMap.put("floor", floor);
                    paramMap.put("totalFloor", totalFloor);
                    mProperty = data.getStringExtra("property");
                    paramMap.put("property", mProperty);
                    mFee = data.getStringExtra("fee");
                    paramMap.put("fee", mFee);
                    description = data.getStringExtra("description");
                    environment = data.getStringExtra("environment");
                    paramMap.put("description", description);
                    paramMap.put("environment", environment);
                    mTagBeans = (List<TagBean>) data.getSerializableExtra("mTagBeans");
                    selectTagId = data.getStringArrayListExtra("selectTagId");
                    break;

                case 300:
                    // 图片选择结果回调
                    mSelectListBedroom = (List<LocalMedia>) data.getSerializableExtra("bedroom");
                    mSelectListHall = (List<LocalMedia>) data.getSerializableExtra("hall");
                    mSelectListKitchen = (List<LocalMedia>) data.getSerializableExtra("kitchen");
                    mSelectListWashroom = (List<LocalMedia>) data.getSerializableExtra("washroom");
                    mSelectListAppearance = (List<LocalMedia>) data.getSerializableExtra("appearance");
                    mSelectListFacility = (List<LocalMedia>) data.getSerializableExtra("facility");
                    mSelectListType = (List<LocalMedia>) data.getSerializableExtra("type");
                    if (hasPicture()){
                        mTvTips.setVisibility(View.INVISIBLE);
                    }else {
                        mTvTips.setVisibility(View.VISIBLE);
                    }
                    break;

                case 500:
                    //位置和小区
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    Log.i("houselog", "latitude: " + latitude);
                    Log.i("houselog","longitude: " + longitude);
                    mEtDetailAddress.setText(data.getStringExtra("address"));
                    mDetailAddress = data.getStringExtra("detailAddress");
                    break;
                default:
                    break;
            }
        }
    }

    // 监听点击返回事件
    @Override
    public void onBackPressed() {
        // The system back key and the back icon both go through the same confirmation dialog.
        cancelPublishTips();
    }

    /**
     * The left button (确定) finishes and discards the form; the right button's handler does nothing
     * here.
     */
    private void cancelPublishTips() {
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String selectType) {
                finish();
            }

            @Override
            public void onRightClick(String selectType) {

            }
        });
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still shown, for example when the activity finishes from a
        // dialog path.
        dismissProgress();
    }

    /**
     * 本地非 gif 图片在需要时添加水印
     * @param defaultPathList 原图路径集合
     */
    private List<String> compressImage(List<String> defaultPathList) {
        PathUtils.getExternalAppDataPath();

        List<String> targetPath  =  new ArrayList<>();
        for (String defaultPath : defaultPathList){
            if (defaultPath.toLowerCase().endsWith(".gif") || defaultPath.startsWith("http://") || defaultPath.startsWith("https://")){
                targetPath.add(defaultPath);
            }else{
                if ("1".equals(watermark)){
                    targetPath.add(getAddWatermarkImagePath(defaultPath));
                }else {
                    targetPath.add(defaultPath);
                }
            }
        }
        return targetPath;
    }

    /**
     * Picks watermark assets by image size. The bounds-only decode reads outWidth and outHeight
     * without loading pixels, and the shorter side selects the tier: 300–500, 501–700, or the
     * largest tier for everything else, including sides under 300. For example, 600x800 gives 600,
     * the middle tier, and 1080x1920 gives 1080, the last tier.
     */
    private String getAddWatermarkImagePath(String path){
        Bitmap imgWatermark ;
        Bitmap recourseBmp ;
        Bitmap iconBmp;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 只请求图片边框
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;// 读取图片内容
        int short_length = 0;
        if (opts.outWidth>=opts.outHeight){
            short_length=opts.outHeight;
        }else {
            short_length=opts.outWidth;
        }
        // Second decode loads the full pixels that the watermark is drawn onto.
        recourseBmp= BitmapFactory.decodeFile(path);
        String savePath;
        if(short_length >=300&&short_length <=500){
            // Assets come from the first true flag, IS_ZXLT then IS_DTM, with a third set for
            // neither.
            if (Configuration.IS_ZXLT){
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_35_zxlt);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_zxlt);
            }else if (Configuration.IS_DTM){
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark35_dtm);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_dtm);
            }else {
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_35_mc);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_mc);
            }
            //创建左上角水印
            savePath=getWatermarkImagePath(recourseBmp, imgWatermark,iconBmp,(opts.outWidth/4) - (imgWatermark.getWidth()/2),(opts.outHeight/4) - (imgWatermark.getHeight()/2),10,15,14);
        }else if (short_length >=501&&short_length <=700){
            if (Configuration.IS_ZXLT){
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_40_zxlt);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_zxlt);
            }else if (Configuration.IS_DTM){
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark57_dtm);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_dtm);
            }else {
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_40_mc);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_mc);
            }
            savePath=getWatermarkImagePath(recourseBmp, imgWatermark,iconBmp,(opts.outWidth/4) - (imgWatermark.getWidth()/2),(opts.outHeight/4) - (imgWatermark.getHeight()/2),20,20,18);
        }else{
            if (Configuration.IS_ZXLT){
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_50_zxlt);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_zxlt);
            }else if (Configuration.IS_DTM){
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark79_dtm);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_dtm);
            }else {
                imgWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_50_mc);
                iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_mc);
            }
            savePath=getWatermarkImagePath(recourseBmp, imgWatermark,iconBmp,(opts.outWidth/4) - (imgWatermark.getWidth()/2),(opts.outHeight/4) - (imgWatermark.getHeight()/2),20,24,20);
        }
        return savePath;
    }

    /**
     * Returns the saved path for one image. The IS_DTM branch stamps imgWatermark at x 0 and y 0,
     * h/3−10 and h/3*2−10 (height 900 gives 0, 290 and 590), and the tilt and cursor arguments are
     * not used there. The IS_ZXLT branch puts the tilted mark at tiltX, tiltY and the icon in the
     * bottom-right corner with margin cursor1 on both axes. Otherwise the cached "cityName" string
     * is drawn in white at cursor2, cursor3.
     */
    private String getWatermarkImagePath(Bitmap recourseBmp, Bitmap imgWatermark,Bitmap iconBmp, int tiltX,int tiltY, int cursor1, int cursor2, int cursor3){
        String saveImagePath;
        if (Configuration.IS_DTM) {
            Bitmap b1 = ImageWatermarkUtil.createWaterMaskLeftTop(this, recourseBmp, imgWatermark,0,0);
            Bitmap b2 = ImageWatermarkUtil.createWaterMaskLeftTop(this, b1, imgWatermark,0,(recourseBmp.getHeight()/3) - 10);
            Bitmap b3 = ImageWatermarkUtil.createWaterMaskLeftTop(this, b2, imgWatermark,0,(recourseBmp.getHeight()/3*2) - 10);
            saveImagePath = ImageUtilsNew003.getIntance().saveBitmap(this, b3);
        }else if(Configuration.IS_ZXLT){
            Bitmap b1 = ImageWatermarkUtil.createWaterMaskLeftTop(this, recourseBmp, imgWatermark,tiltX,tiltY);
            Bitmap b2 = ImageWatermarkUtil.createWaterMaskRightBottom(this, b1, iconBmp, cursor1,cursor1);
            saveImagePath = ImageUtilsNew003.getIntance().saveBitmap(this, b2);
        }else {
            Bitmap b1 = ImageWatermarkUtil.addTextWatermark(recourseBmp,cursor2,cursor3, SPUtils.getInstance().getString("cityName"), ContextCompat.getColor(this, R.color.white));
            saveImagePath = ImageUtilsNew003.getIntance().saveBitmap(this, b1);
        }
        return saveImagePath;

    }

}
