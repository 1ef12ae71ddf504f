/*
 * Full-screen editor for one block of a post, either body text (type 1) or a subtitle. It reads a
 * PublishBean from the "publishBean" extra, fills the editor, and lets the user change alignment
 * with the checkbox, subtitle colour with the colour buttons, and insert emoji through an embedded
 * fragment. While the user types, a watcher rewrites the text to remove unwanted characters and
 * blank-line runs. On save it returns a new PublishBean under the same extra key with RESULT_OK.
 * Back navigation goes through undoTips, which asks whether to save when the text differs from
 * what was opened.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class AddContentActivity extends BaseActivityNew implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_title_add_content_activity)
    TextView mTvTitle;
    @BindView(R.id.et_content_add_content_activity)
    EditText mEtContent;
    @BindView(R.id.cb_paragraph_format_add_content_activity)
    CheckBox mCbParagraph;
    @BindView(R.id.iv_emoji_add_content_activity)
    ImageView mIvEmoji;
    @BindView(R.id.layout_emoji_add_content_activity)
    FrameLayout mLayoutEmoji;
    @BindView(R.id.ll_color_add_content_activity)
    LinearLayout mLlColor;
    /**
     * Text as opened; undoTips compares the current text with it to decide whether to ask about
     * saving.
     */
    private String originalContent = "";
    private String newContent = "";
    private PublishBean publishBean;
    /**
     * 1 means body text; any other value is edited as a subtitle.
     */
    private int type;
    /**
     * Alignment sent back with the block: "left" or "center", kept in step with the paragraph
     * checkbox.
     */
    private String position = "";
    /**
     * Subtitle text colour as a hex string; it is saved only into a TitleBean, and the default is
     * the same dark grey as the black button.
     */
    private String color = "#333333";
    private EmotionMainFragment emotionMainFragment;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArgs must run first because initLayout reads publishBean and type.
        getArgs();
        initLayout();
        initEmotionView();
        initListener();
    }

    private void initListener() {
        // Each cleanup below calls setText, which runs onTextChanged again, so the rules repeat
        // until no pattern matches. Every rewrite moves the caret to the end of the text. Note "
        // \\n" is a literal space, backslash and n, not a newline.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("yitu", "onTextChanged: " + s.toString());

                //特殊字符处理
                if (s.toString().contains("\ufffc")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\ufffc", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                if (s.toString().contains("\u00a0\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\u00a0\n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                if (s.toString().contains(" \\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace(" \\n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                if (s.toString().contains("\ue600")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\ue600", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }

                //文本开头有9个空格时改为8个空格
                if (s.toString().startsWith("         ")) {
                    String trimText = mEtContent.getText().toString().trim();
                    mEtContent.setText("        "+trimText);
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }

                /**
                 * 替换连续三个以上的回车为两个回车
                 */
                if (s.toString().contains("\n\n\n")) {
                    mEtContent.setText(deleteBr(mEtContent.getText().toString()));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }

                //以回车开头时去除开头的回车
                if (s.toString().startsWith("\n")) {
                    // The regex removes the whole run of leading newlines, not just one.
                    mEtContent.setText(mEtContent.getText().toString().replaceFirst("^\n+", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                //以空格加回车结尾时去除所有空格加回车
                if (s.toString().endsWith(" \n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace(" \n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The soft keyboard is requested half a second after each resume rather than immediately.
        mEtContent.postDelayed(() -> {
            KeyboardUtils.showSoftInput(mEtContent);
        }, 500);
    }

    private void getArgs() {
        Intent intent = getIntent();
        // The caller must supply this extra; type and all the initial content come from it.
        publishBean = (PublishBean) intent.getSerializableExtra("publishBean");
        type = publishBean.getType();
    }

    private void initLayout() {
        mCbParagraph.setOnCheckedChangeListener(this);
        // Body text hides the colour row and edits the ContentBean; subtitles edit the TitleBean,
        // hide the emoji button, use bold text and are limited by lengthResult(72).
        if (1 == type) {
            mLlColor.setVisibility(View.GONE);
            position = publishBean.getContent().getPosition();
            originalContent = publishBean.getContent().getInfo();
            mTvTitle.setText("编辑文字");
        } else {
            position = publishBean.getTitle().getPosition();
            originalContent = publishBean.getTitle().getInfo();
            mTvTitle.setText("编辑小标题");
            mIvEmoji.setVisibility(View.GONE);
            mEtContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mEtContent.setFilters(new InputFilter[]{EditTextLengthHelper.getInstance().lengthResult(72)});
        }
        //只有"left"时居左,为空时默认居中
        if (!StringUtils.isEmpty(position) && "left".equals(position)) {
            mEtContent.setGravity(Gravity.START);
            mCbParagraph.setChecked(false);
        } else {
            mEtContent.setGravity(Gravity.CENTER_HORIZONTAL);
            mCbParagraph.setChecked(true);
        }
        // The colour is read from the title whenever one with a colour exists, even for body text,
        // where it only affects how the text is shown.
        if (!ObjectUtils.isEmpty(publishBean.getTitle()) && !StringUtils.isEmpty(publishBean.getTitle().getColor())) {
            color = publishBean.getTitle().getColor();
        }
        mEtContent.setTextColor(Color.parseColor(color));
        // setText runs the watcher, so opened text is cleaned too; originalContent keeps the raw
        // value, so if cleaning changed it, back treats the text as edited.
        mEtContent.setText(originalContent);
        // Places the caret at the end of the opened text.
        mEtContent.setSelection(originalContent.length());
    }

    /**
     * 显示软键盘
     */
    private void initEmotionView() {
        // Requests the soft keyboard against the emoji container; a missing input manager is
        // skipped.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(mLayoutEmoji, 0);
    }


    @OnClick({R.id.iv_back_add_content_activity, R.id.tv_complete_add_content_activity, R.id.iv_emoji_add_content_activity,
            R.id.iv_color_black_add_content_activity, R.id.iv_color_blue_add_content_activity, R.id.iv_color_red_add_content_activity, R.id.iv_green_add_content_activity})
    public void onViewClicked(View view) {
        // Colour buttons store the hex for saving and apply it to the editor at once; back and
        // complete share the save logic with the dialog in undoTips.
        switch (view.getId()) {
            case R.id.iv_green_add_content_activity:
                color = "#009f3c";
                mEtContent.setTextColor(Color.parseColor("#009f3c"));
                break;
            case R.id.iv_color_blue_add_content_activity:
                color = "#167efb";
                mEtContent.setTextColor(Color.parseColor("#167efb"));
                break;
            case R.id.iv_color_black_add_content_activity:
                color = "#333333";
                mEtContent.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.iv_color_red_add_content_activity:
                color = "#f04435";
                mEtContent.setTextColor(Color.parseColor("#f04435"));
                break;
            case R.id.iv_back_add_content_activity:
                undoTips();
                break;
            case R.id.tv_complete_add_content_activity:
                finishAndSave();
                break;
            case R.id.iv_emoji_add_content_activity:
                //加载贴图列表
                initEmotionMainFragment();
                break;
        }
    }

    /**
     * 处理后退提醒
     */
    private void undoTips() {
        KeyboardUtils.hideSoftInput(mEtContent);
        // Unchanged text finishes without setting a result; otherwise the dialog's left button
        // leaves without saving and the right one saves.
        newContent = mEtContent.getText().toString();
        if (newContent.equals(originalContent)) {
            finish();
        } else {
            JavaBean javaBean = new JavaBean("", "是否保存更改", "不保存", "保存");
            CustomDialog customDialog = new CustomDialog(this, javaBean);
            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                @Override
                public void onLeftClick(String s) {
                    finish();
                }

                @Override
                public void onRightClick(String s) {
                    finishAndSave();
                }
            });
            customDialog.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means centred, matching the mapping used in initLayout.
        if (isChecked) {
            position = "center";
            mEtContent.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            position = "left";
            mEtContent.setGravity(Gravity.START);
        }
    }

    //保存时去除末尾换行和空格
    private void finishAndSave() {
        KeyboardUtils.hideSoftInput(mEtContent);
        Bundle bundle = new Bundle();
        //内容只有空白时直接退出
        if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
            finish();
        } else {
            // Trailing spaces and newlines are stripped and written back into the editor first, so
            // both branches below read the cleaned text.
            mEtContent.setText(deleteLastBlank(mEtContent.getText().toString()));
            if (1 == type) {
                // ContentBean takes text, position and an empty third value, while TitleBean takes
                // text, colour and position; the argument orders differ.
                PublishBean.ContentBean content = new PublishBean.ContentBean(mEtContent.
                        getText().toString(), position, "");
                // A new bean replaces the one received, so only type and the edited block are
                // returned.
                publishBean = new PublishBean(type, content);
            } else {
                PublishBean.TitleBean title = new PublishBean.TitleBean(mEtContent.
                        getText().toString(), color, position);
                publishBean = new PublishBean(type, title);
            }
            bundle.putSerializable("publishBean", publishBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 加载贴图列表
     */
    private void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        // These keys are read by EmotionMainFragment and must match it exactly, including the
        // spaces.
        bundle.putBoolean("bind_to_edittext", true);//是否绑定当前的EditText
        bundle.putBoolean("hide bar's editText and btn", true);//隐藏编辑框和发表按钮
        //替换fragment
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Binds emoji input to the content editor and the emoji button, passing a newly created
        // EditText and the tag "release".
        emotionMainFragment.bindToContentView(this.mEtContent, this.mIvEmoji, new EditText(this), null, "release");
        //显示fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_emoji_add_content_activity, emotionMainFragment);
        // The transaction is added to the back stack; back presses are routed through
        // onBackPressed, which asks this fragment first.
        transaction.addToBackStack(null);
        transaction.commit();
    }


    //将文本中三个以上换行处理成两个相连换行
    private String deleteBr(String str) {
        // The replace works on non-overlapping matches, so long runs need repeated passes: five
        // newlines become four, then three, then two.
        if (str.contains("\n\n\n")) {
            return deleteBr(str.replace("\n\n\n", "\n\n"));
        }
        return str;
    }


    //去掉结尾所有的空格和换行(而不只是去掉结尾一个)
    private String deleteLastBlank(String str) {
        // Removes spaces and newlines from the end one character per call, for example "ab \n "
        // becomes "ab"; tabs and other whitespace stay, and an empty string comes back unchanged.
        if (str.endsWith(" ")) {
            str = str.substring(0, str.length() - 1);
            return deleteLastBlank(str);
        } else if (str.endsWith("\n")) {
            str = str.substring(0, str.length() - 1);
            return deleteLastBlank(str);
        } else {
            return str;
        }
    }

    @Override
    public void onBackPressed() {
        // Once the emoji panel has been opened, the fragment gets the first chance to consume
        // back; otherwise undoTips runs. super.onBackPressed is not called, so leaving always goes
        // through undoTips.
        if (emotionMainFragment != null) {
            //如果子Fragment未处理返回键，则由自己处理
            if (!emotionMainFragment.isInterceptBackPress()) {
                undoTips();
            }
        } else {
            undoTips();
        }
    }


}
