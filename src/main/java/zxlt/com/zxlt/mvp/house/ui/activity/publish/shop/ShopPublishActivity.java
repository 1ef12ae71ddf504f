package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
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
import zxlt.com.zxlt.mvp.house.bean.ShopOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ShopPublishEditBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.DatePublishPopup;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.ImageUtilsNew003;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * 商铺发布界面
 */
public class ShopPublishActivity extends BaseMvpActivity<ShopPublishPresenter> implements ShopPublishContract.ShopPublishView {

    /**
     * Title bar text, set in getArgs from the "info" extra, with 商铺 used when that extra is empty.
     */
    @BindView(R.id.tv_title_shop_publish_activity)
    TextView mTvTitle;
    @BindView(R.id.et_name_shop_publish_activity)
    EditText mEtName;
    @BindView(R.id.et_area_shop_publish_activity)
    EditText mEtArea;
    /**
     * One input serves both rent and total price. The current mode id decides which it means, and
     * the publish step files its text under "price" or "totalPrice" to match.
     */
    @BindView(R.id.et_price_shop_publish_activity)// 租金/总价
    EditText mEtPrice;
    /**
     * Its visible text is sent as "court". Tapping it opens the map screen, whose result rewrites
     * this text.
     */
    @BindView(R.id.et_detail_address_shop_publish_activity)
    TextView mEtDetailAddress;
    @BindView(R.id.et_mobile_shop_publish_activity)
    EditText mEtMobile;
    @BindView(R.id.tv_date_shop_publish_activity)
    TextView mTvDate;
    /**
     * Hint shown while no picture is chosen. It is hidden at once in edit mode, and after the
     * picture screen returns it is shown or hidden according to hasPicture.
     */
    @BindView(R.id.tv_tips_shop_publish_activity)
    TextView mTvTips;

    @BindView(R.id.tv_district_shop_publish_activity)
    TextView mTvDistrict;
    @BindView(R.id.tv_mode_shop_publish_activity) // 方式
    TextView mTvMode;
    @BindView(R.id.tv_period_shop_publish_activity)
    TextView mTvPeriod;
    @BindView(R.id.tv_decorate_shop_publish_activity)
    TextView mTvDecorate;
    @BindView(R.id.tagLayout_shop_publish_activity)
    TagLayout mTagLayout;
    @BindView(R.id.tagLayout_tag_shop_publish_activity)
    TagLayout mTagLayoutTag;
    @BindView(R.id.tv_bearing_shop_publish_activity)
    TextView mTvBearing;

    /**
     * The toggle and the road picker both write "0" or "1" into the road field and into paramMap
     * "road", so whichever changed last is what gets sent.
     */
    @BindView(R.id.switch_road_shop_details_activity)
    Switch mSwitchRoad;
    @BindView(R.id.tv_road_shop_publish_activity)
    TextView mTvRoad;
    /**
     * Visible only when the loaded data reports mayAnonymous "1". Its listener keeps isAnonymous
     * and paramMap "isAnonymous" in step.
     */
    @BindView(R.id.cb_anonymity_shop_publish_activity)
    CheckBox mCbAnonymity;
    @BindView(R.id.tv_add_picture_shop_publish_activity)
    SuperTextView mTvAddPicture;

    /**
     * This label switches between 租金 and 总价 with the mode, and the unit label beside it switches
     * between 元 and 万元.
     */
    @BindView(R.id.tv_price_shop_publish_activity) // 租金/总价
    TextView mTvPrice;
    @BindView(R.id.tv_money_unit_shop_publish_activity)
    TextView mTvMoneyUnit;
    /**
     * The man and woman buttons work as a two-way choice: the tapped one gets the blue fill and
     * white text, the other goes grey, and paramMap "sex" gets "1" for man or "2" for woman.
     */
    @BindView(R.id.tv_man_shop_publish_activity)
    SuperTextView mTvMan;
    @BindView(R.id.tv_woman_shop_publish_activity)
    SuperTextView mTvWoman;
    /**
     * Contact name, sent as "name" when publishing.
     */
    @BindView(R.id.et_contacts_resold_publish_activity)
    EditText mEtContacts;

    /**
     * Facility tags. This layout is made visible only in edit mode.
     */
    @BindView(R.id.layout_facility_shop_publish_activity)
    LinearLayout mLayoutFacility; // 配套设施
    @BindView(R.id.et_supporting_shop_publish_activity)
    EditText mEtSupporting; // 其他配套设施
    /**
     * Opens the details screen with request code 100. Like the facility layout, it is made visible
     * in edit mode.
     */
    @BindView(R.id.layout_details_info_shop_publish_activity)
    LinearLayout mLayoutDetailsInfo; // 切换详细信息，显示填写的数量
    /**
     * Rent period row. The period is only meaningful when the mode is "3".
     */
    @BindView(R.id.layout_period_shop_publish_activity)
    LinearLayout mLayoutPeriod; // 月租

    @BindView(R.id.layout_work_shop_publish_activity)
    LinearLayout mLayoutWork;
    /**
     * Floor inputs on this screen. The values that are actually sent come from the floor and
     * totalFloor fields, which the details screen and the edit data set.
     */
    @BindView(R.id.et_which_layer_shop_publish_activity)
    EditText mEtWhichLayer;
    @BindView(R.id.et_total_layer_shop_publish_activity)
    EditText mEtTotalLayer;
    @BindView(R.id.et_advantage_shop_publish_activity) // 特色优势
    EditText mEtAdvantage;
    // 数据相关
    private OptionsPickerView districtPicker, modePicker, periodPicker, bearingPicker, decoratePicker, roadPicker;
    /**
     * Created on the first tap and reused afterwards, so its date listener is attached only once.
     */
    private DatePublishPopup mDatePublishPopup;
    /**
     * Indexes into the matching option lists. Edit data restores them from the server's "selected"
     * flags, and each picker uses its index as the starting selection when it is first built; all
     * default to 0.
     */
    private int regionPosition, modePosition, periodPosition, bearingPosition, decoratePosition, roadPosition = 0;

    /**
     * Option lists from the server. They back the pickers, and the bearing, facility and tag lists
     * are also handed to the details screen and replaced by what it returns.
     */
    private List<RegionBean> mRegionBeans;
    private List<ModeBean> mModeBeans;
    private List<PeriodBean> mPeriodBeans;
    private List<BearingBean> mBearingBeans;
    private List<DecorateBean> mDecorateBeans;
    private List<FacilityBean> mSupportSuiteBeans;
    private List<TagBean> mTagBeans;

    /**
     * Parallel lists: tags[i] is the label at position i of the tag layout and tagsId[i] is its
     * id, so a selection position maps straight to an id. The same pairing holds for supportSuite
     * and supportSuiteId.
     */
    private List<String> tags = new ArrayList<>();
    private List<String> tagsId = new ArrayList<>();
    /**
     * Ids currently chosen. The tag layout listeners add and remove entries, and the details
     * screen result replaces the whole list.
     */
    private List<String> selectTagId = new ArrayList<>();
    private List<String> supportSuite = new ArrayList<>(); // 配套设施名称
    private List<String> supportSuiteId = new ArrayList<>(); // 配套设施id
    private List<String> selectSupportSuiteId = new ArrayList<>(); // 选择配套设施

    /**
     * "1" while the anonymity box is checked, otherwise "0".
     */
    private String isAnonymous = "0";// 是否匿名
    /**
     * Coordinates kept as strings, taken from the map screen or the edit data. They are only sent
     * when non-empty.
     */
    private String longitude = "", latitude = "";// 经纬度
    /**
     * Chosen pictures per category: indoor, appearance, traffic and type (the edit data's
     * "plans"). They are sent to the picture screen, replaced by its result and read when
     * publishing.
     */
    private List<LocalMedia> mSelectListIndoor = new ArrayList<>();
    private List<LocalMedia> mSelectListAppearance = new ArrayList<>();
    private List<LocalMedia> mSelectListTraffic = new ArrayList<>();
    private List<LocalMedia> mSelectListType = new ArrayList<>();
    private ArrayAdapter<String> sugAdapter = null;

    /**
     * Accumulates every form value as string pairs. Listeners, bind methods and result handlers
     * fill it bit by bit, and the whole map goes to the presenter at publish time. No key is ever
     * removed, so a value stays until it is overwritten.
     */
    private Map<String, String> paramMap = new HashMap<>();
    /**
     * subclass is the type id from the intent and is overwritten by the edit data. id is the
     * listing id and is only used in edit mode.
     */
    private String subclass, mInfo, mTemplate, id;
    /**
     * These mirror values already put into paramMap so they can be passed back to the details
     * screen each time it is reopened.
     */
    private String endDate, period = "", mMode = "", consort = "", width = "", depth = "", height = "", road = "", division = "0", bearing = "", floor = "", totalFloor = "";
    private String description = "", environment = "", mayAnonymous;
    /**
     * Full address from the map screen or the edit data. It is sent as "address", while the
     * visible address text goes as "court".
     */
    private String mDetailAddress = ""; // 详细地址
    /**
     * Read from the "isEdit" extra. It chooses between loading and publishing a new listing and
     * loading, then re-publishing, the listing with this id.
     */
    private boolean isEdit;
    /**
     * Mime type prefix. Stored pictures get image + "/" + their extension when they are wrapped
     * for the picture list.
     */
    private String image = "image";
    /**
     * The value "1" makes compressImage watermark local pictures before upload.
     */
    private String watermark; // 是否添加水印
    private TimePickerView mTimePickerView;

    @Override
    protected ShopPublishPresenter createPresenter() {
        return new ShopPublishPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_publish;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 将图片上传服务器成功后，接收图片数据传回来上传数据，到后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicture(EventHouseUploadPictureParam eventPictureUpload) {
        // The keys "indoor", "appearance", "traffic" and "type" match the ones built in the
        // publish step. Each list holds the uploaded addresses for that category and is passed in
        // the presenter's parameter order, together with the selected ids and paramMap gathered
        // earlier.
        Map<String, List<String>> message = eventPictureUpload.getMessage();
        // The edit branch also sends the listing id, so the server updates that listing instead of
        // creating a new one.
        if (isEdit) {
            mPresenter.publishEditShopHouse(id, subclass, selectTagId, selectSupportSuiteId, message.get("indoor"),
                    message.get("appearance"), message.get("traffic"), message.get("type"), paramMap);
        } else {
            mPresenter.publishShopHouse(subclass, selectTagId, selectSupportSuiteId, message.get("indoor"),
                    message.get("appearance"), message.get("traffic"), message.get("type"), paramMap);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArgs must run first, because it sets isEdit and id, which choose the request made
        // below.
        getArgs();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.zx_blue_title_color)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // 请求选项数据：户型，朝向，等
        if (isEdit) {
            //请求编辑房源而准备的信息数据
            mPresenter.getShopPublishEditData(id);
        } else {
            // 没有编辑的房源，服务器会直接返回选项信息
            mPresenter.getShopOptionData();
            // A new listing starts non-anonymous and with a default end date. In edit mode both
            // come from the stored listing instead.
            paramMap.put("isAnonymous", isAnonymous);
            initEndDate();
        }

        // The tag listeners index lists that are only filled later by the bind methods. Tags
        // appear on screen only after those lists are filled, so a tap always finds a matching id.
        initListener();

    }

    private void initListener() {
        // This runs on any change of checked state, including the setChecked calls made while
        // binding edit data, so paramMap "road" follows the switch in both cases.
        mSwitchRoad.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                road = "1";
            } else {
                road = "0";
            }
            paramMap.put("road", road);
        });
        mCbAnonymity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAnonymous = "1";
            } else {
                isAnonymous = "0";
            }
            paramMap.put("isAnonymous", isAnonymous);
        });
        // position is a tag layout index. supportSuiteId was filled in the same order as the
        // labels passed to setTags, so it gives that tag's id. Removing by value drops the first
        // equal id.
        mTagLayout.setOnSelectChangeListener((tagView, position, isSelect) -> {
            if (isSelect) {
                selectSupportSuiteId.add(supportSuiteId.get(position));
            } else {
                selectSupportSuiteId.remove(supportSuiteId.get(position));
            }
        });
        // Same mapping as above for the general tags, using tagsId. selectTagId is the list that
        // is sent when publishing.
        mTagLayoutTag.setOnSelectChangeListener((tagView, position, isSelect) -> {
            if (isSelect) {
                selectTagId.add(tagsId.get(position));
            } else {
                selectTagId.remove(tagsId.get(position));
            }
        });
    }


    /**
     * Sets the default end date for a new listing to six months after today, formats it with
     * DateUtils and stores it in paramMap "end".
     */
    private void initEndDate() {
        Calendar endCalendar = Calendar.getInstance();
        Date endDate = new Date();
        Calendar startCalendar1 = Calendar.getInstance();
        startCalendar1.setTime(endDate);
        // Calendar.set is lenient. A month index of 8 plus 6 gives 14, which rolls into index 2 of
        // the next year, and a day 31 that lands in a 30-day month moves into the following month.
        endCalendar.set(startCalendar1.get(Calendar.YEAR), startCalendar1.get(Calendar.MONTH) + 6, startCalendar1.get(Calendar.DAY_OF_MONTH));
        this.endDate = DateUtils.date2YearMonthDayString(endCalendar.getTime());
        paramMap.put("end", this.endDate);
    }


    /**
     * Reads the launch extras: the type id, the title text, the template, the edit flag and the
     * listing id. It also sets the title, so the views must already be bound.
     */
    private void getArgs() {
        Intent intent = getIntent();
        subclass = intent.getStringExtra("typeId");
        mInfo = intent.getStringExtra("info");
        mTemplate = intent.getStringExtra("template");
        isEdit = intent.getBooleanExtra("isEdit", false);
        id = intent.getStringExtra("shopHouseId");
        // An empty or missing info extra falls back to 商铺 for the title.
        if (StringUtils.isEmpty(mInfo)) {
            mInfo = "商铺";
        }
        mTvTitle.setText(mInfo);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }


    /**
     * After a new listing the user is taken to their own listings. After an edit the screen only
     * closes and returns to whatever opened it.
     */
    private void naviToHouseMyActivity() {
        if (!isEdit) {
            ActivityUtils.startActivity(HouseMyActivity.class);
        }
    }

    @Override
    public void finishPublish() {
        // Closes the progress dialog before leaving, so it is not left attached to a finishing
        // screen.
        dismissProgress();
        naviToHouseMyActivity();
        finish();
    }


    /**
     * 绑定发布所有的选项数据
     */
    @Override
    public void bindPublishOptionData(ShopOptionBean shopOptionBean) {

        // New-listing path. It fills the option lists but reads no selection flags, so every
        // picker starts at position 0 and every label keeps its placeholder.
        ShopOptionBean.DataBean data = shopOptionBean.getData();
        // 赋值小区属于区域信息
        mRegionBeans = data.getRegion();
        mBearingBeans = data.getBearing();
        mDecorateBeans = data.getDecorate();
        mModeBeans = data.getMode();
        mPeriodBeans = data.getPeriod();
        mSupportSuiteBeans = data.getFacility();
        mTagBeans = data.getTag();
        // 为标签列表设置内容块
        List<FacilityBean> facility = data.getFacility();
        // Labels and ids are appended as pairs so that a tag layout position maps to the same
        // index in both lists.
        for (FacilityBean facilityBean : facility) {
            supportSuite.add(facilityBean.getInfo());
            supportSuiteId.add(facilityBean.getId());
        }
        mTagLayout.setTags(supportSuite);
        // 为标签列表设置内容块
        List<TagBean> tag = data.getTag();
        for (TagBean tagBean : tag) {
            tags.add(tagBean.getInfo());
            tagsId.add(tagBean.getId());
        }
        mTagLayoutTag.setTags(tags);

        // The watermark flag decides later whether local pictures are marked when publishing.
        watermark = data.getWatermark();
        mayAnonymous = data.getMayAnonymous();
        // The anonymity box is offered only when the server sends "1". Otherwise it is hidden, and
        // paramMap keeps the "0" set in initData.
        if ("1".equals(mayAnonymous)) {
            mCbAnonymity.setVisibility(View.VISIBLE);
        } else {
            mCbAnonymity.setVisibility(View.GONE);
        }

    }

    /**
     * 发布成功
     */
    @Override
    public void bindPublishResult(PublishHouseBean publishHouseBean) {
        // Broadcasts EventPublishHouseSuccess to any subscribers, then closes in the same way as
        // finishPublish.
        EventBus.getDefault().post(new EventPublishHouseSuccess());
        dismissProgress();
        naviToHouseMyActivity();
        finish();
    }

    /**
     * 上传图片失败
     */
    @Override
    public void onUploadError() {
        // Only closes the progress dialog. The form and the chosen pictures stay, so the user can
        // tap publish again.
        dismissProgress();
    }

    /**
     * 房源编辑，绑定编辑房源的所有房源信息，供用户编辑
     */
    @Override
    public void bindRentPublishEditData(ShopPublishEditBean shopPublishEditBean) {
        // Edit path. The picture tip is hidden up front, and every option list is rebuilt from the
        // stored listing with its selected entries marked.
        mTvTips.setVisibility(View.INVISIBLE);
        ShopPublishEditBean.DataBean data = shopPublishEditBean.getData();
        mayAnonymous = data.getMayAnonymous();
        if ("1".equals(mayAnonymous)) {
            mCbAnonymity.setVisibility(View.VISIBLE);
        } else {
            mCbAnonymity.setVisibility(View.GONE);
        }
        // 水印
        watermark = data.getWatermark();
        // The server's subclass and template replace the values from the intent. The template is
        // forwarded to the details screen.
        subclass = data.getSubclass();
        mTemplate = data.getTemplate();
        mEtContacts.setText(data.getName());
        consort = data.getConsort();
        width = data.getWidth();
        depth = data.getDepth();
        height = data.getHeight();
        // 用来提交
        paramMap.put("consort", consort);
        paramMap.put("width", width);
        paramMap.put("depth", depth);
        paramMap.put("height", height);

        // Only the entry labelled 是 matters here: its selected flag becomes division, which
        // otherwise stays "0".
        List<ShopPublishEditBean.DataBean.DivisionBean> division = data.getDivision();
        for (ShopPublishEditBean.DataBean.DivisionBean divisionBean : division) {
            if ("是".equals(divisionBean.getInfo())) {
                this.division = divisionBean.getSelected();
            }
        }
        // In each option list, the entry flagged selected "1" sets the label, the picker start
        // position and the paramMap id. If several are flagged the last one wins; if none is
        // flagged, the label and the map stay as they were.
        mBearingBeans = data.getBearing();
        for (int i = 0; i < mBearingBeans.size(); i++) {
            if ("1".equals(mBearingBeans.get(i).getSelected())) {
                mTvBearing.setText(mBearingBeans.get(i).getInfo());
                bearingPosition = i;
                String bearing = mBearingBeans.get(i).getId();
                paramMap.put("bearing", bearing);
            }
        }
        mDecorateBeans = data.getDecorate();
        for (int i = 0; i < mDecorateBeans.size(); i++) {
            if ("1".equals(mDecorateBeans.get(i).getSelected())) {
                mTvDecorate.setText(mDecorateBeans.get(i).getInfo());
                decoratePosition = i;
                String decorate = mDecorateBeans.get(i).getId();
                paramMap.put("decorate", decorate);
            }
        }
        // 显示配套设施
        mLayoutFacility.setVisibility(View.VISIBLE);
        // 为标签列表设置内容块
        List<FacilityBean> facility = data.getFacility();
        // Positions are collected alongside the ids so that selectTagPositions highlights the same
        // tags that selectSupportSuiteId already holds.
        List<Integer> selectPositions = new ArrayList<>();
        for (int i = 0; i < facility.size(); i++) {
            supportSuite.add(facility.get(i).getInfo());
            supportSuiteId.add(facility.get(i).getId());
            if ("1".equals(facility.get(i).getSelected())) {
                selectSupportSuiteId.add(facility.get(i).getId());
                selectPositions.add(i);
            }
        }
        // 为标签列表设置内容块
        mTagLayout.setTags(supportSuite);
        // Marking the positions after setTags lets the user deselect them later, and the listener
        // then removes the matching ids.
        mTagLayout.selectTagPositions(selectPositions);
        // 显示切换详细信息，显示填写的数量
        mLayoutDetailsInfo.setVisibility(View.VISIBLE);
        // 为标签列表设置内容块
        mTagBeans = data.getTag();
        mSupportSuiteBeans = data.getFacility();
        List<TagBean> tag = data.getTag();
        List<Integer> selectPositionsTag = new ArrayList<>();
        for (int i = 0; i < tag.size(); i++) {
            tags.add(tag.get(i).getInfo());
            tagsId.add(tag.get(i).getId());
            if ("1".equals(tag.get(i).getSelected())) {
                selectTagId.add(tag.get(i).getId());
                selectPositionsTag.add(i);
            }
        }
        // 为标签列表设置内容块
        mTagLayoutTag.setTags(tags);
        // Same preselection for the general tags, which keeps selectTagId and the highlighted tags
        // in step.
        mTagLayoutTag.selectTagPositions(selectPositionsTag);

        mRegionBeans = data.getRegion();
        for (int i = 0; i < mRegionBeans.size(); i++) {
            if ("1".equals(mRegionBeans.get(i).getSelected())) {
                regionPosition = i;
                mTvDistrict.setText(mRegionBeans.get(i).getInfo());
                String region = mRegionBeans.get(i).getId();
                paramMap.put("region", region);
            }
        }
        mModeBeans = data.getMode();
        for (int i = 0; i < mModeBeans.size(); i++) {
            if ("1".equals(mModeBeans.get(i).getSelected())) {
                modePosition = i;
                mTvMode.setText(mModeBeans.get(i).getInfo());
                String mode = mModeBeans.get(i).getId();
                paramMap.put("mode", mode);
                // mMode is also kept in a field so the price label below and the publish step know
                // whether the listing is a rental.
                mMode = mModeBeans.get(i).getId();

            }
        }
        mPeriodBeans = data.getPeriod();
        for (int i = 0; i < mPeriodBeans.size(); i++) {
            if ("1".equals(mPeriodBeans.get(i).getSelected())) {
                periodPosition = i;
                mTvPeriod.setText(mPeriodBeans.get(i).getInfo());
                String period = mPeriodBeans.get(i).getId();
                paramMap.put("period", period);
            }
        }
        mEtName.setText(data.getTitle());
        mEtArea.setText(data.getArea());
        // Mode "3" treats the listing as a rental: the stored price fills the field labelled 租金 in
        // 元. Any other mode shows the stored totalPrice labelled 总价 in 万元.
        if ("3".equals(mMode)) {
            mEtPrice.setText(data.getPrice());
            mTvPrice.setText("租金");
            mTvMoneyUnit.setText("元");
        } else {
            mEtPrice.setText(data.getTotalPrice());
            mTvPrice.setText("总价");
            mTvMoneyUnit.setText("万元");
        }

        mEtDetailAddress.setText(data.getAddress());
        longitude = data.getLongitude();
        latitude = data.getLatitude();
        // Each road entry rewrites the switch, the picker position, the label and the road field,
        // so the last entry in the list decides the final state. A null or empty list leaves the
        // label as it was.
        List<ShopPublishEditBean.DataBean.RoadBean> road = data.getRoad();
        if (!ObjectUtils.isEmpty(road)) {
            for (ShopPublishEditBean.DataBean.RoadBean roadBean : road) {
                if ("是".equals(roadBean.getInfo()) && "1".equals(roadBean.getSelected())) {
                    mSwitchRoad.setChecked(true);
                    this.road = "1";
                    roadPosition = 1;
                    mTvRoad.setText("是");
                } else {
                    mSwitchRoad.setChecked(false);
                    roadPosition = 0;
                    this.road = "0";
                    mTvRoad.setText("否");
                }
                // 提交
                paramMap.put("road", this.road);
            }
        }

        // These details values are kept in fields for the details screen and put into paramMap for
        // submitting.
        floor = data.getFloor();
        totalFloor = data.getTotalFloor();
        description = data.getDescription();
        environment = data.getEnvironment();
        // 提交
        paramMap.put("floor", floor);
        paramMap.put("totalFloor", totalFloor);
        paramMap.put("description", description);
        paramMap.put("environment", environment);

        mEtMobile.setText(data.getMobile());

        mDetailAddress = data.getAddress();
        // Checking the box fires its listener, which also writes isAnonymous. The direct put that
        // follows covers the unchecked case with the stored value.
        if ("1".equals(data.getIsAnonymous())) {
            mCbAnonymity.setChecked(true);
        }
        // 提交
        paramMap.put("isAnonymous", data.getIsAnonymous()); // 是否匿名
        mTvDate.setText(data.getEnd()); // 截止时间
        paramMap.put("end", data.getEnd());

        // Stored pictures arrive as addresses. Each one is wrapped in a LocalMedia with zero width
        // and height and a mime type of image/ plus its lowercased extension; for example, an
        // address ending .JPG gives image/jpg. The wrapped picture is then added to the list for
        // its category.
        if (!ObjectUtils.isEmpty(data.getIndoor())) {
            for (String indoor : data.getIndoor()) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(indoor).toLowerCase();
                LocalMedia media = LocalMediaUtils.create(indoor, 0, 0, image + "/" + extension);
                mSelectListIndoor.add(media);
            }
        }
        if (!ObjectUtils.isEmpty(data.getAppearance())) {
            for (String appearance : data.getAppearance()) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(appearance).toLowerCase();
                LocalMedia media = LocalMediaUtils.create(appearance, 0, 0, image + "/" + extension);
                mSelectListAppearance.add(media);
            }
        }
        if (!ObjectUtils.isEmpty(data.getTraffic())) {
            for (String traffic : data.getTraffic()) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(traffic).toLowerCase();
                LocalMedia media = LocalMediaUtils.create(traffic, 0, 0, image + "/" + extension);
                mSelectListTraffic.add(media);
            }
        }
        // The server's "plans" pictures go into the type list, which is uploaded under the "type"
        // key.
        if (!ObjectUtils.isEmpty(data.getPlans())) {
            for (String plans : data.getPlans()) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(plans).toLowerCase();
                LocalMedia media = LocalMediaUtils.create(plans, 0, 0, image + "/" + extension);
                mSelectListType.add(media);
            }
        }
    }


    @Override
    public void needPayDialog(String message) {
        // The message becomes the dialog body. Both buttons leave the same way, through
        // naviToHouseMyActivity and finish, once the progress dialog has been closed.
        dismissProgress();
        JavaBean javaBean = new JavaBean("", message, "确定", "");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String dialogType) {
                naviToHouseMyActivity();
                finish();
            }

            @Override
            public void onRightClick(String dialogType) {
                naviToHouseMyActivity();
                finish();
            }
        });
        customDialog.show();
    }

    @OnClick({R.id.et_detail_address_shop_publish_activity, R.id.iv_back_shop_publish_activity, R.id.tv_man_shop_publish_activity,
            R.id.tv_woman_shop_publish_activity, R.id.tv_date_shop_publish_activity, R.id.layout_add_picture_shop_publish_activity,
            R.id.tv_add_picture_shop_publish_activity, R.id.tv_mode_shop_publish_activity, R.id.tv_district_shop_publish_activity,
            R.id.tv_bearing_shop_publish_activity, R.id.tv_period_shop_publish_activity, R.id.tv_decorate_shop_publish_activity,
            R.id.tv_road_shop_publish_activity, R.id.layout_details_info_shop_publish_activity, R.id.tv_publish_shop_publish_activity,
            R.id.tv_location_shop_publish_activity})
    public void onViewClicked(View view) {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this);
        // A new bundle is made on each click. Only the cases that launch another screen fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_mode_shop_publish_activity: // 方式
                // Each picker is built on the first tap and reused after that. Later taps only
                // show it again, so it keeps the last wheel position rather than the restored one.
                if (modePicker != null) {
                    modePicker.show();
                } else {
                    modePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String info = mModeBeans.get(options1).getPickerViewText();
                        mTvMode.setText(info);
                        mMode = mModeBeans.get(options1).getId();
                        paramMap.put("mode", mMode); // 方式
                        // Leaving rental mode also blanks paramMap "period". Switching back to
                        // mode "3" does not restore it, so the period has to be picked again.
                        if ("3".equals(mMode)) { // 切换租金和总价
                            mTvPrice.setText("租金");
                            mTvMoneyUnit.setText("元");
                        } else {
                            mTvPrice.setText("总价");
                            paramMap.put("period", "");// 非出租时清空周期
                            mTvMoneyUnit.setText("万元");
                        }

                    })
                            .build();
                    modePicker.setPicker(mModeBeans, null, null);
                    modePicker.setSelectOptions(modePosition);
                    modePicker.show();
                }
                break;
            case R.id.iv_back_shop_publish_activity:
                cancelPublishTips();
                break;
            case R.id.et_detail_address_shop_publish_activity: // 详细地址
            case R.id.tv_location_shop_publish_activity: // 跳转到地图
                // The current address text and coordinates are passed to the map screen. Its
                // answer comes back under request code 500.
                bundle.putString("title", mEtDetailAddress.getText().toString().trim());
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                ActivityUtils.startActivityForResult(bundle, this, SelectLocationActivity.class, 500);
                break;
            case R.id.tv_date_shop_publish_activity: // 选择截止日期
                if (mDatePublishPopup != null) {
                    mDatePublishPopup.showPopupWindow();
                } else {
                    mDatePublishPopup = new DatePublishPopup(this);
                    mDatePublishPopup.showPopupWindow();
                    // The date listener is attached only when the popup is created, so each chosen
                    // date updates endDate, paramMap "end" and the label exactly once.
                    mDatePublishPopup.setDateCheckListener(d -> {
                        endDate = d;
                        paramMap.put("end", endDate); // 截止时间
                        mTvDate.setText(endDate);
                    });
                }
                break;
            case R.id.layout_add_picture_shop_publish_activity:
            case R.id.tv_add_picture_shop_publish_activity: // 添加图片
                // All four picture lists are passed as Serializable. The picture screen answers
                // under request code 300 with all four lists.
                bundle.putSerializable("indoor", (Serializable) mSelectListIndoor);
                bundle.putSerializable("appearance", (Serializable) mSelectListAppearance);
                bundle.putSerializable("traffic", (Serializable) mSelectListTraffic);
                bundle.putSerializable("type", (Serializable) mSelectListType);
                ActivityUtils.startActivityForResult(bundle, this, ShopSelectImgActivity.class, 300);
                break;
            case R.id.layout_details_info_shop_publish_activity: // 详细信息
                // The current details values, the template and the option lists go to the details
                // screen. Its answer under request code 100 replaces them.
                bundle.putString("consort", consort);
                bundle.putString("width", width);
                bundle.putString("depth", depth);
                bundle.putString("height", height);
                bundle.putString("division", division);
                bundle.putString("mTemplate", mTemplate);
                bundle.putSerializable("bearingBeans", (Serializable) mBearingBeans);
                bundle.putString("floor", floor);
                bundle.putString("totalFloor", totalFloor);
                bundle.putString("description", description);
                bundle.putString("environment", environment);
                bundle.putSerializable("mSupportSuiteBeans", (Serializable) mSupportSuiteBeans);
                bundle.putSerializable("mTagBeans", (Serializable) mTagBeans);
                ActivityUtils.startActivityForResult(bundle, this, ShopDetailsInfoActivity.class, 100);
                break;
            case R.id.tv_woman_shop_publish_activity:
                // The woman button sets "2" and greys out the man button. The man case below is
                // the mirror image, setting "1".
                paramMap.put("sex", "2"); // 性别
                mTvWoman.setShaderStartColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                mTvWoman.setShaderEndColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                mTvWoman.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvMan.setShaderStartColor(ContextCompat.getColor(this, R.color.light_gray));
                mTvMan.setShaderEndColor(ContextCompat.getColor(this, R.color.light_gray));
                mTvMan.setTextColor(ContextCompat.getColor(this, R.color.text_color_757676));
                break;
            case R.id.tv_man_shop_publish_activity:
                paramMap.put("sex", "1"); // 性别
                mTvMan.setShaderStartColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                mTvMan.setShaderEndColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                mTvMan.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvWoman.setShaderStartColor(ContextCompat.getColor(this, R.color.light_gray));
                mTvWoman.setShaderEndColor(ContextCompat.getColor(this, R.color.light_gray));
                mTvWoman.setTextColor(ContextCompat.getColor(this, R.color.text_color_757676));
                break;
            case R.id.tv_district_shop_publish_activity:
                // The region options may not have loaded yet, so taps are ignored until a bind
                // method has filled mRegionBeans.
                if (mRegionBeans == null) {
                    break;
                }
                if (districtPicker != null) {
                    districtPicker.show();
                } else {
                    // 区域选择器
                    districtPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String info = mRegionBeans.get(options1).getPickerViewText();
                        mTvDistrict.setText(info);
                        String id = mRegionBeans.get(options1).getId();
                        // The chosen region id goes straight into paramMap. regionPosition is not
                        // touched here, because the reused picker keeps its own position.
                        paramMap.put("region", id);
                    })
                            .build();
                    districtPicker.setPicker(mRegionBeans, null, null);
                    districtPicker.setSelectOptions(regionPosition);
                    districtPicker.show();
                }
                break;
            case R.id.tv_bearing_shop_publish_activity: // 朝向
                if (bearingPicker != null) {
                    bearingPicker.show();
                } else {
                    bearingPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String info = mBearingBeans.get(options1).getPickerViewText();
                        mTvBearing.setText(info);
                        paramMap.put("bearing", mBearingBeans.get(options1).getId());
                    })
                            .build();
                    bearingPicker.setPicker(mBearingBeans, null, null);
                    bearingPicker.setSelectOptions(bearingPosition);
                    bearingPicker.show();
                }
                break;
            case R.id.tv_period_shop_publish_activity: // 周期
                if (periodPicker != null) {
                    periodPicker.show();
                } else {
                    periodPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String info = mPeriodBeans.get(options1).getPickerViewText();
                        mTvPeriod.setText(info);
                        paramMap.put("period", mPeriodBeans.get(options1).getId());
                    })
                            .build();
                    periodPicker.setPicker(mPeriodBeans, null, null);
                    periodPicker.setSelectOptions(periodPosition);
                    periodPicker.show();
                }
                break;
            case R.id.tv_decorate_shop_publish_activity: // 装修
                if (decoratePicker != null) {
                    decoratePicker.show();
                } else {
                    decoratePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String info = mDecorateBeans.get(options1).getPickerViewText();
                        mTvDecorate.setText(info);
                        paramMap.put("decorate", mDecorateBeans.get(options1).getId());
                    })
                            .build();
                    decoratePicker.setPicker(mDecorateBeans, null, null);
                    decoratePicker.setSelectOptions(decoratePosition);
                    decoratePicker.show();
                }
                break;
            case R.id.tv_road_shop_publish_activity: // 是否临主干道
                // The road picker offers 否 at index 0 and 是 at index 1, so the chosen index equals
                // the road value that is sent. The edit data's roadPosition uses the same indexes.
                List<String> items = new ArrayList<>();
                items.add("否");
                items.add("是");
                if (roadPicker != null) {
                    roadPicker.show();
                } else {
                    roadPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        mTvRoad.setText(items.get(options1));
                        if (options1 == 0) {
                            road = "0";
                        } else {
                            road = "1";
                        }
                        paramMap.put("road", road);
                    })
                            .build();
                    roadPicker.setPicker(items, null, null);
                    roadPicker.setSelectOptions(roadPosition);
                    roadPicker.show();
                }
                break;
            case R.id.tv_publish_shop_publish_activity:
                // Validation follows the on-screen order and stops at the first failure with a
                // toast. Nothing is sent until every check passes.
                String name = mEtName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写标题");
                    return;
                }
                // The length is counted in Java chars after trimming. 36 is the longest title
                // accepted.
                if (name.length() > 36) {
                    ToastUtils.showShort("标题长度不能超过36个字符");
                    return;
                }
                // 请选择 is the placeholder text, so a label that still shows it counts as not
                // chosen. The same rule applies to decoration, district and road below.
                if (StringUtils.isEmpty(mTvMode.getText().toString().trim()) || "请选择".equals(mTvMode.getText().toString().trim())) {
                    ToastUtils.showShort("请选择方式");
                    return;
                }
                if (StringUtils.isEmpty(mEtArea.getText().toString().trim())) {
                    ToastUtils.showShort("请填写面积");
                    return;
                }
                if (StringUtils.isEmpty(mTvDecorate.getText().toString().trim()) || "请选择".equals(mTvDecorate.getText().toString().trim())) {
                    ToastUtils.showShort("请选择装修类型");
                    return;
                }
                if (StringUtils.isEmpty(mTvDistrict.getText().toString().trim()) || "请选择".equals(mTvDistrict.getText().toString().trim())) {
                    ToastUtils.showShort("请选择区域");
                    return;
                }
                if (StringUtils.isEmpty(mEtDetailAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请正确填写小区名称或详细地址");
                    return;
                }
                if (StringUtils.isEmpty(mTvRoad.getText().toString().trim()) || "请选择".equals(mTvRoad.getText().toString().trim())) {
                    ToastUtils.showShort("请选择临主干道选项");
                    return;
                }
                // At least one picture is required in any of the four categories.
                if (!hasPicture()) {
                    ToastUtils.showShort("至少上传一张");
                    return;
                }
                // A phone number is accepted only when its trimmed length is 7, 8 or 11. For
                // example, an 11-character entry passes and a 10-character one fails. The
                // characters themselves are not checked.
                if (!(mEtMobile.getText().toString().trim().length() == 7 || mEtMobile.getText().toString().trim().length() == 8 ||
                        mEtMobile.getText().toString().trim().length() == 11)) {
                    ToastUtils.showShort("请填写正确手机号");
                    return;
                }
                // From here on the progress dialog stays up until a callback or a failure path
                // below closes it.
                showProgress("发布中，请稍候......");
                paramMap.put("title", name); // 标题
                paramMap.put("area", mEtArea.getText().toString().trim()); // 面积
                // Exactly one of the two price keys carries the text and the other is blanked. For
                // example, mode "3" with 5000 typed sends price=5000 and totalPrice empty.
                if ("3".equals(mMode)) { // 租金，方式是出租
                    paramMap.put("price", mEtPrice.getText().toString().trim()); // 租金
                    paramMap.put("totalPrice", "");
                } else {
                    paramMap.put("price", "");
                    paramMap.put("totalPrice", mEtPrice.getText().toString().trim()); // 总价
                }

                paramMap.put("address", mDetailAddress); // 详细地址，经过用户选择的
                paramMap.put("court", mEtDetailAddress.getText().toString().trim()); // 小区名称
                // Coordinates are added only when present. Otherwise the keys are left out of the
                // map.
                if (!StringUtils.isEmpty(longitude)) {
                    paramMap.put("longitude", longitude);
                }
                if (!StringUtils.isEmpty(latitude)) {
                    paramMap.put("latitude", latitude);
                }
                paramMap.put("mobile", mEtMobile.getText().toString().trim());
                paramMap.put("name", mEtContacts.getText().toString().trim());
                // The map is filled on the IO thread and read in onSuccess, which ThreadUtils
                // delivers on the main thread after doInBackground returns, so by then it holds
                // all four lists.
                Map<String, List<String>> uploadPictureParams = new HashMap<>();
                // 在IO线程中压缩图片
                ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        // Each category goes through getSelectPath, which may decode, watermark
                        // and save every local picture. This bitmap and file work runs here, off
                        // the main thread.
                        uploadPictureParams.put("indoor", getSelectPath(mSelectListIndoor));
                        uploadPictureParams.put("appearance", getSelectPath(mSelectListAppearance));
                        uploadPictureParams.put("traffic", getSelectPath(mSelectListTraffic));
                        uploadPictureParams.put("type", getSelectPath(mSelectListType));
                        return null;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A false flag closes the progress dialog and abandons this publish
                        // attempt before any upload starts.
                        if (!isCompressSuccess) { // 如果压缩图片失败，直接取消发布
                            dismissProgress();
                            return;
                        }
                        // 如果是编辑的，调上传编辑后的图片接口
                        if (isEdit) {
                            // Edit and new listings use different upload calls. In both cases the
                            // uploaded addresses are expected back through onUploadPicture, which
                            // publishes the form.
                            mPresenter.uploadEditPicture(uploadPictureParams);
                        } else {
                            mPresenter.uploadPicture(uploadPictureParams);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(Throwable t) {
                        // Any exception thrown while preparing the pictures, such as a failed
                        // decode, ends here: the progress dialog closes, a toast is shown and
                        // nothing is uploaded.
                        dismissProgress();
                        ToastUtils.showShort("图片处理失败");
                    }
                });
                break;
        }
    }

    /**
     * Read by onSuccess. compressImage resets it to true at the start of each call.
     */
    private boolean isCompressSuccess = true;

    /**
     * 压缩图片
     */
    private List<String> compressImage(List<String> listCompress) {
        PathUtils.getExternalAppDataPath();
        isCompressSuccess = true; // 是否压缩图片成功，在子线程中使用
        List<String> compressPath = new ArrayList<>();
        for (String path : listCompress) {
            // Paths ending in .gif in any letter case, and http or https addresses, pass through
            // unchanged. Other paths are watermarked only when watermark is "1". For example, with
            // "1" a local .jpg becomes the path of a newly saved file while an https address stays
            // as it is. The output keeps the input order and length.
            if (path.toLowerCase().endsWith(".gif") || path.startsWith("http://") || path.startsWith("https://")) {
                compressPath.add(path);
            } else {
                if ("1".equals(watermark)) { // 需要打水印
                    compressPath.add(getAddWatermarkImagePath(path));
                } else {
                    compressPath.add(path);
                }
            }
        }
        return compressPath;
    }

    /**
     * 获取添加水印后图片的路径
     */
    private String getAddWatermarkImagePath(String path) {
        // A bounds-only decode reads the width and height without loading pixels. The shorter side
        // then picks one of three watermark size sets.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 0;
        // For example, 640x480 gives 480, the small set; 800x600 gives 600, the medium set;
        // 1920x1080 gives 1080, the large set. Sizes below 300 also fall to the last branch.
        if (w >= h) {
            size = h;
        } else {
            size = w;
        }
        // The full decode uses default options and a fresh decode of the same file, so the bounds
        // flag set above has no effect on it.
        Bitmap photoBitmap1 = BitmapFactory.decodeFile(path);
        String imagePath = null;
        if (size >= 300 && size <= 500) { // 小图
            Bitmap watermark = null, sign = null;
            if (Configuration.IS_ZXLT) { // 3.5斜体字水印+3.0图标
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_35_zxlt); // 斜体3.5 水印
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_zxlt); // 3.0 图标水印
            } else if (Configuration.IS_DTM) { // 3.5图标水印+3.0图标
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark35_dtm); // 3.5 图标水印
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_dtm); // 3.0 图标水印
            } else { // 3.5斜体字水印+3.0图标
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_35_mc); // 斜体3.5 水印
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_30_mc); // 3.0 图标水印
            }
            // The slanted mark is centred on the quarter point of the photo. For example, a
            // 640x480 photo with a 200x100 mark gives left 160-100=60 and top 120-50=70. The last
            // three arguments are the sign margin and the text sizes used by the text-watermark
            // variant.
            imagePath = getWatermarkImagePath(photoBitmap1, watermark, sign,
                    opts.outWidth / 4 - watermark.getWidth() / 2, opts.outHeight / 4 - watermark.getHeight() / 2,
                    10, 15, 14);
        } else if (size >= 501 && size <= 700) { // 中图
            Bitmap watermark = null;
            Bitmap sign = null;
            if (Configuration.IS_ZXLT) { // 斜体水印4.0+逆光点水印4.0
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_40_zxlt);
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_zxlt);
            } else if (Configuration.IS_DTM) { // 文字水印 +图标
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark57_dtm);
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_dtm); // 图标 4.0
            } else { // 斜体水印文字4.0+逆光点水印
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_40_mc);
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_40_mc);
            }
            // The medium set uses larger marks and a margin of 20 with text sizes 20 and 18. The
            // offsets follow the same quarter-point rule.
            imagePath = getWatermarkImagePath(photoBitmap1, watermark, sign,
                    opts.outWidth / 4 - watermark.getWidth() / 2, opts.outHeight / 4 - watermark.getHeight() / 2,
                    20, 20, 18);
        } else { // 大图或者其它
            Bitmap watermark = null;
            Bitmap sign = null;
            if (Configuration.IS_ZXLT) { // 斜体水印5+逆光水印5.0
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_50_zxlt);
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_zxlt);
            } else if (Configuration.IS_DTM) { // 文字水印 +图标
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark79_dtm);
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_dtm); // 图标 5.0
            } else { // 斜体水印文字5.0+逆光点水印
                watermark = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_tilt_50_mc);
                sign = BitmapFactory.decodeResource(getResources(), R.drawable.zxlt_50_mc);
            }
            // The large set is used for everything that is neither small nor medium, with text
            // sizes 24 and 20.
            imagePath = getWatermarkImagePath(photoBitmap1, watermark, sign,
                    opts.outWidth / 4 - watermark.getWidth() / 2, opts.outHeight / 4 - watermark.getHeight() / 2,
                    20, 24, 20);
        }
        return imagePath;
    }

    /**
     * @param watermark      斜体水印
     * @param sign           logo水印
     * @param watermarkLeft  斜体水印左边距
     * @param watermarkTop   斜体水印上边距
     * @param signMargin     logo水印右下边距
     * @param textWidth      文字大小
     * @return 保存后的图片路径
     */
    private String getWatermarkImagePath(Bitmap decodeFile, Bitmap watermark, Bitmap sign, int watermarkLeft, int watermarkTop, int signMargin, int textWidth, int textHeight) {
        // The variant is chosen from the Configuration flags in the order IS_DTM, then IS_ZXLT,
        // then the text watermark.
        Bitmap bitmap;
        if (Configuration.IS_DTM) {
            // The DTM variant stacks the mark three times along the left edge: at the top, at one
            // third of the height minus 10, and at two thirds minus 10. With integer division, a
            // height of 900 gives y values of 0, 290 and 590.
            Bitmap waterMaskLeftTop2 = ImageWatermarkUtil.createWaterMaskLeftTop(this, decodeFile, watermark, 0, 0); // 图片可以覆盖水印的宽度和高度
            Bitmap waterMaskLeftTop3 = ImageWatermarkUtil.createWaterMaskLeftTop(this, waterMaskLeftTop2, watermark, 0, decodeFile.getHeight() / 3 - 10); // 图片可以覆盖水印的宽度和高度
            bitmap = ImageWatermarkUtil.createWaterMaskLeftTop(this, waterMaskLeftTop3, watermark, 0, decodeFile.getHeight() / 3 * 2 - 10); // 图片可以覆盖水印的宽度和高度
        } else if (Configuration.IS_ZXLT) {
            // The slanted mark goes at the given offsets, then the sign is placed at the
            // bottom-right, inset by signMargin on both axes.
            bitmap = ImageWatermarkUtil.createWaterMaskLeftTop(this, decodeFile, watermark, watermarkLeft, watermarkTop); // 图片可以覆盖水印的宽度和高度
            bitmap = ImageWatermarkUtil.createWaterMaskRightBottom(this, bitmap, sign, signMargin, signMargin);// 图片可以小于水印的宽度和高度
        } else { // 文字水印
            // The text variant draws the saved "cityName" preference in white, sized by textWidth
            // and textHeight.
            bitmap = ImageWatermarkUtil.addTextWatermark(decodeFile, textWidth, textHeight, SPUtils.getInstance().getString("cityName"), ContextCompat.getColor(ShopPublishActivity.this, R.color.white));
        }
        // The marked bitmap is written to a file, and that file path replaces the original path in
        // the upload list.
        return ImageUtilsNew003.getIntance().saveBitmap(this, bitmap);
    }


    /**
     * 获取选中图片的路径，需要时添加水印
     */
    private List<String> getSelectPath(List<LocalMedia> selectListHouse) {
        // Takes each media's compressed path, not its original path, so every picture must carry a
        // compressed path.
        List<String> listCompress = new ArrayList<>();
        for (LocalMedia media : selectListHouse) {
            listCompress.add(media.getCompressPath());
        }
        return compressImage(listCompress);
    }

    /**
     * True when any of the four categories holds at least one picture.
     */
    private boolean hasPicture() {
        return mSelectListIndoor.size() > 0 || mSelectListType.size() > 0 || mSelectListAppearance.size() > 0 || mSelectListTraffic.size() > 0;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, which leaves all state as it was before the
        // child screen opened.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Request 100 comes from the details screen. Each value is stored both in its
                    // field, for reopening that screen, and in paramMap, for submitting.
                    consort = data.getStringExtra("consort");
                    paramMap.put("consort", consort);
                    // 宽度
                    width = data.getStringExtra("width");
                    paramMap.put("width", width);
                    // 深度
                    depth = data.getStringExtra("depth");
                    paramMap.put("depth", depth);
                    // 高度
                    height = data.getStringExtra("height");
                    paramMap.put("height", height);
                    // 是否分割
                    division = data.getStringExtra("division");
                    paramMap.put("division", division);
                    // 朝向
                    bearing = data.getStringExtra("bearing");
                    paramMap.put("bearing", bearing);
                    // 朝向数据
                    mBearingBeans = (List<BearingBean>) data.getSerializableExtra("bearingBeans");
                    // 楼层
                    floor = data.getStringExtra("floor");
                    // 总楼层
                    totalFloor = data.getStringExtra("totalFloor");
                    description = data.getStringExtra("description");
                    // 周边环境
                    environment = data.getStringExtra("environment");
                    // 提交服务器用的
                    paramMap.put("floor", floor);
                    paramMap.put("totalFloor", totalFloor);
                    paramMap.put("description", description);
                    paramMap.put("environment", environment);

                    // These replace the selected-id lists wholesale. From now on the tag layout
                    // listeners add to and remove from the new lists.
                    selectTagId = data.getStringArrayListExtra("selectTagId");
                    for (String s : selectTagId) {
                        Log.i("devtag", "onActivityResult: " + s);
                    }
                    selectSupportSuiteId = data.getStringArrayListExtra("selectSupportSuiteId");
                    // 标签列表传回来了
                    mSupportSuiteBeans = (List<FacilityBean>) data.getSerializableExtra("mSupportSuiteBeans");
                    mTagBeans = (List<TagBean>) data.getSerializableExtra("mTagBeans");

                    break;
                case 300:
                    // Request 300 replaces all four picture lists with the picture screen's
                    // result, including any removals, and the tip then follows the new contents.
                    mSelectListIndoor = (List<LocalMedia>) data.getSerializableExtra("indoor");
                    mSelectListAppearance = (List<LocalMedia>) data.getSerializableExtra("appearance");
                    mSelectListTraffic = (List<LocalMedia>) data.getSerializableExtra("traffic");
                    mSelectListType = (List<LocalMedia>) data.getSerializableExtra("type");

                    if (hasPicture()) {
                        mTvTips.setVisibility(View.INVISIBLE);
                    } else {
                        mTvTips.setVisibility(View.VISIBLE);
                    }
                    break;
                case 500: // 地图返回地址,经纬度
                    // Request 500 comes from the map screen. The visible text is set from
                    // "address" and is later sent as court, while "detailAddress" is sent as
                    // address.
                    latitude = data.getStringExtra("latitude");// 纬度
                    longitude = data.getStringExtra("longitude");// 经度
                    Log.i("devtag", "latitude: " + latitude);
                    Log.i("devtag", "longitude: " + longitude);
                    mEtDetailAddress.setText(data.getStringExtra("address"));
                    mDetailAddress = data.getStringExtra("detailAddress");
                    break;
            }
        }
    }

    /**
     * 返回键的逻辑
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly. Only the confirm
        // button in the dialog does.
        cancelPublishTips();
    }

    /**
     * 提示是否放弃发布
     */
    private void cancelPublishTips() {
        // The left button (确定) finishes without saving anything. The right button (取消) does
        // nothing in this code.
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(ShopPublishActivity.this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String dialogType) {
                finish();
            }

            @Override
            public void onRightClick(String dialogType) {
            }
        });
        customDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Closes any progress dialog still showing, for example when the screen is destroyed
        // mid-publish.
        super.onDestroy();
        dismissProgress();
    }
}
