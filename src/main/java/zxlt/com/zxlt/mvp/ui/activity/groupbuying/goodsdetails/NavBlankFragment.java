/*
 * A fragment that only inflates fragment_nav_blank and adds no behaviour of its own.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zxlt.com.zxlt.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class NavBlankFragment extends Fragment {


    /**
     * The constructor stays public and takes no arguments because the framework recreates
     * fragments through it.
     */
    public NavBlankFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_nav_blank, container, false);
    }

}
