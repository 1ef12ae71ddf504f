/*
 * Shows one customer-service text, fetched from the server, on a screen with a tinted status bar
 * and a back icon that closes it. onCreate binds the views before it starts the request, so the
 * success callback can write the response's link string into mTvInfo. A failed request leaves the
 * text view as the layout defines it.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.CustomerBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class CustomerServiceActivity extends AppCompatActivity {

    @BindView(R.id.tv_info_customer_service_activity)
    TextView mTvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // Runs after ButterKnife.bind, because the success callback writes into the bound mTvInfo
        // field.
        initData();
    }

    private void initData() {
        // The first two entries of the array are passed, in order, as the two request arguments.
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance().getApiService()
                .getCustomerInfo(params[0], params[1])
                .compose(RxTransformer.<CustomerBean>transform())
                .subscribe(new BaseObserver<CustomerBean>() {
                    @Override
                    public void onSuccess(CustomerBean bean) {
                        mTvInfo.setText(bean.getData().getLink());
                    }

                    @Override
                    public void onFailure(String errormsg) {

                    }
                });
    }


    @OnClick(R.id.iv_back_house_my_activity)
    public void onViewClicked() {
        finish();
    }
}
