/*
 * Shows a user's level badge using one TextView and two ImageViews, driven by a rank string and a
 * system-rank string. A rank of "0" hides all three views. Otherwise the system rank picks one of
 * three layouts: a text label for Lv1 to Lv9, a single image in iv_icon1, or an image pair in both
 * icon views. Every branch sets the visibility of all three views, so views set up earlier for
 * another rank never keep their old badge.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zxlt.com.zxlt.R;

public class LevelIconUtils {
    /**
     * When rank is not "0", sysRank must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static void initIcon(String rank, String sysRank, TextView tv_level,
                                ImageView iv_icon1, ImageView iv_icon2) {
        // Only the exact string "0" hides the badge here. A null rank makes the equals call false,
        // so it goes on to the switch like any non-zero rank.
        if (!"0".equals(rank)) {

            // Labels match exactly and are case-sensitive. For example, "lv1" or "Lv10" falls to
            // the default branch and hides everything.
            switch (sysRank) {
                // Lv1 to Lv6 share the yellow background, and the label text is the same string as
                // the case label.
                case "Lv1":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv_level.setText("Lv1");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv2":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv_level.setText("Lv2");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv3":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv_level.setText("Lv3");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv4":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv_level.setText("Lv4");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv5":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv_level.setText("Lv5");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv6":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv_level.setText("Lv6");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                // Lv7 to Lv9 differ from the lower levels only in using the gules background
                // instead of yellow.
                case "Lv7":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_gules);
                    tv_level.setText("Lv7");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv8":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_gules);
                    tv_level.setText("Lv8");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                case "Lv9":
                    tv_level.setBackgroundResource(R.drawable.textview_bg_gules);
                    tv_level.setText("Lv9");
                    tv_level.setVisibility(View.VISIBLE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
                // These two labels share one branch that shows only iv_icon1 and hides iv_icon2.
                case "荣誉会员":
                case "贵 宾":
                    tv_level.setVisibility(View.GONE);
                    iv_icon1.setVisibility(View.VISIBLE);
                    iv_icon2.setVisibility(View.GONE);
                    iv_icon1.setBackgroundResource(R.drawable.vip_honorary_member);
                    break;
                // This label has no space, so it takes the two-icon branch, while the spaced
                // spelling above shows a single icon.
                case "贵宾":
                    tv_level.setVisibility(View.GONE);
                    iv_icon1.setVisibility(View.VISIBLE);
                    iv_icon2.setVisibility(View.VISIBLE);
                    iv_icon1.setBackgroundResource(R.drawable.vip_title);
                    iv_icon2.setBackgroundResource(R.drawable.vip_v);
                    break;
                case "发言人":
                    tv_level.setVisibility(View.GONE);
                    iv_icon1.setVisibility(View.VISIBLE);
                    iv_icon2.setVisibility(View.VISIBLE);
                    iv_icon1.setBackgroundResource(R.drawable.vip_spokesman);
                    iv_icon2.setBackgroundResource(R.drawable.vip_spokesman_v);
                    break;
                // The tv_level text and background are left as they were; only its visibility is
                // changed to GONE.
                case "V商家":
                    tv_level.setVisibility(View.GONE);
                    iv_icon1.setVisibility(View.VISIBLE);
                    iv_icon2.setVisibility(View.VISIBLE);
                    iv_icon1.setBackgroundResource(R.drawable.vip_business);
                    iv_icon2.setBackgroundResource(R.drawable.vip_business_v);
                    break;
                // Four labels, one of them spelled with an inner space, share the same pair of
                // moderator drawables.
                case "版主":
                case "版 主":
                case "首席版主":
                case "大区版主":
                    tv_level.setVisibility(View.GONE);
                    iv_icon1.setVisibility(View.VISIBLE);
                    iv_icon2.setVisibility(View.VISIBLE);
                    iv_icon1.setBackgroundResource(R.drawable.vip_moderator);
                    iv_icon2.setBackgroundResource(R.drawable.vip_moderator_v);
                    break;
                // Any unlisted label, including an empty string, hides all three views, the same
                // result as rank "0".
                default:
                    tv_level.setVisibility(View.GONE);
                    iv_icon1.setVisibility(View.GONE);
                    iv_icon2.setVisibility(View.GONE);
                    break;
            }
        } else {
            // For rank "0", sysRank is never read, so it may be null or anything else.
            tv_level.setVisibility(View.GONE);
            iv_icon1.setVisibility(View.GONE);
            iv_icon2.setVisibility(View.GONE);
        }

    }
}
