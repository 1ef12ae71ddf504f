/*
 * Inflates the fragment_empty layout as a placeholder page, without attaching it to the container.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zxlt.com.zxlt.R;

public class EmptyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty,container,false);
    }

}
