/*
 * Connects the introduction editor to its layout as a ButterKnife Unbinder. The constructor stores
 * the text field and the counter in the activity's fields, and it attaches debouncing click
 * listeners to the back and save views. Both listeners forward the clicked view to the same
 * onViewClicked, which tells them apart by id. unbind clears the fields and detaches both
 * listeners, and a second call throws. The one-argument constructor searches the activity window's
 * decor view.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.introduce;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ModifyIntroduceActivity_ViewBinding implements Unbinder
{
    private ModifyIntroduceActivity target;

    private View backView;
    private View saveView;

    public ModifyIntroduceActivity_ViewBinding( ModifyIntroduceActivity target )
    {
        this( target, target.getWindow().getDecorView() );
    }

    public ModifyIntroduceActivity_ViewBinding( final ModifyIntroduceActivity target, View source )
    {
        this.target = target;

        View view;
        target.mEtContent = Utils.findRequiredViewAsType( source, R.id.et_content_modify_introduce_activity, "field 'mEtContent'", EditText.class );
        target.mTvSurplus = Utils.findRequiredViewAsType( source, R.id.tv_surplus_modify_introduce_activity, "field 'mTvSurplus'", TextView.class );
        view = Utils.findRequiredView( source, R.id.iv_back_modify_introduce_activity, "method 'onViewClicked'" );
        // The clicked views are kept only so unbind can detach their listeners.
        backView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clickedView )
            {
                // Passing clickedView lets the activity's switch pick the branch by view id.
                target.onViewClicked( clickedView );
            }
        } );
        view = Utils.findRequiredView( source, R.id.tv_save_modify_introduce_activity, "method 'onViewClicked'" );
        saveView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clickedView )
            {
                target.onViewClicked( clickedView );
            }
        } );
    }

    @Override
    public void unbind()
    {
        ModifyIntroduceActivity target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Clearing target first makes any later unbind call fail at the null check.
        this.target = null;

        target.mEtContent = null;
        target.mTvSurplus = null;

        // Detaching each listener releases its captured reference to the activity.
        backView.setOnClickListener( null );
        backView = null;
        saveView.setOnClickListener( null );
        saveView = null;
    }
}
