/*
 * Edits the secondary details of a resold-house listing and returns them to the caller as an
 * activity result. onCreate binds the views, then getArgs fills the fields from the launching
 * Intent's extras. Those extras include two serializable lists of bearing and tag beans, where the
 * string "1" marks a selected item. Changes made in the orientation picker and the tag layout are
 * written straight into those bean lists and into the bearing and selectTagId fields. Both the
 * back icon and the save button call setResultAndFinish, which packs the edited text, the changed
 * lists and the selected tag ids into a RESULT_OK Intent.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BearingBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

public class ResoldDetailsInfoActivity extends AppCompatActivity {

    @BindView(R.id.et_property_resold_details_activity)
    EditText mEtProperty;
    @BindView(R.id.et_fee_resold_details_activity)
    EditText mEtFee;
    @BindView(R.id.tv_orientation_resold_publish_activity)
    TextView mTvOrientation;
    @BindView(R.id.et_which_layer_resold_publish_activity)
    EditText mEtWhichLayer;
    @BindView(R.id.et_total_layer_resold_publish_activity)
    EditText mEtTotalLayer;
    @BindView(R.id.et_advantage_resold_publish_activity)
    EditText mEtAdvantage;
    @BindView(R.id.et_supporting_resold_publish_activity)
    EditText mEtSupporting;
    @BindView(R.id.tagLayout_resold_publish_activity)
    TagLayout mTagLayout;

    /**
     * Built on the first orientation tap and reused afterwards, so its item list is mBearingBeans
     * as it stood at that first tap.
     */
    private OptionsPickerView orientationPicker;


    private String property = "";
    private String fee = "";
    private List<BearingBean> mBearingBeans;
    /**
     * Index of the bearing marked selected on entry. It stays 0 when none is marked, and it only
     * sets the picker's starting highlight.
     */
    private int bearingPosition = 0;
    /**
     * Id of the chosen bearing, returned under "bearing". It stays empty if the incoming list has
     * no selected entry and the picker is never used.
     */
    private String bearing = "";
    private List<TagBean> mTagBeans;
    /**
     * tags and tagsId are parallel lists filled in mTagBeans order, so a TagLayout position is the
     * same index in both lists and in mTagBeans.
     */
    private List<String> tags = new ArrayList<>();
    private List<String> tagsId = new ArrayList<>();
    /**
     * Ids of the currently selected tags, kept in step with the beans' selected flags by the
     * select listener. It is created as an ArrayList, so the cast in setResultAndFinish holds.
     */
    private List<String> selectTagId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_resold_details_info);
        // Must run after setContentView so the @BindView fields can be found; getArgs and
        // initListener both use them.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        // The tag listener is not registered yet, so selecting the incoming tags here cannot reach
        // it, and their ids are added only once, by getArgs.
        getArgs();
        initListener();
    }


    private void getArgs() {
        Intent intent = getIntent();
        mEtProperty.setText(intent.getStringExtra("property"));
        mEtFee.setText(intent.getStringExtra("fee"));

        mBearingBeans = (List<BearingBean>) intent.getSerializableExtra("mBearingBeans");
        // Scans every bearing; if several are marked "1", the last one sets the text, position and
        // id. Example: flags 0,1,1 give bearingPosition 2.
        for (int i = 0; i < mBearingBeans.size(); i++) {
            if ("1".equals(mBearingBeans.get(i).getSelected())) {
                bearingPosition = i;
                mTvOrientation.setText(mBearingBeans.get(i).getInfo());
                bearing = mBearingBeans.get(i).getId();
            }
        }
        mEtWhichLayer.setText(intent.getStringExtra("floor"));
        mEtTotalLayer.setText(intent.getStringExtra("totalFloor"));
        mEtAdvantage.setText(intent.getStringExtra("description"));
        mEtSupporting.setText(intent.getStringExtra("environment"));

        mTagBeans = (List<TagBean>) intent.getSerializableExtra("mTagBeans");
        // Example: tags with flags "0","1","0","1" give selectPositions [1,3], and selectTagId
        // holds the ids at indices 1 and 3.
        ArrayList<Integer> selectPositions = new ArrayList<>();
        for (int i = 0; i < mTagBeans.size(); i++) {
            tags.add(mTagBeans.get(i).getInfo());
            tagsId.add(mTagBeans.get(i).getId());
            if ("1".equals(mTagBeans.get(i).getSelected())) {
                selectPositions.add(i);
                selectTagId.add(mTagBeans.get(i).getId());
            }
        }
        mTagLayout.setTags(tags);
        mTagLayout.selectTagPositions(selectPositions);
    }

    private void initListener() {
        // position indexes tagsId and mTagBeans, which line up with the tags passed to setTags in
        // getArgs.
        mTagLayout.setOnSelectChangeListener((view, position, isSelected) -> {
            if (isSelected) {
                selectTagId.add(tagsId.get(position));
                mTagBeans.get(position).setSelected("1");
            } else {
                mTagBeans.get(position).setSelected("0");
                // remove(Object) drops the first matching id string, not the element at an index.
                selectTagId.remove(tagsId.get(position));
            }
        });
    }

    @OnClick({R.id.iv_back_resold_details_activity, R.id.tv_orientation_resold_publish_activity, R.id.tv_save_resold_details_activity})
    public void onViewClicked(View view) {
        // Runs before every click branch so the keyboard does not cover the picker or stay up
        // after finishing.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back_resold_details_activity:
                // Back returns the edits with RESULT_OK just as save does, so neither path
                // discards them.
                setResultAndFinish();
                break;
            case R.id.tv_orientation_resold_publish_activity:
                if (orientationPicker != null) {
                    orientationPicker.show();
                } else {
                    // options1 is the picked index in mBearingBeans. The callback clears every
                    // flag first, so exactly one bearing carries "1", then stores that bean's id.
                    orientationPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        String s = mBearingBeans.get(options1).getPickerViewText();
                        mTvOrientation.setText(s);

                        for (BearingBean bean : mBearingBeans) {
                            bean.setSelected("0");
                        }
                        mBearingBeans.get(options1).setSelected("1");
                        bearing = mBearingBeans.get(options1).getId();
                    }).build();

                    // Only the first column is filled; the second and third are null.
                    orientationPicker.setPicker(mBearingBeans, null, null);
                    orientationPicker.setSelectOptions(bearingPosition);
                    orientationPicker.show();
                }
                break;
            case R.id.tv_save_resold_details_activity:
                setResultAndFinish();
                break;
        }
    }

    private void setResultAndFinish() {
        // Text values are trimmed before they are returned. The two bean lists go back as the same
        // list objects, with the flags set during editing.
        property = mEtProperty.getText().toString().trim();
        fee = mEtFee.getText().toString().trim();

        Bundle bundle = new Bundle();
        bundle.putSerializable("mBearingBeans", (Serializable) mBearingBeans);
        bundle.putString("bearing", bearing);
        bundle.putString("property", property);
        bundle.putString("fee", fee);
        bundle.putString("floor", mEtWhichLayer.getText().toString().trim());
        bundle.putString("totalFloor", mEtTotalLayer.getText().toString().trim());
        bundle.putString("description", mEtAdvantage.getText().toString().trim());
        bundle.putString("environment", mEtSupporting.getText().toString().trim());
        bundle.putSerializable("mTagBeans", (Serializable) mTagBeans);
        bundle.putStringArrayList("selectTagId", (ArrayList<String>) selectTagId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The keys match those read in getArgs, plus "bearing" and "selectTagId", which carry only
        // the chosen ids.
        setResult(RESULT_OK, intent);
        finish();
    }
}
