/*
 * Shows a protocol text as HTML. initView supplies the layout, and initData styles the status bar
 * and asks the presenter for the protocol. The presenter calls back into setProtocol, which
 * renders the HTML of the first entry in the text view. The back icon closes the screen, and the
 * loading callbacks do nothing here.
 */
package zxlt.com.zxlt.mvp.ui.activity.protocol;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.ProtocolBean;

public class ProtocolActivity extends BaseMvpActivity<ProtocolPresenter> implements ProtocolContract.ProtocolView {

    @BindView(R.id.iv_protocol_back)
    ImageView mIvProtocolBack;
    @BindView(R.id.tv_protocol_content)
    HtmlTextView mTvProtocolContent;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_protocol;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets dark status-bar text and a white status bar. titleBarMarginTop pushes the title bar
        // below the status bar, so the title is not drawn under it.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.white).titleBarMarginTop(R.id.rl_protocol_title).init();
        mPresenter.getProtocol();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    protected ProtocolPresenter createPresenter() {
        return new ProtocolPresenter(this);
    }

    @Override
    public void setProtocol(List<ProtocolBean.DataBean> data) {
       // Only the first entry is read. The presenter calls this only with a non-empty list, so
       // get(0) has an element on that path.
       String protocolHtml = data.get(0).getProtocol();
        mTvProtocolContent.setHtml(protocolHtml);
    }


    @OnClick(R.id.iv_protocol_back)
    public void onViewClicked() {
        finish();
    }
}
