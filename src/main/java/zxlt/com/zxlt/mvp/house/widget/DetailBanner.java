/*
 * Subclasses the Banner widget only to offer its two constructors under this type; it adds no
 * behaviour.
 */
package zxlt.com.zxlt.mvp.house.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The image banner at the top of the house and goods detail pages.
 */
public class DetailBanner extends Banner {

    public DetailBanner(Context context) {
        super(context);
    }

    public DetailBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
