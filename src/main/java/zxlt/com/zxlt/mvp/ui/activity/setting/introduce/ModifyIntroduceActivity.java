/*
 * Lets the user edit a profile introduction. The current text arrives as the "introduce" extra and
 * is cut to 140 characters. It is placed in an EditText limited by EditTextLengthHelper to 280
 * units, with a counter that shows half of the remaining units as characters left. On open,
 * clipboard text longer than 140 characters is also cut to 140. Save trims the input: empty input
 * raises a toast, unchanged input just finishes, and any other text is signed and posted, and the
 * screen closes only on the success code.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.introduce;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ModifyIntroduceActivity extends AppCompatActivity
{
    /**
     * Suffix added to every counter message.
     */
    private String tips = ",显示在账号信息中";
    private String introduce;
    @BindView( R.id.et_content_modify_introduce_activity )
    EditText mEtContent;
    @BindView( R.id.tv_surplus_modify_introduce_activity )
    TextView mTvSurplus;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_modify_introduce );
        ButterKnife.bind( this );
        ImmersionBar.with( this )
                .statusBarDarkFont( true, 0.2f )
                .statusBarColor( R.color.white )
                .titleBarMarginTop( R.id.layout_title )
                .init();

        introduce = getIntent().getStringExtra( "introduce" );
        //简介最多展示140个字符
        if (introduce.length()>140)
        {
            // Keeps the first 140 characters. This shortened value is what save later compares
            // against.
            introduce=introduce.substring(0, 140);
        }
        Log.i( "ModifyIntroduce","onCreate: "+ introduce.length());
        //设置输入字数限制
        mEtContent.setFilters( new InputFilter[]{EditTextLengthHelper.getInstance().lengthResult( 280 )} );
        mEtContent.setText( TextUtils.isEmpty( introduce ) ? "" : introduce );
        // Puts the cursor at the end of the prefilled text.
        mEtContent.setSelection( TextUtils.isEmpty( introduce ) ? 0 : introduce.length() );


        // Remaining count is (280 - units used) / 2 with integer division. For example, 100 units
        // used shows 90, and 101 units shows 89.
        mTvSurplus.setText( "还可以输入" + (280 - EditTextLengthHelper.getInstance().editTextNum( mEtContent, 280 )) / 2 + "个字" + tips );
        mEtContent.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                // Shows 0 whenever the halved remainder is zero or below. For example, 279 units
                // gives 1 / 2 = 0.
                if ((280 - EditTextLengthHelper.getInstance().editTextNum( mEtContent, 280 )) / 2 <= 0)
                {
                    mTvSurplus.setText( "还可以输入0个字" + tips );
                }
                else
                {
                    mTvSurplus.setText( "还可以输入" + (280 - EditTextLengthHelper.getInstance().editTextNum( mEtContent, 280 )) / 2 + "个字" + tips );
                }
            }
        } );

        //剪贴板文本超过140个字符时截断
        try
        {
            // The clipboard is rewritten once, when the screen opens, so a later paste of long
            // copied text brings in at most 140 characters. Any exception here, such as a clip
            // item with no text, is only printed.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (null != clipData && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                String text = item.getText().toString();
                Log.d("ModifyIntroduce", "getFromClipboard length=" + text.length());
                if (!StringUtils.isEmpty(text))if (text.length()>140)
                {
                    // Replaces the clipboard's content with its first 140 characters.
                    clipboard.setText(text.substring(0, 140));
                }
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }


    }

    @OnClick( {R.id.iv_back_modify_introduce_activity, R.id.tv_save_modify_introduce_activity} )
    public void onViewClicked( View view )
    {
        switch (view.getId())
        {
            case R.id.iv_back_modify_introduce_activity:
                // Both buttons hide the keyboard first so it is not left open after the screen
                // closes.
                KeyboardUtils.hideSoftInput( mEtContent );
                finish();
                break;
            case R.id.tv_save_modify_introduce_activity:
                KeyboardUtils.hideSoftInput( mEtContent );

                // The input is trimmed before the empty check and the comparison, so adding only
                // surrounding spaces counts as no change.
                String newIntroduce = mEtContent.getText().toString().trim();
                if (StringUtils.isEmpty( newIntroduce ))
                {
                    ToastUtils.showShort( "请输入简介后保存" );
                }
                else
                {
                    // The comparison is with the already shortened value, so an original longer
                    // than 140 characters that was left untouched finishes without a request.
                    if (newIntroduce.equals( introduce ))
                    {
                        finish();
                    }
                    else
                    {
                        doModifyIntroduce( newIntroduce );
                    }

                }

                break;
        }
    }

    /**
     * Signs the request the same way as the admire model: the token is the AES encryption of uId
     * plus the seconds timestamp, and expre carries that timestamp.
     */
    private void doModifyIntroduce( String newIntroduce )
    {
        String uId = SharedPrefsUtil.getStringPreference( this, "uId" );

        String expre = System.currentTimeMillis() + "";
        expre = expre.substring( 0, expre.length() - 3 );
        String otStr = uId + expre;

        Map< String, String > params = new HashMap<>();
        params.put( "token", AesEncryptionUtil.encrypt( otStr ) );
        params.put( "bio", newIntroduce );
        params.put( "expre", expre );

        ApiEngine.getInstance()
                .getApiService()
                .postPersonIntroduce( params )
                .compose( RxTransformer.< BaseResponse >transform() )
                .subscribe( new BaseObserver< BaseResponse >()
                {
                    @Override
                    public void onSuccess( BaseResponse baseResponse )
                    {
                        String errnum = baseResponse.getErrnum();
                        String errmsg = baseResponse.getErrmsg();
                        // Only "E00000" counts as success and closes the screen. Any other code
                        // keeps the screen open and shows the server's errmsg.
                        if (!errnum.equals( "E00000" ))
                        {
                            ToastUtils.showShort( errmsg );
                        }
                        else
                        {
                            finish();
                        }
                    }

                    // A transport failure does nothing, so the screen stays open with no message.
                    @Override
                    public void onFailure( String message )
                    {

                    }
                } );
    }
}
