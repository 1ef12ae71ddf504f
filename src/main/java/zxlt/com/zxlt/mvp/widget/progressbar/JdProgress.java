/*
 * Custom view that draws a tiered amount progress bar from a list of five or six tier amounts and
 * a current amount. The constructor inflates the layout, binds the views and gathers the six tier
 * labels and six amount labels into parallel lists. setData then sizes the bar, writes the amount
 * labels through initView and places the current amount through countScale, which fills the bar
 * and highlights labels via setTvScale. Each gap between tiers gets an equal share of the bar,
 * whatever the difference between the tier amounts.
 */
package zxlt.com.zxlt.mvp.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;

public class JdProgress extends LinearLayout {


    @BindView(R.id.tv1_progress)
    TextView mTv1Progress;
    @BindView(R.id.tv2_progress)
    TextView mTv2Progress;
    @BindView(R.id.tv3_progress)
    TextView mTv3Progress;
    @BindView(R.id.tv4_progress)
    TextView mTv4Progress;
    @BindView(R.id.tv5_progress)
    TextView mTv5Progress;
    @BindView(R.id.tv6_progress)
    TextView mTv6Progress;
    @BindView(R.id.tv1_money_progress)
    TextView mTv1MoneyProgress;
    @BindView(R.id.tv2_money_progress)
    TextView mTv2MoneyProgress;
    @BindView(R.id.tv3_money_progress)
    TextView mTv3MoneyProgress;
    @BindView(R.id.tv4_money_progress)
    TextView mTv4MoneyProgress;
    @BindView(R.id.tv5_money_progress)
    TextView mTv5MoneyProgress;
    @BindView(R.id.tv6_money_progress)
    TextView mTv6MoneyProgress;
    @BindView(R.id.pb_jd_progress_layout)
    ProgressBar mProgressBar;
    @BindView(R.id.layout_jd_progress)
    LinearLayout mLayoutJdProgress;

    private int scale;//进度条的刻度值
    private int desiredScale;
    private double totalScale;// 总进度
    private String amount;

    private List<TextView> mTvScaleList;// 刻度集合
    private List<TextView> mTvMoneyList;// 金额集合

    private int scaleNum;

    private List<WithdrawalBean.DataBean.ListBean> listBeans;

    public JdProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_jd_progress, this);
        // Binding needs the views already inflated into this layout, so it must come after inflate
        // and before the lists below read the fields.
        ButterKnife.bind(this);
        // Both lists hold tiers 1 to 6 in order, and setTvScale relies on index i meaning the same
        // tier in each.
        mTvScaleList = new ArrayList<>();
        mTvScaleList.add(mTv1Progress);
        mTvScaleList.add(mTv2Progress);
        mTvScaleList.add(mTv3Progress);
        mTvScaleList.add(mTv4Progress);
        mTvScaleList.add(mTv5Progress);
        mTvScaleList.add(mTv6Progress);
        mTvMoneyList = new ArrayList<>();
        mTvMoneyList.add(mTv1MoneyProgress);
        mTvMoneyList.add(mTv2MoneyProgress);
        mTvMoneyList.add(mTv3MoneyProgress);
        mTvMoneyList.add(mTv4MoneyProgress);
        mTvMoneyList.add(mTv5MoneyProgress);
        mTvMoneyList.add(mTv6MoneyProgress);
    }

    /**
     * Any list size other than 5 is treated as six tiers and reads index 5, so such a list needs
     * at least six entries. amount and every tier amount must parse as doubles, or a
     * NumberFormatException is thrown.
     */
    public void setData(List<WithdrawalBean.DataBean.ListBean> listBeans, String amount) {
        mLayoutJdProgress.setVisibility(VISIBLE);
        this.amount = amount;
        this.listBeans = listBeans;
        if (listBeans.size() == 5) {
            // With five tiers the sixth label pair is hidden.
            mTv6MoneyProgress.setVisibility(GONE);
            mTv6Progress.setVisibility(GONE);
            // The bar maximum is the top tier amount times 100, and each of the four gaps gets a
            // quarter of it. For example, tiers 10, 20, 50, 100 and 200 give a totalScale of 20000
            // and a scale of 5000.
            totalScale = Double.valueOf(listBeans.get(4).getAmout()) * 100;
            scale = (int) (totalScale / 4);
            scaleNum = 5;
        }else {
            totalScale = Double.valueOf(listBeans.get(5).getAmout()) * 100;
            // Six tiers split the bar into five equal segments, one for each gap between
            // consecutive tiers.
            scale = (int) (totalScale / 5);
            scaleNum = 6;
        }
        Log.i("JdProgress", "totalScale: " + totalScale);
        Log.i("JdProgress", "scale: " + scale);
        mProgressBar.setMax((int) totalScale);
        initView();
        countScale(Double.parseDouble(amount));
    }

    private void initView() {
        mTv1MoneyProgress.setText(listBeans.get(0).getAmout() + "元");
        mTv2MoneyProgress.setText(listBeans.get(1).getAmout() + "元");
        mTv3MoneyProgress.setText(listBeans.get(2).getAmout() + "元");
        mTv4MoneyProgress.setText(listBeans.get(3).getAmout() + "元");
        switch (scaleNum) {
            case 5:
                mTv5MoneyProgress.setText(listBeans.get(4).getAmout() + "元");
                break;
            case 6:
                mTv5MoneyProgress.setText(listBeans.get(4).getAmout() + "元");
                mTv6MoneyProgress.setText(listBeans.get(5).getAmout() + "元");
                break;
        }
    }

    /**
     * Finds the tier gap that holds amount, highlights that many labels and sets the progress to
     * the whole segments below plus a linear share of the current one. With tiers 10, 20, 50, 100,
     * 200 and an amount of 30, the third branch applies: 5000 × (30 − 20) / (50 − 20) + 5000 =
     * 6666.67, truncated to 6666, and the first two labels are highlighted. Returns the branch's
     * tier count, which is 0 below the first tier and also 0 for the top branch.
     */
    private int countScale(double amount) {
        int currentScale = 0;
        if (Double.valueOf(listBeans.get(0).getAmout()) > amount) {
            setTvScale(0);
            // Below the first tier nothing is highlighted and the bar stays empty.
            mProgressBar.setProgress(0);
        } else if (Double.valueOf(listBeans.get(0).getAmout()) <= amount && amount < Double.valueOf(listBeans.get(1).getAmout())) {
            currentScale = 1;
            setTvScale(1);
            mProgressBar.setProgress((int) ((scale * (amount - Double.valueOf(listBeans.get(0).getAmout()))) / (Double.valueOf(listBeans.get(1).getAmout()) - Double.valueOf(listBeans.get(0).getAmout()))));
        } else if (Double.valueOf(listBeans.get(1).getAmout()) <= amount && amount < Double.valueOf(listBeans.get(2).getAmout())) {
            currentScale = 2;
            setTvScale(2);
            mProgressBar.setProgress((int) ((scale * (amount - Double.valueOf(listBeans.get(1).getAmout()))) / (Double.valueOf(listBeans.get(2).getAmout()) - Double.valueOf(listBeans.get(1).getAmout())) + scale));
        } else if (Double.valueOf(listBeans.get(2).getAmout()) <= amount && amount < Double.valueOf(listBeans.get(3).getAmout())) {
            currentScale = 3;
            setTvScale(3);
            mProgressBar.setProgress((int) ((scale * (amount - Double.valueOf(listBeans.get(2).getAmout()))) / (Double.valueOf(listBeans.get(3).getAmout()) - Double.valueOf(listBeans.get(2).getAmout())) + scale * 2));
        } else if (Double.valueOf(listBeans.get(3).getAmout()) <= amount && amount < Double.valueOf(listBeans.get(4).getAmout())) {
            currentScale = 4;
            setTvScale(4);
            mProgressBar.setProgress((int) ((scale * (amount - Double.valueOf(listBeans.get(3).getAmout()))) / (Double.valueOf(listBeans.get(4).getAmout()) - Double.valueOf(listBeans.get(3).getAmout())) + scale * 3));
        } else if (scaleNum == 6 && Double.valueOf(listBeans.get(4).getAmout()) <= amount && amount < Double.valueOf(listBeans.get(5).getAmout())) {
            currentScale = 5;
            setTvScale(5);
            mProgressBar.setProgress((int) ((scale * (amount - Double.valueOf(listBeans.get(4).getAmout()))) / (Double.valueOf(listBeans.get(5).getAmout()) - Double.valueOf(listBeans.get(4).getAmout())) + scale * 4));
        } else if (Double.valueOf(listBeans.get(scaleNum - 1).getAmout()) <= amount) {
            // at or above the last tier, which is index 4 when only five tiers exist
            setTvScale(6);
            mProgressBar.setProgress((int) totalScale);
        }
        return currentScale;
    }

    /**
     * Labels before index currentScale get the selected backgrounds and the rest get the normal
     * ones. A value of 6 selects all six pairs, including the hidden sixth pair when only five
     * tiers exist.
     */
    private void setTvScale(int currentScale) {
        for (int i = 0; i < mTvScaleList.size(); i++) {
            if (i < currentScale) {
                mTvScaleList.get(i).setBackgroundResource(R.drawable.ic_money_pb_selected);
                mTvMoneyList.get(i).setBackgroundResource(R.drawable.ic_jd_money_selected);
            } else {
                mTvScaleList.get(i).setBackgroundResource(R.drawable.ic_money_pb_normal);
                mTvMoneyList.get(i).setBackgroundResource(R.drawable.ic_jd_money_normal);
            }
        }
    }
}
