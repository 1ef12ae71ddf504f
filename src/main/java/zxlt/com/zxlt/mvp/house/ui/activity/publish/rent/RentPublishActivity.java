/*
 * Runs a form for publishing a rental listing, or for editing one, and sends the listing through
 * the presenter in two steps. initData either asks the presenter for option lists or loads an
 * existing listing; the replies, bindPublishOptionData and bindRentPublishEditData, fill the
 * picker lists, the views and the shared paramMap. Pickers, the anonymity checkbox, the date popup
 * and the results of three child screens (request codes 100, 300 and 500) keep writing into
 * paramMap and the seven photo lists. On publish, the form is validated and its text is copied
 * into paramMap. A path map for the seven photo categories is then built on an IO thread and
 * handed to uploadPicture or uploadEditPicture. The EventHouseUploadPictureParam that comes back
 * triggers publishRentHouse or putlishEditRentHouse, whose outcome ends the screen or dismisses
 * the progress.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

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
import com.blankj.utilcode.util.LogUtils;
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
import zxlt.com.zxlt.mvp.house.bean.DecorateBean;
import zxlt.com.zxlt.mvp.house.bean.FacilityBean;
import zxlt.com.zxlt.mvp.house.bean.ModeBean;
import zxlt.com.zxlt.mvp.house.bean.PeriodBean;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.RegionBean;
import zxlt.com.zxlt.mvp.house.bean.RentOptionBean;
import zxlt.com.zxlt.mvp.house.bean.RentPublishEditBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.DatePublishPopup;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldSelectImgActivity;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.ImageUtilsNew003;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * Serves as the presenter's view: the presenter calls back into bindPublishOptionData,
 * bindRentPublishEditData, bindPublishResult, finishPublish, needPayDialog and onUploadError.
 */
public class RentPublishActivity extends BaseMvpActivity<RentPublishPresenter> implements RentPublishContract.RentPublishView {

    @BindView(R.id.et_name_rent_publish_activity)
    EditText mEtName;
    @BindView(R.id.tv_style_rent_publish_activity)
    TextView mTvStyle;
    @BindView(R.id.et_room_rent_publish_activity)
    EditText mEtRoom;
    @BindView(R.id.et_hall_rent_publish_activity)
    EditText mEtHall;
    @BindView(R.id.et_toilet_rent_publish_activity)
    EditText mEtToilet;
    @BindView(R.id.et_area_rent_publish_activity)
    EditText mEtArea;
    @BindView(R.id.tv_decorate_rent_details_activity)
    TextView mTvDecorate;
    @BindView(R.id.et_price_rent_publish_activity)
    EditText mEtPrice;
    @BindView(R.id.tv_district_rent_publish_activity)
    TextView mTvDistrict;
    @BindView(R.id.et_detail_address_rent_publish_activity)
    TextView mEtDetailAddress;
    @BindView(R.id.et_mobile_rent_publish_activity)
    EditText mEtMobile;
    @BindView(R.id.cb_anonymity_rent_publish_activity)
    CheckBox mCbAnonymity;
    @BindView(R.id.tv_date_rent_publish_activity)
    TextView mTvDate;
    @BindView(R.id.et_contacts_resold_publish_activity)
    EditText mEtContacts;
    @BindView(R.id.tv_publish_rent_publish_activity)
    SuperTextView mTvPublish;
    @BindView(R.id.tv_tips_rent_publish_activity)
    TextView mTvTips;
    @BindView(R.id.tv_location_rent_publish_activity)
    SuperTextView mTvLocation;
    /**
     * Each picker is built on first use and then reused, so its option list and starting selection
     * are fixed at build time.
     */
    private OptionsPickerView modePicker;
    private OptionsPickerView districtPicker;
    private List<RegionBean> mRegionBeans;
    private OptionsPickerView picker3;
    private TimePickerView mTimePickerView;
    private List<ModeBean> mModeBeans;
    private List<TagBean> mTagBeans;
    private List<FacilityBean> mSupportSuiteBeans;
    /**
     * Request parameters gathered from every picker, checkbox, child-screen result and edit-data
     * load. They are sent whole at publish, and a later put under the same key replaces the
     * earlier value.
     */
    private Map<String, String> paramMap = new HashMap<>();
    private List<String> tags = new ArrayList();
    private List<String> tagsId = new ArrayList();
    /**
     * Ids of the chosen tags. The edit-data load appends to this list, and result 100 replaces it
     * with the list returned by the details screen.
     */
    private List<String> selectTagId = new ArrayList<>();
    private List<String> supportSuite = new ArrayList();
    private List<String> supportSuiteId = new ArrayList();
    /**
     * Ids of the chosen facility items. It follows the same rules as selectTagId.
     */
    private List<String> selectSupportSuiteId = new ArrayList<>();
    /**
     * Holds "1" when the checkbox is checked and "0" otherwise; initListener keeps it equal to
     * paramMap["isAnonymous"].
     */
    private String isAnonymous = "0";
    /**
     * Longitude and latitude stay empty until the location result (500) or the edit data sets
     * them. Publish only copies them into paramMap when they are non-empty.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Seven photo categories. The picker screen (300) and the edit data fill them, and each list's
     * key here matches the key used in the bundle, in the path map and in the upload event.
     */
    private List<LocalMedia> mSelectListBedroom = new ArrayList<>();
    private List<LocalMedia> mSelectListHall = new ArrayList<>();
    private List<LocalMedia> mSelectListKitchen = new ArrayList<>();
    private List<LocalMedia> mSelectListWashroom = new ArrayList<>();
    private List<LocalMedia> mSelectListAppearance = new ArrayList<>();
    private List<LocalMedia> mSelectListFacility = new ArrayList<>();
    private List<LocalMedia> mSelectListType = new ArrayList<>();
    /**
     * The option data or edit data sets this. When it equals "1", local non-GIF photos are
     * watermarked before upload.
     */
    private String watermark;
    private ArrayAdapter<String> sugAdapter = null;

    @OnClick({R.id.iv_back_rent_publish_activity, R.id.et_detail_address_rent_publish_activity,
            R.id.layout_add_picture_rent_publish_activity, R.id.tv_decorate_rent_details_activity,
            R.id.tv_location_rent_publish_activity, R.id.tv_date_rent_publish_activity,
            R.id.tv_style_rent_publish_activity, R.id.tv_district_rent_publish_activity,
            R.id.tv_add_picture_rent_publish_activity, R.id.layout_details_info_rent_publish_activity,
            R.id.tv_publish_rent_publish_activity})
    public void onViewClicked(View view) {
        // Hides the keyboard for every button, so a picker or dialog is not half covered by it.
        KeyboardUtils.hideSoftInput(this);
        // Only the navigation branches fill this bundle; the other branches ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The checks run in order, and the first failure shows a toast and returns before the
            // progress is shown or paramMap is touched.
            case R.id.tv_publish_rent_publish_activity:
                String name = mEtName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写标题");
                    return;
                }
                // The length is counted in chars after trimming, so a 37-character title is
                // rejected and a 36-character one passes.
                if (name.length() > 36) {
                    ToastUtils.showShort("标题长度不能超过36个字符");
                    return;
                }
                // The placeholder text "请选择" counts as no choice, just like empty text.
                if (StringUtils.isEmpty(mTvStyle.getText().toString().trim())
                        || "请选择".equals(mTvStyle.getText().toString().trim())) {
                    ToastUtils.showShort("请选择方式");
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
                if (StringUtils.isEmpty(mTvDecorate.getText().toString().trim())
                        || "请选择".equals(mTvDecorate.getText().toString().trim())) {
                    ToastUtils.showShort("请选择装修类型");
                    return;
                }
                if (StringUtils.isEmpty(mEtPrice.getText().toString().trim())) {
                    ToastUtils.showShort("请填写租金");
                    return;
                }
                if (StringUtils.isEmpty(mTvDistrict.getText().toString().trim())
                        || "请选择".equals(mTvDistrict.getText().toString().trim())) {
                    ToastUtils.showShort("请选择区域");
                    return;
                }
                if (StringUtils.isEmpty(mEtDetailAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请正确填写小区名称或详细地址");
                    return;
                }
                // Only the length is checked: 7, 8 or 11 characters after trimming pass, so
                // "12345678" passes and a 10-character entry shows the toast.
                if (mEtMobile.getText().toString().trim().length() != 7
                        && mEtMobile.getText().toString().trim().length() != 8
                        && mEtMobile.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请填写正确手机号");
                    return;
                }
                // At least one of the seven photo lists must be non-empty; see hasPicture.
                if (!hasPicture()) {
                    ToastUtils.showShort("至少上传一张");
                    return;
                }

                // This progress is dismissed by finishPublish, bindPublishResult, onUploadError,
                // needPayDialog, the path task's onFail or onDestroy.
                showProgress("发布中，请稍候......");

                // These puts overwrite any earlier values under the same keys. Keys set earlier
                // (mode, region, decorate, end, isAnonymous, bearing, floor and others) stay in
                // the map.
                paramMap.put("title", name);
                paramMap.put("room", mEtRoom.getText().toString().trim());
                paramMap.put("hall", mEtHall.getText().toString().trim());
                paramMap.put("toilet", mEtToilet.getText().toString().trim());
                paramMap.put("area", mEtArea.getText().toString().trim());
                paramMap.put("price", mEtPrice.getText().toString().trim());
                // "court" takes the visible address text, while "address" takes mDetailAddress,
                // which only the location result or the edit data sets.
                paramMap.put("court", mEtDetailAddress.getText().toString().trim());
                paramMap.put("address", mDetailAddress);
                if (!StringUtils.isEmpty(longitude)) {
                    paramMap.put("longitude", longitude);
                }
                if (!StringUtils.isEmpty(latitude)) {
                    paramMap.put("latitude", latitude);
                }
                paramMap.put("mobile", mEtMobile.getText().toString().trim());
                paramMap.put("name", mEtContacts.getText().toString().trim());

                // doInBackground fills this map on the IO thread, and onSuccess reads it only
                // after that has finished.
                Map<String, List<String>> map = new HashMap<>();
                // The photo work decodes and re-saves bitmaps when watermarking is on, so it runs
                // off the main thread; ThreadUtils delivers onSuccess and onFail back on the main
                // thread.
                ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {

                    @Override
                    public String doInBackground() {
                        // Each key here must match the keys onUploadPicture reads back from the
                        // event message.
                        map.put("bedroom", getSelectPath(mSelectListBedroom));
                        map.put("hall", getSelectPath(mSelectListHall));
                        map.put("kitchen", getSelectPath(mSelectListKitchen));
                        map.put("washroom", getSelectPath(mSelectListWashroom));
                        map.put("appearance", getSelectPath(mSelectListAppearance));
                        map.put("facility", getSelectPath(mSelectListFacility));
                        map.put("type", getSelectPath(mSelectListType));
                        // The result value is not used; the filled map is the output.
                        return null;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The edit flag chooses the presenter method; the uploaded paths come back
                        // later through onUploadPicture.
                        if (isEdit) {
                            mPresenter.uploadEditPicture(map);
                        } else {
                            mPresenter.uploadPicture(map);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    // A decode or save failure ends the flow here. The progress is dismissed so
                    // the user can tap publish again.
                    @Override
                    public void onFail(Throwable t) {
                        LogUtils.e(t);
                        dismissProgress();
                        ToastUtils.showShort("图片处理失败，请重试");
                    }
                });
                break;
            case R.id.iv_back_rent_publish_activity:
                cancelPublishTips();
                break;
            case R.id.tv_add_picture_rent_publish_activity:
            case R.id.layout_add_picture_rent_publish_activity:
                // The current lists go to the picker screen so it opens with the existing choices;
                // result 300 replaces all seven lists.
                bundle.putSerializable("bedroom", (Serializable) mSelectListBedroom);
                bundle.putSerializable("hall", (Serializable) mSelectListHall);
                bundle.putSerializable("kitchen", (Serializable) mSelectListKitchen);
                bundle.putSerializable("washroom", (Serializable) mSelectListWashroom);
                bundle.putSerializable("appearance", (Serializable) mSelectListAppearance);
                bundle.putSerializable("facility", (Serializable) mSelectListFacility);
                bundle.putSerializable("type", (Serializable) mSelectListType);
                ActivityUtils.startActivityForResult(bundle, RentPublishActivity.this, ResoldSelectImgActivity.class, 300);
                break;
            // The details screen receives the current option lists and texts. Result 100 brings
            // back its edits, which replace these fields.
            case R.id.layout_details_info_rent_publish_activity:
                bundle.putSerializable("bearingBeans", (Serializable) mBearingBeans);
                bundle.putSerializable("decorateBeans", (Serializable) mDecorateBeans);
                bundle.putString("floor", floor);
                bundle.putString("totalFloor", totalFloor);
                bundle.putString("description", description);
                bundle.putString("environment", environment);
                bundle.putSerializable("mSupportSuiteBeans", (Serializable) mSupportSuiteBeans);
                bundle.putSerializable("mTagBeans", (Serializable) mTagBeans);
                ActivityUtils.startActivityForResult(bundle, RentPublishActivity.this, RentDetailsInfoActivity.class, 100);
                break;
            // Tapping the address text or the location button both open the location screen,
            // seeded with the current text and coordinates; result 500 carries the choice back.
            case R.id.et_detail_address_rent_publish_activity:
            case R.id.tv_location_rent_publish_activity:
                bundle.putString("title", mEtDetailAddress.getText().toString().trim());
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                ActivityUtils.startActivityForResult(bundle, RentPublishActivity.this, SelectLocationActivity.class, 500);
                break;
            case R.id.tv_style_rent_publish_activity: //方式
                // Once built, the picker is shown again as is, so a later change to mModeBeans
                // does not reach it.
                if (modePicker != null) {
                    modePicker.show();
                    break;
                }
                // Option index options1 maps back to a ModeBean: its text goes to the view and its
                // id to paramMap["mode"].
                modePicker = new OptionsPickerBuilder(RentPublishActivity.this, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String mode = mModeBeans.get(options1).getPickerViewText();
                    mTvStyle.setText(mode);
                    paramMap.put("mode", mModeBeans.get(options1).getId());
                })
                        .build();
                modePicker.setPicker(mModeBeans, null, null);
                // modePosition starts at 0, or is the selected index from the edit data, and it is
                // only applied here when the picker is first built.
                modePicker.setSelectOptions(modePosition);
                //弹出选择器
                modePicker.show();
                break;
            case R.id.tv_district_rent_publish_activity: //区域
                // A tap before the option data or edit data arrives does nothing, and no picker is
                // built.
                if (mRegionBeans == null) {
                    break;
                }
                if (districtPicker != null) {
                    districtPicker.show();
                    break;
                }
                districtPicker = new OptionsPickerBuilder(RentPublishActivity.this, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String region = mRegionBeans.get(options1).getPickerViewText();
                    mTvDistrict.setText(region);
                    paramMap.put("region", mRegionBeans.get(options1).getId());
                })
                        .build();
                districtPicker.setPicker(mRegionBeans, null, null);
                districtPicker.setSelectOptions(regionPosition);
                //弹出选择器
                districtPicker.show();
                break;
            case R.id.tv_decorate_rent_details_activity: //装修类型
                if (picker3 != null) {
                    picker3.show();
                    break;
                }
                // The decorate choice is kept both in the decorate field and in
                // paramMap["decorate"].
                picker3 = new OptionsPickerBuilder(RentPublishActivity.this, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String region = mDecorateBeans.get(options1).getPickerViewText();
                    mTvDecorate.setText(region);
                    decorate = mDecorateBeans.get(options1).getId();
                    paramMap.put("decorate", decorate);
                })
                        .build();
                picker3.setPicker(mDecorateBeans, null, null);
                picker3.setSelectOptions(decoratePosition);
                //弹出选择器
                picker3.show();
                break;
            case R.id.tv_date_rent_publish_activity:
                // The popup is created once. Its listener is set right after the first show, so a
                // picked date replaces the default end date in paramMap.
                if (mDatePublishPopup != null) {
                    mDatePublishPopup.showPopupWindow();
                    break;
                }
                mDatePublishPopup = new DatePublishPopup(this);
                mDatePublishPopup.showPopupWindow();
                mDatePublishPopup.setDateCheckListener(endDate -> {
                    RentPublishActivity.this.endDate = endDate;
                    mTvDate.setText(endDate);
                    paramMap.put("end", this.endDate);
                });
                break;
        }
    }

    private List<String> compressImage(List<String> selectList) {
        PathUtils.getExternalAppDataPath();
        List<String> newList = new ArrayList<>();
        for (String imagePath : selectList) {
            LogUtils.i("imagePath:" + imagePath);
            if (imagePath.toLowerCase().endsWith(".gif") || imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                newList.add(imagePath);
            } else {
                if ("1".equals(watermark)) {
                    newList.add(getAddWatermarkImagePath(imagePath));
                } else {
                    newList.add(imagePath);
                }
            }
        }
        return newList;
    }

    /**
     * Reads the bounds first to size the watermark by the shorter side of the image. Shorter
     * sides of 300–500 and 501–700 get their own logo and padding sets; every other size,
     * including images under 300, uses the third set.
     */
    private String getAddWatermarkImagePath(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // After this decode only outWidth and outHeight are filled; the flag is reset so the next
        // decode loads pixels.
        options.inJustDecodeBounds = true;//为true的时候不会真正加载图片，而是得到图片的宽高信息。
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        //取图片宽高中的较小值
        int shortSide = 0;
        // Uses the smaller side: a 1080×720 image gives 720, which falls outside both ranges and
        // uses the largest logo set.
        if (options.outWidth >= options.outHeight) {
            shortSide = options.outHeight;
        } else {
            shortSide = options.outWidth;
        }
        // The full bitmap is decoded only here, after the size has picked the logo set.
        Bitmap src = BitmapFactory.decodeFile(imagePath);

        String newImagePath;
        if (shortSide >= 300 && shortSide <= 500) {

            Bitmap logo;
            Bitmap logo35;
            // The Configuration flags pick the drawable set, with IS_ZXLT checked first and IS_DTM
            // second. If neither is set, the third set is used.
            if (Configuration.IS_ZXLT) {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_35_zxlt);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_zxlt);
            } else if (Configuration.IS_DTM) {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark35_dtm);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_dtm);
            } else {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_35_mc);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_mc);
            }
            // The tilted logo's centre is placed at a quarter of the width and height. For
            // example, width 400 and a logo 100 wide give x = 100 − 50 = 50.
            newImagePath = getWatermarkImagePath(src, logo35, logo, (options.outWidth / 4) - (logo35.getWidth() / 2), (options.outHeight / 4) - (logo35.getHeight() / 2), 10, 15, 14);
        } else if (shortSide >= 501 && shortSide <= 700) {

            Bitmap logo;
            Bitmap logo35;
            if (Configuration.IS_ZXLT) {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_40_zxlt);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_zxlt);
            } else if (Configuration.IS_DTM) {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark57_dtm);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_dtm);
            } else {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_40_mc);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_mc);
            }
            // The last three arguments are the corner padding, text size and text margin for this
            // size band. Each band passes its own set.
            newImagePath = getWatermarkImagePath(src, logo35, logo, (options.outWidth / 4) - (logo35.getWidth() / 2), (options.outHeight / 4) - (logo35.getHeight() / 2), 20, 20, 18);
        } else {

            Bitmap logo;
            Bitmap logo35;
            if (Configuration.IS_ZXLT) {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_50_zxlt);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_zxlt);
            } else if (Configuration.IS_DTM) {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark79_dtm);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_dtm);
            } else {
                logo35 = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_50_mc);
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_mc);
            }
            newImagePath = getWatermarkImagePath(src, logo35, logo, (options.outWidth / 4) - (logo35.getWidth() / 2), (options.outHeight / 4) - (logo35.getHeight() / 2), 20, 24, 20);
        }
        return newImagePath;
    }

    /**
     * Draws the watermark onto src and saves the result, returning the saved path. IS_DTM is
     * checked before IS_ZXLT here, which is the reverse of getAddWatermarkImagePath's drawable
     * choice. If neither flag is set, a text watermark is drawn instead of the logos.
     */
    private String getWatermarkImagePath(Bitmap src, Bitmap logo35, Bitmap logo, int logoX, int logoY, int cornerPadding, int textSize, int textMargin) {
        Bitmap newBitmap;
        String newImagePath;
        if (Configuration.IS_DTM) {
            // three tilted logos stacked down the left side
            newBitmap = ImageWatermarkUtil.createWaterMaskLeftTop(this, src, logo35, 0, 0);
            // Each call draws onto the previous result, so the three logos build up on one bitmap.
            // The integer division runs first: a height of 900 gives y = 0, 290 and 590.
            newBitmap = ImageWatermarkUtil.createWaterMaskLeftTop(this, newBitmap, logo35, 0, (src.getHeight() / 3 - 10));
            newBitmap = ImageWatermarkUtil.createWaterMaskLeftTop(this, newBitmap, logo35, 0, (src.getHeight() / 3 * 2 - 10));
            newImagePath = ImageUtilsNew003.getIntance().saveBitmap(this, newBitmap);
        } else if (Configuration.IS_ZXLT) {
            newBitmap = ImageWatermarkUtil.createWaterMaskLeftTop(this, src, logo35, logoX, logoY);
            // The plain logo goes in the bottom-right corner, inset by cornerPadding on both axes,
            // on top of the tilted logo drawn just before.
            newBitmap = ImageWatermarkUtil.createWaterMaskRightBottom(this, newBitmap, logo, cornerPadding, cornerPadding);
            newImagePath = ImageUtilsNew003.getIntance().saveBitmap(this, newBitmap);
        } else {
            // Draws the city name stored in SharedPreferences under "cityName", in white, using
            // the size band's textSize and textMargin.
            newBitmap = ImageWatermarkUtil.addTextWatermark(src, textSize, textMargin, SPUtils.getInstance().getString("cityName"), ContextCompat.getColor(this, R.color.white));
            newImagePath = ImageUtilsNew003.getIntance().saveBitmap(this, newBitmap);
        }
        return newImagePath;
    }

    /**
     * Takes each item's compress path, in order, and then runs the list through compressImage for
     * the watermark pass.
     */
    private List<String> getSelectPath(List<LocalMedia> selectListAll) {
        List<String> list = new ArrayList<>();
        for (LocalMedia localMedia : selectListAll) {
            String path = localMedia.getCompressPath();
            list.add(path);
        }
        return compressImage(list);
    }

    /**
     * True when any of the seven categories has at least one photo. Publish validation and the
     * hint's visibility both use it.
     */
    private boolean hasPicture() {
        return mSelectListBedroom.size() > 0 || mSelectListType.size() > 0 || mSelectListFacility.size() > 0 ||
                mSelectListAppearance.size() > 0 || mSelectListWashroom.size() > 0 || mSelectListKitchen.size() > 0 || mSelectListHall.size() > 0;
    }

    /**
     * Holds "1" when the option data or edit data allows anonymous posting, which makes the
     * checkbox visible.
     */
    private String mayAnonymous;
    private String environment;
    private String description;
    private String floor;
    private String totalFloor;
    private String endDate;
    private DatePublishPopup mDatePublishPopup;
    /**
     * getArgs sets isEdit and id from the intent before initData branches on them.
     */
    private boolean isEdit = false;
    private String id = "";
    /**
     * Starting indexes for the region and mode pickers. They stay 0 unless the edit data marks an
     * entry as selected.
     */
    private int regionPosition = 0, modePosition= 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.zx_blue_title_color)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // Must run before the branch below, which reads isEdit and id.
        getArgs();

        if (isEdit) {
            mPresenter.getRentPublishEditData(id);
        } else {
            // Create mode starts anonymity as "0" and the end date at six months ahead. Edit mode
            // takes both from the loaded listing instead.
            paramMap.put("isAnonymous", isAnonymous);
            mPresenter.getRentOptionData();
            initEndDate();
        }
        initListener();
    }

    private void getArgs() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        // Stays null when the extra is absent; only edit mode sends it to the presenter.
        id = intent.getStringExtra("rendHouseId");
    }

    //检测是否通过匿名发布
    private void initListener() {
        // Any check change, including the setChecked call made while loading edit data, updates
        // both the field and paramMap.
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
     * Sets the default end date six months from today and stores it in paramMap["end"].
     */
    private void initEndDate() {
        Calendar calendar = Calendar.getInstance();

        //最小有效日期
        Date fromDate = new Date();
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(fromDate);
        //最大有效日期
        calendar.set(fromCalendar.get(Calendar.YEAR), (fromCalendar.get(Calendar.MONTH) + 6), fromCalendar.get(Calendar.DAY_OF_MONTH));
        endDate = DateUtils.date2YearMonthDayString(calendar.getTime());
        Log.i("wingyitu", "initData: " + endDate);
        paramMap.put("end", endDate);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rent_publish;
    }

    @Override
    protected RentPublishPresenter createPresenter() {
        return new RentPublishPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicture(EventHouseUploadPictureParam eventHouseUploadPictureParam) {
        Map<String, List<String>> message = eventHouseUploadPictureParam.getMessage();
        if (isEdit) {
            mPresenter.putlishEditRentHouse(id, selectTagId, selectSupportSuiteId,
                    message.get("bedroom"), message.get("hall"), message.get("kitchen"), message.get("washroom"),
                    message.get("appearance"), message.get("facility"), message.get("type"), paramMap);
        } else {
            mPresenter.publishRentHouse(selectTagId, selectSupportSuiteId,
                    message.get("bedroom"), message.get("hall"), message.get("kitchen"), message.get("washroom"),
                    message.get("appearance"), message.get("facility"), message.get("type"), paramMap);
        }
    }

    /**
     * Only a new listing opens HouseMyActivity; an edit just finishes back to the screen that
     * opened this one.
     */
    private void naviToHouseMyActivity() {
        if (!isEdit) {
            ActivityUtils.startActivity(HouseMyActivity.class);
        }
    }

    @Override
    public void finishPublish() {
        dismissProgress();
        naviToHouseMyActivity();

        finish();
    }

    /**
     * Used as the type prefix when building media entries for edit-mode images, giving for example
     * "image/jpg".
     */
    private String image = "image";

    @Override
    public void bindPublishOptionData(RentOptionBean rentOptionBean) {
        RentOptionBean.DataBean data = rentOptionBean.getData();
        //区域
        mRegionBeans = data.getRegion();
        //方式
        mModeBeans = data.getMode();
        //支持房源
        mSupportSuiteBeans = data.getFacility();
        //房源标签
        mTagBeans = data.getTag();
        //楼层
        mBearingBeans = data.getBearing();
        //出租周期
        mPeriodBeans = data.getPeriod();
        //装修类型
        mDecorateBeans = data.getDecorate();
        //是否添加水印
        watermark = data.getWatermark();

        //是否开启匿名
        mayAnonymous = data.getMayAnonymous();
        if ("1".equals(mayAnonymous)) {
            mCbAnonymity.setVisibility(View.VISIBLE);
        } else {
            mCbAnonymity.setVisibility(View.GONE);
        }
        // paramMap gets the first mode's id by default, so mModeBeans must not be empty or get(0)
        // throws.
        paramMap.put("mode", mModeBeans.get(0).getId());
    }

    @Override
    public void bindPublishResult(PublishHouseBean publishHouseBean) {
        // Posted before finishing so other subscribers can react to the new listing.
        EventBus.getDefault().post(new EventPublishHouseSuccess());
        dismissProgress();
        naviToHouseMyActivity();
        finish();
    }

    @Override
    public void onUploadError() {
        dismissProgress();
    }

    private List<BearingBean> mBearingBeans = new ArrayList<>();
    private List<PeriodBean> mPeriodBeans = new ArrayList<>();
    private List<DecorateBean> mDecorateBeans = new ArrayList<>();
    private String decorate = "";
    private int decoratePosition = 0;

    @Override
    public void bindRentPublishEditData(RentPublishEditBean rentPublishEditBean) {
        mTvTips.setVisibility(View.INVISIBLE);

        RentPublishEditBean.DataBean data = rentPublishEditBean.getData();
        watermark = data.getWatermark();
        mayAnonymous = data.getMayAnonymous();
        if ("1".equals(mayAnonymous)) {
            mCbAnonymity.setVisibility(View.VISIBLE);
        } else {
            mCbAnonymity.setVisibility(View.GONE);
        }
        //区域
        mRegionBeans = data.getRegion();
        // If several regions are marked "1", the last one wins for the text, the id and
        // regionPosition. getSelected() must be non-null here, unlike the decorate loop, which
        // checks for empty first.
        for (int i = 0; i < mRegionBeans.size(); i++) {
            if (mRegionBeans.get(i).getSelected().equals("1")) { //1代表选中，返回时把字段传出去
                regionPosition = i;
                mTvDistrict.setText(mRegionBeans.get(i).getInfo());
                paramMap.put("region", mRegionBeans.get(i).getId());
            }
        }
        //方式
        mModeBeans = data.getMode();
        for (int i = 0; i < mModeBeans.size(); i++) {
            if (mModeBeans.get(i).getSelected().equals("1")) { //1代表选中，返回时把字段传出去
                modePosition = i;
                mTvStyle.setText(mModeBeans.get(i).getInfo());
                paramMap.put("mode", mModeBeans.get(i).getId());
            }
        }
        //详细地址
        mDetailAddress = data.getAddress();

        mEtName.setText(data.getTitle());
        mEtContacts.setText(data.getName());
        mEtRoom.setText(data.getRoom());
        mEtHall.setText(data.getHall());
        mEtToilet.setText(data.getToilet());
        floor = data.getFloor();
        totalFloor = data.getTotalFloor();
        paramMap.put("floor", floor);
        paramMap.put("totalFloor", totalFloor);
        mEtArea.setText(data.getArea());
        mEtPrice.setText(data.getPrice());
        mEtDetailAddress.setText(data.getAddress());
        description = data.getDescription();
        paramMap.put("description", description);
        environment = data.getEnvironment();
        paramMap.put("environment", environment);
        mEtMobile.setText(data.getMobile());
        // Checking the box fires the listener registered in initListener, which puts "1" into
        // paramMap; the next line stores the server value either way.
        if ("1".equals(data.getIsAnonymous())) {
            mCbAnonymity.setChecked(true);
        }
        paramMap.put("isAnonymous", data.getIsAnonymous());
        mTvDate.setText(data.getEnd());
        paramMap.put("end", data.getEnd());
        //楼层
        mBearingBeans = data.getBearing();
        // Only the id of the entry marked "1" reaches paramMap["bearing"]; if none is marked, the
        // key stays absent.
        for (BearingBean bean : mBearingBeans) {
            if ("1".equals(bean.getSelected())) {
                paramMap.put("bearing", bean.getId());
            }
        }
        //出租周期
        mPeriodBeans = data.getPeriod();
        for (PeriodBean bean : mPeriodBeans) {
            if ("1".equals(bean.getSelected())) {
                paramMap.put("period", bean.getId());
            }
        }
        //装修类型
        mDecorateBeans = data.getDecorate();
        for (int i = 0; i < mDecorateBeans.size(); i++) {
            if (!StringUtils.isEmpty(mDecorateBeans.get(i).getSelected()) && mDecorateBeans.get(i).getSelected().equals("1")) {
                mTvDecorate.setText(mDecorateBeans.get(i).getInfo());
                decoratePosition = i;
                decorate = mDecorateBeans.get(i).getId();
                paramMap.put("decorate", decorate);
            }
        }
        mTagBeans = data.getTag();
        //房源标签
        List<TagBean> tagBeans = data.getTag();
        // Selected tag ids are appended to selectTagId, and result 100 replaces the whole list
        // later.
        for (TagBean tagBean : tagBeans) {
            if ("1".equals(tagBean.getSelected())) {
                selectTagId.add(tagBean.getId());
            }
        }
        mSupportSuiteBeans = data.getFacility();
        //支持房源
        List<FacilityBean> facilityBeans = data.getFacility();
        for (FacilityBean facilityBean : facilityBeans) {
            if ("1".equals(facilityBean.getSelected())) {
                selectSupportSuiteId.add(facilityBean.getId());
            }
        }
        //经纬度
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        //图片
        List<String> roomImgs = data.getRoomImg();
        // Server image URLs become media entries whose type is "image/" plus the lowercased URL
        // extension. For example, ".../a.JPG" gives "image/jpg". These http(s) paths are later
        // passed through without a watermark.
        for (String imagePath : roomImgs) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListBedroom.add(localMedia);
        }
        // The categories map as follows: roomImg goes to bedroom, toiletImg to washroom, periphery
        // to facility and plans to type. The other three keep matching names.
        List<String> hallImgs = data.getHallImg();
        for (String imagePath : hallImgs) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListHall.add(localMedia);
        }
        List<String> kitchenImgs = data.getKitchenImg();
        for (String imagePath : kitchenImgs) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListKitchen.add(localMedia);
        }
        List<String> toiletImgs = data.getToiletImg();
        for (String imagePath : toiletImgs) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListWashroom.add(localMedia);
        }
        List<String> appearances = data.getAppearance();
        for (String imagePath : appearances) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListAppearance.add(localMedia);
        }
        List<String> peripheries = data.getPeriphery();
        for (String imagePath : peripheries) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListFacility.add(localMedia);
        }
        List<String> plans = data.getPlans();
        for (String imagePath : plans) {
            String h = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
            LocalMedia localMedia = LocalMediaUtils.create(imagePath, 0, 0, image + "/" + h);
            mSelectListType.add(localMedia);
        }
    }

    @Override
    public void needPayDialog(String message) {
        dismissProgress();
        JavaBean javaBean = new JavaBean("", message, "确定", "");
        CustomDialog customDialog = new CustomDialog(RentPublishActivity.this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String value) {
                naviToHouseMyActivity();
                finish();
            }

            @Override
            public void onRightClick(String value) {
                naviToHouseMyActivity();
                finish();
            }
        });
        customDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The details screen returns the bearing id and edited texts. They replace
                    // both the fields and paramMap, so the next visit to that screen starts from
                    // them.
                    paramMap.put("bearing", data.getStringExtra("bearing"));
                    mBearingBeans = (List<BearingBean>) data.getSerializableExtra("bearingBeans");
                    floor = data.getStringExtra("floor");
                    totalFloor = data.getStringExtra("totalFloor");
                    description = data.getStringExtra("description");
                    environment = data.getStringExtra("environment");
                    paramMap.put("floor", floor);
                    paramMap.put("totalFloor", totalFloor);
                    paramMap.put("description", description);
                    paramMap.put("environment", environment);

                    // Replaced with the returned list rather than merged, so ids that were
                    // deselected on that screen are dropped.
                    selectTagId = data.getStringArrayListExtra("selectTagId");
                    for (String tagId : selectTagId) {
                        Log.i("wingyitu", "onActivityResult: " + tagId);
                    }
                    selectSupportSuiteId = data.getStringArrayListExtra("selectSupportSuiteId");
                    mSupportSuiteBeans = (List<FacilityBean>) data.getSerializableExtra("mSupportSuiteBeans");
                    mTagBeans = (List<TagBean>) data.getSerializableExtra("mTagBeans");
                    break;
                case 300: {
                    // All seven lists are replaced together from the picker screen's result.
                    mSelectListBedroom = (List<LocalMedia>) data.getSerializableExtra("bedroom");
                    mSelectListHall = (List<LocalMedia>) data.getSerializableExtra("hall");
                    mSelectListKitchen = (List<LocalMedia>) data.getSerializableExtra("kitchen");
                    mSelectListWashroom = (List<LocalMedia>) data.getSerializableExtra("washroom");
                    mSelectListAppearance = (List<LocalMedia>) data.getSerializableExtra("appearance");
                    mSelectListFacility = (List<LocalMedia>) data.getSerializableExtra("facility");
                    mSelectListType = (List<LocalMedia>) data.getSerializableExtra("type");

                    // The hint shows only when no category has a photo.
                    if (hasPicture()) {
                        mTvTips.setVisibility(View.INVISIBLE);
                    } else {
                        mTvTips.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 500: {
                    // The location screen's coordinates replace any earlier ones, and publish only
                    // sends them when they are non-empty.
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");

                    Log.i("wingyitu", "latitude: " + latitude);
                    Log.i("wingyitu", "longitude: " + longitude);

                    // The visible text comes from "address" and the value sent as
                    // paramMap["address"] comes from "detailAddress"; the two are kept separately.
                    mEtDetailAddress.setText(data.getStringExtra("address"));
                    mDetailAddress = data.getStringExtra("detailAddress");
                }
            }
        }
    }

    /**
     * Sent as the "address" parameter; it stays "" until a location is chosen or edit data loads.
     */
    private String mDetailAddress = "";

    @Override
    public void onBackPressed() {
        cancelPublishTips();
    }

    private void cancelPublishTips() {
        // The left button confirms and finishes the screen; the right button cancels and just
        // closes the dialog.
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(RentPublishActivity.this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String value) {
                finish();
            }

            @Override
            public void onRightClick(String value) {
            }
        });
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a progress that may still be showing if the screen is destroyed while a
        // publish is pending.
        dismissProgress();
    }
}
