/*
 * Lets the user review and edit shop details such as size, bearing, division, floors,
 * descriptions, facilities and tags, then hands them back to the caller as an OK result. onCreate
 * binds the views, and getArgs copies the launch extras into fields, widgets and parallel id
 * lists. initListener then keeps those lists and the beans' selected flags in step with the switch
 * and tag taps. Clicks open lazily built pickers or finish through setResultAndFinish, which puts
 * everything under the same keys the launch read. The caller can therefore pass the result
 * straight back in on a later launch.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BearingBean;
import zxlt.com.zxlt.mvp.house.bean.FacilityBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

public class ShopDetailsInfoActivity extends AppCompatActivity {
    @BindView(R.id.et_property_shop_details_activity)
    EditText mEtProperty;
    @BindView(R.id.et_width_shop_details_activity)
    EditText mEtWidth;
    @BindView(R.id.et_depth_shop_details_activity)
    EditText mEtDepth;
    @BindView(R.id.et_height_shop_details_activity)
    EditText mEtHeight;
    @BindView(R.id.switch_division_shop_details_activity)
    Switch mSwitchDivision;
    @BindView(R.id.tv_bearing_rent_details_activity)
    TextView mTvBearing;
    @BindView(R.id.tv_division_rent_details_activity)
    TextView mTvDivision;
    @BindView(R.id.layout_shop_details_activity)
    LinearLayout mLayoutShop;
    @BindView(R.id.layout_facility_shop_details_activity)
    LinearLayout mLayoutFacility;
    @BindView(R.id.et_which_layer_rent_publish_activity)
    EditText mEtWhichLayer;
    @BindView(R.id.et_total_layer_rent_publish_activity)
    EditText mEtTotalLayer;
    @BindView(R.id.et_advantage_rent_publish_activity)
    EditText mEtAdvantage;
    @BindView(R.id.et_supporting_rent_publish_activity)
    EditText mEtSupporting;
    @BindView(R.id.tagLayout_rent_publish_activity)
    TagLayout mTagLayout;
    @BindView(R.id.tagLayout_tag_rent_publish_activity)
    TagLayout mTagLayoutTag;

    /**
     * Text fields hold values between getArgs and setResultAndFinish; the edit-box ones are
     * re-read from the widgets when finishing.
     */
    private String consort = "";
    private String width = "";
    private String depth = "";
    private String height = "";
    /**
     * Written as "0"/"1" by the switch and as "1"/"2" by the division picker.
     */
    private String division = "0";
    /**
     * Initial row for each picker, applied only the first time that picker is built.
     */
    private int divisionPosition = 0;
    private List<BearingBean> mBearingBeans = new ArrayList<>();
    private String bearing = "";
    private int bearingPosition = 0;
    private String floor = "";
    private String totalFloor = "";
    private String description = "";
    private String environment = "";
    /**
     * Both pickers are created on first tap and reused afterwards.
     */
    private OptionsPickerView picker1;
    private OptionsPickerView picker2;
    /**
     * tags and tagsId are filled in bean order, so index i in either list matches mTagBeans index
     * i; selectTagId holds the chosen ids.
     */
    private List<String> tags = new ArrayList<>();
    private List<String> tagsId = new ArrayList<>();
    private List<String> selectTagId = new ArrayList<>();
    private List<String> supportSuite = new ArrayList<>();
    private List<String> supportSuiteId = new ArrayList<>();
    private List<String> selectSupportSuiteId = new ArrayList<>();
    private List<FacilityBean> mSupportSuiteBeans;
    private List<TagBean> mTagBeans;
    private String mode;
    private String mTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window to keep the focused edit box above the keyboard instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_shop_details_info);
        // Binding must come before getArgs, which writes straight into the bound views.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // getArgs fills the selection lists from the beans before the listeners are attached, so
        // the listeners only handle later taps.
        getArgs();
        initListener();
    }

    private void initListener() {
        // b is the new checked state.
        mSwitchDivision.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                division = "1";
            } else {
                division = "0";
            }
        });
        // position indexes supportSuiteId and mSupportSuiteBeans alike. Selecting adds the id and
        // marks the bean "1". Deselecting removes the first equal id from the list and marks the
        // bean "0".
        mTagLayout.setOnSelectChangeListener((view, position, isSelect) -> {
            //点击选中时的响应
            if (isSelect) {
                String selectTagId = supportSuiteId.get(position);
                selectSupportSuiteId.add(selectTagId);
                mSupportSuiteBeans.get(position).setSelected("1");
            } else {
                String selectTagId = supportSuiteId.get(position);
                selectSupportSuiteId.remove(selectTagId);
                mSupportSuiteBeans.get(position).setSelected("0");

            }
        });

        // Same bookkeeping as the facility listener, applied to tagsId, selectTagId and mTagBeans.
        mTagLayoutTag.setOnSelectChangeListener((view, position, isSelect) -> {
            //点击选中时的响应
            if (isSelect) {
                String tagId = tagsId.get(position);
                selectTagId.add(tagId);
                mTagBeans.get(position).setSelected("1");
            } else {
                String tagId = tagsId.get(position);
                selectTagId.remove(tagId);
                mTagBeans.get(position).setSelected("0");
            }
        });
    }

    private void getArgs() {
        Intent intent = getIntent();
        consort = intent.getStringExtra("consort");
        width = intent.getStringExtra("width");
        depth = intent.getStringExtra("depth");
        height = intent.getStringExtra("height");
        division = intent.getStringExtra("division");
        // "2" selects the second picker row and "1" the first, matching the values the picker
        // callback writes; any other value leaves the label and row unchanged.
        if ("2".equals(division)) {
            divisionPosition = 1;
            mTvDivision.setText("是");
        } else if ("1".equals(division)) {
            divisionPosition = 0;
            mTvDivision.setText("否");
        }
        mEtProperty.setText(consort);
        mEtWidth.setText(width);
        mEtDepth.setText(depth);
        mEtHeight.setText(height);
        // Only "1" checks the switch; any other value leaves it as the layout set it.
        if ("1".equals(division)) {
            mSwitchDivision.setChecked(true);
        }
        mTemplate = intent.getStringExtra("mTemplate");
        // Template "1" shows both the facility and the shop sections; any other value, including a
        // missing one, hides them.
        if ("1".equals(mTemplate)) {
            mLayoutFacility.setVisibility(View.VISIBLE);
            mLayoutShop.setVisibility(View.VISIBLE);
        } else {
            mLayoutFacility.setVisibility(View.GONE);
            mLayoutShop.setVisibility(View.GONE);
        }
        // The bearing list must be present in the extras, since its size is read right away.
        mBearingBeans = (List<BearingBean>) intent.getSerializableExtra("bearingBeans");
        // If several beans are flagged "1", the last one sets the label, row and id.
        for (int i = 0; i < mBearingBeans.size(); i++) {
            if (!StringUtils.isEmpty(mBearingBeans.get(i).getSelected())) {
                if (mBearingBeans.get(i).getSelected().equals("1")) {
                    mTvBearing.setText(mBearingBeans.get(i).getInfo());
                    bearingPosition = i;
                    bearing = mBearingBeans.get(i).getId();
                }
            }
        }
        floor = intent.getStringExtra("floor");
        mEtWhichLayer.setText(floor);
        totalFloor = intent.getStringExtra("totalFloor");
        mEtTotalLayer.setText(totalFloor);
        description = intent.getStringExtra("description");
        mEtAdvantage.setText(description);
        environment = intent.getStringExtra("environment");
        mEtSupporting.setText(environment);
        mSupportSuiteBeans = (List<FacilityBean>) intent.getSerializableExtra("mSupportSuiteBeans");
        mTagBeans = (List<TagBean>) intent.getSerializableExtra("mTagBeans");

        // Example: facilities with ids a, b, c where only b is flagged "1" give indexList [1] and
        // selectSupportSuiteId [b]; the tag layout then shows b selected.
        List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < mSupportSuiteBeans.size(); i++) {
            supportSuite.add(mSupportSuiteBeans.get(i).getInfo());
            supportSuiteId.add(mSupportSuiteBeans.get(i).getId());
            if ("1".equals(mSupportSuiteBeans.get(i).getSelected())) {
                selectSupportSuiteId.add(mSupportSuiteBeans.get(i).getId());
                indexList.add(i);
            }
        }
        mTagLayout.setTags(supportSuite);
        mTagLayout.selectTagPositions(indexList);

        List<Integer> indexList1 = new ArrayList<>();
        for (int i = 0; i < mTagBeans.size(); i++) {
            tags.add(mTagBeans.get(i).getInfo());
            tagsId.add(mTagBeans.get(i).getId());
            if ("1".equals(mTagBeans.get(i).getSelected())) {
                selectTagId.add(mTagBeans.get(i).getId());
                indexList1.add(i);
            }
        }
        mTagLayoutTag.setTags(tags);
        mTagLayoutTag.selectTagPositions(indexList1);
    }

    @OnClick({R.id.tv_bearing_rent_details_activity, R.id.tv_division_rent_details_activity, R.id.iv_back_shop_details_activity, R.id.tv_save_shop_details_activity})
    public void onViewClicked(View view) {
        // Hides the keyboard first so it does not cover the picker or linger after finishing.
        KeyboardUtils.hideSoftInput(ShopDetailsInfoActivity.this);
        switch (view.getId()) {
            // Back and save behave identically, so leaving by the back icon also returns the edits
            // with RESULT_OK.
            case R.id.iv_back_shop_details_activity:
                setResultAndFinish();
                break;
            case R.id.tv_save_shop_details_activity:
                setResultAndFinish();
                break;
            case R.id.tv_bearing_rent_details_activity:
                // A reused picker keeps its own last position; bearingPosition is not re-applied
                // here.
                if (picker1 != null) {
                    picker1.show();
                    return;
                }
                picker1 = new OptionsPickerBuilder(ShopDetailsInfoActivity.this, (options1, option2, options3, v) -> {
                    String tx = mBearingBeans.get(options1).getPickerViewText();
                    mTvBearing.setText(tx);
                    bearing = mBearingBeans.get(options1).getId();
                    // Clearing every flag before setting the chosen one leaves exactly one bean
                    // marked, which getArgs relies on when the list comes back.
                    for (BearingBean bearingBean : mBearingBeans) {
                        bearingBean.setSelected("0");
                    }
                    mBearingBeans.get(options1).setSelected("1");
                }).build();
                picker1.setPicker(mBearingBeans, null, null);
                picker1.setSelectOptions(bearingPosition);
                picker1.show();
                break;
            case R.id.tv_division_rent_details_activity:
                // Rebuilt on each tap, but only the first tap's list is captured by the callback
                // and shown by the picker.
                List<String> list = new ArrayList<>();
                list.add("否");
                list.add("是");
                if (picker2 != null) {
                    picker2.show();
                    return;
                }
                picker2 = new OptionsPickerBuilder(ShopDetailsInfoActivity.this, (options1, option2, options3, v) -> {
                    mTvDivision.setText(list.get(options1));
                    // Row 0 stores "1" and row 1 stores "2", the same mapping getArgs reads back.
                    if (options1 == 0) {
                        division = "1";
                    } else {
                        division = "2";
                    }
                }).build();
                picker2.setPicker(list, null, null);
                picker2.setSelectOptions(divisionPosition);
                picker2.show();
                break;
        }
    }

    private void setResultAndFinish() {
        // Edit boxes are read at finish time, trimmed, so whatever the user typed last is
        // returned.
        consort = mEtProperty.getText().toString().trim();
        width = mEtWidth.getText().toString().trim();
        depth = mEtDepth.getText().toString().trim();
        height = mEtHeight.getText().toString().trim();
        Bundle b = new Bundle();
        b.putString("consort", consort);
        b.putString("width", width);
        b.putString("depth", depth);
        b.putString("height", height);
        b.putString("division", division);
        b.putString("bearing", bearing);
        b.putSerializable("bearingBeans", (Serializable) mBearingBeans);
        floor = mEtWhichLayer.getText().toString().trim();
        totalFloor = mEtTotalLayer.getText().toString().trim();
        description = mEtAdvantage.getText().toString().trim();
        environment = mEtSupporting.getText().toString().trim();
        b.putString("floor", floor);
        b.putString("totalFloor", totalFloor);
        b.putString("description", description);
        b.putString("environment", environment);
        // These casts hold because both lists are created as ArrayList in their field
        // initialisers.
        b.putStringArrayList("selectTagId", (ArrayList<String>) selectTagId);
        b.putStringArrayList("selectSupportSuiteId", (ArrayList<String>) selectSupportSuiteId);
        // The beans go back with their updated selected flags, so reopening the screen with them
        // restores the same chips.
        b.putSerializable("mSupportSuiteBeans", (Serializable) mSupportSuiteBeans);
        b.putSerializable("mTagBeans", (Serializable) mTagBeans);
        Intent intent = new Intent();
        intent.putExtras(b);
        // Always reports OK, and the caller receives the bundle as the result intent's extras.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
