/*
 * Connects the admire-agreement screen to its layout as a ButterKnife Unbinder. The constructor
 * finds the WebView and stores it in the activity's field, then wires the back icon to the
 * activity's onViewClicked through a debouncing click listener. unbind later clears both, and it
 * may run only once. The one-argument constructor searches the activity window's decor view.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class AdmireAgreementActivity_ViewBinding implements Unbinder
{
    private AdmireAgreementActivity target;

    private View backView;

    public AdmireAgreementActivity_ViewBinding( AdmireAgreementActivity target )
    {
        this( target, target.getWindow().getDecorView() );
    }

    public AdmireAgreementActivity_ViewBinding( final AdmireAgreementActivity target, View source )
    {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType( source, R.id.webView_admire_agreement, "field 'mWebView'", WebView.class );
        view = Utils.findRequiredView( source, R.id.iv_back_admire_agreement, "method 'onViewClicked'" );
        backView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clickedView )
            {
                target.onViewClicked();
            }
        } );
    }

    @Override
    public void unbind()
    {
        AdmireAgreementActivity target = this.target;
        if ( target == null )
        {
            // A second unbind finds target already null and fails here, so each binding can be
            // cleared exactly once.
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.mWebView = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        backView.setOnClickListener( null );
        backView = null;
    }
}
