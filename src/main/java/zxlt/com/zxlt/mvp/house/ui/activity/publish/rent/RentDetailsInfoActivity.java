/*
 * Lets the user edit the detail fields of a rental listing: orientation, floor, total floors,
 * description, surroundings, facilities and tags. getArgs reads the starting values and bean lists
 * from the launching Intent and fills the views and the parallel id lists. The two TagLayout
 * listeners and the orientation picker then update those lists and the beans' selected flags.
 * setResultAndFinish packs everything back into the result Intent as RESULT_OK, whether the user
 * taps save or back.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BearingBean;
import zxlt.com.zxlt.mvp.house.bean.FacilityBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

public class RentDetailsInfoActivity extends AppCompatActivity {


    private OptionsPickerView picker1;
    @BindView(R.id.et_supporting_rent_publish_activity)
    EditText mEtSupporting;
    @BindView(R.id.et_total_layer_rent_publish_activity)
    EditText mEtTotalLayer;
    @BindView(R.id.et_which_layer_rent_publish_activity)
    EditText mEtWhichLayer;
    @BindView(R.id.tv_bearing_rent_details_activity)
    TextView mTvBearing;
    @BindView(R.id.tv_save_rent_details_activity)
    SuperTextView mTvSave;
    @BindView(R.id.tagLayout_rent_publish_activity)
    TagLayout mTagLayout;
    @BindView(R.id.tagLayout_tag_rent_publish_activity)
    TagLayout mTagLayoutTag;
    @BindView(R.id.et_advantage_rent_publish_activity)
    EditText mEtAdvantage;
    /**
     * Orientation options from the Intent; selected is "1" on the current choice and "0" on the
     * others after a pick.
     */
    private List<BearingBean> mBearingBeans;
    private String bearing = "";//朝向
    /**
     * Index of the orientation marked "1" at launch; the picker uses it as its initial position.
     */
    private int bearingPosition = 0;
    private String floor = "";//楼层
    private String totalFloor = "";//总层数
    private String description = "";
    private String environment = "";
    /**
     * Ids of the selected tags, kept in step with mTagBeans' selected flags by the tag listener.
     */
    private List<String> selectTagId;
    private List<FacilityBean> mSupportSuiteBeans;
    private List<TagBean> mTagBeans;
    /**
     * supportSuite, supportSuiteId and mSupportSuiteBeans are parallel lists: the TagLayout
     * position i maps to the same i in each.
     */
    private List<String> supportSuiteId;
    private List<String> selectSupportSuiteId;
    private List<String> supportSuite;
    private List<String> tagsId;
    private List<String> tags;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN, the window pans when the soft keyboard opens, so the focused EditText
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_rent_details_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();
        // The lists must exist before getArgs appends to them; setResultAndFinish also casts two
        // of them to ArrayList, which holds because they are created here.
        tags = new ArrayList<>();
        tagsId = new ArrayList<>();
        selectTagId = new ArrayList<>();
        supportSuite = new ArrayList<>();
        supportSuiteId = new ArrayList<>();
        selectSupportSuiteId = new ArrayList<>();
        // getArgs fills the layouts and preselects tags before initListener attaches the
        // listeners.
        getArgs();
        initListener();
    }

    private void initListener() {
        // The callback position indexes the parallel lists; selecting adds the id and sets the
        // bean's flag to "1", deselecting reverses both.
        mTagLayout.setOnSelectChangeListener((view, position, select) -> {
            if (select) {
                selectSupportSuiteId.add(supportSuiteId.get(position));
                mSupportSuiteBeans.get(position).setSelected("1");
            } else {
                // remove(Object) drops the first entry equal to this id, so a list holding the id
                // once comes back to its earlier content.
                selectSupportSuiteId.remove(supportSuiteId.get(position));
                mSupportSuiteBeans.get(position).setSelected("0");
            }
        });

        mTagLayoutTag.setOnSelectChangeListener((view, position, select) -> {
            if (select) {
                selectTagId.add(tagsId.get(position));
                mTagBeans.get(position).setSelected("1");
            } else {
                selectTagId.remove(tagsId.get(position));
                mTagBeans.get(position).setSelected("0");
            }
        });
    }

    private void getArgs() {
        Intent intent = getIntent();
        // The caller must supply this extra, because the loop below calls size() on it directly.
        mBearingBeans = (List<BearingBean>) intent.getSerializableExtra("bearingBeans");
        // If more than one bean is marked "1", the last one wins for the text, bearingPosition and
        // bearing.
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
        // Like bearingBeans, both lists must be present in the Intent; their loops below
        // dereference them directly.
        mSupportSuiteBeans = (List<FacilityBean>) intent.getSerializableExtra("mSupportSuiteBeans");
        mTagBeans = (List<TagBean>) intent.getSerializableExtra("mTagBeans");

        List<Integer> selectList = new ArrayList<>();
        for (int i = 0; i < mSupportSuiteBeans.size(); i++) {
            supportSuite.add(mSupportSuiteBeans.get(i).getInfo());
            supportSuiteId.add(mSupportSuiteBeans.get(i).getId());
            // "1".equals tolerates a null selected value. For example, facilities [A, B, C] with
            // only B marked "1" yield supportSuite [A, B, C], selectSupportSuiteId [idB] and
            // selectList [1].
            if ("1".equals(mSupportSuiteBeans.get(i).getSelected())) {
                selectSupportSuiteId.add(mSupportSuiteBeans.get(i).getId());
                selectList.add(i);
            }

        }
        // Tags must be set before selectTagPositions, since the positions refer to the tags just
        // added.
        mTagLayout.setTags(supportSuite);
        mTagLayout.selectTagPositions(selectList);

        List<Integer> selectList2 = new ArrayList<>();
        for (int i = 0; i < mTagBeans.size(); i++) {
            tags.add(mTagBeans.get(i).getInfo());
            tagsId.add(mTagBeans.get(i).getId());
            if ("1".equals(mTagBeans.get(i).getSelected())) {
                selectTagId.add(mTagBeans.get(i).getId());
                selectList2.add(i);
            }
        }
        mTagLayoutTag.setTags(tags);
        mTagLayoutTag.selectTagPositions(selectList2);
    }

    @OnClick({R.id.iv_back_rent_details_activity, R.id.tv_bearing_rent_details_activity, R.id.tv_save_rent_details_activity})
    public void onViewClicked(View view) {
        // The keyboard is hidden first, so it does not cover the picker or stay open after finish.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back_rent_details_activity:
                setResultAndFinish();
                break;
            case R.id.tv_bearing_rent_details_activity:
                // The picker is built once on the first tap and reused afterwards.
                if (picker1 != null) {
                    picker1.show();

                } else {
                    // The callback gets the chosen index in options1; it updates the label and
                    // bearing, then resets every bean to "0" and marks only the chosen one "1".
                    picker1 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        String tx = mBearingBeans.get(options1).getPickerViewText();
                        mTvBearing.setText(tx);
                        bearing = mBearingBeans.get(options1).getId();
                        for (BearingBean bean : mBearingBeans) {
                            bean.setSelected("0");
                        }
                        mBearingBeans.get(options1).setSelected("1");
                    }).build();
                    picker1.setPicker(mBearingBeans, null, null);
                    // bearingPosition is set in getArgs and is not changed by later picks.
                    picker1.setSelectOptions(bearingPosition);
                    picker1.show();
                }
                break;
            case R.id.tv_save_rent_details_activity:
                setResultAndFinish();
                break;
        }
    }

    /**
     * Text fields are read and trimmed now, so edits made after launch override the Intent values.
     */
    private void setResultAndFinish() {
        floor = mEtWhichLayer.getText().toString().trim();
        totalFloor = mEtTotalLayer.getText().toString().trim();
        description = mEtAdvantage.getText().toString().trim();
        environment = mEtSupporting.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("bearing", bearing);
        bundle.putSerializable("bearingBeans", (Serializable) mBearingBeans);
        bundle.putString("floor", floor);
        bundle.putString("totalFloor", totalFloor);
        bundle.putString("description", description);
        bundle.putString("environment", environment);
        // These casts rely on the fields holding the ArrayLists created in onCreate.
        bundle.putStringArrayList("selectTagId", (ArrayList<String>) selectTagId);
        bundle.putStringArrayList("selectSupportSuiteId", (ArrayList<String>) selectSupportSuiteId);
        bundle.putSerializable("mSupportSuiteBeans", (Serializable) mSupportSuiteBeans);
        bundle.putSerializable("mTagBeans", (Serializable) mTagBeans);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Back and save both end here, so the caller receives RESULT_OK with the current values
        // either way.
        RentDetailsInfoActivity.this.setResult(RESULT_OK, intent);
        RentDetailsInfoActivity.this.finish();
    }
}
