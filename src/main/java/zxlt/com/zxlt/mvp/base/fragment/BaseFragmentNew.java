/*
 * Same inflate-and-bind setup as a plain fragment, but EventBus registration spans the fragment
 * instance rather than its view: it is added in onViewCreated and removed only in onDestroy.
 * initData runs every time a view is created.
 */
package zxlt.com.zxlt.mvp.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：bindLayout 返回布局，ButterKnife 绑定，按 useEventBus 注册 EventBus，再 initData。
 */
public abstract class BaseFragmentNew extends Fragment {

    protected Activity mActivity;

    public abstract int bindLayout();

    public abstract void initData(Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is rebuilt, for example on return from the
        // back stack, while the instance is still registered; the isRegistered check avoids a
        // second register, which EventBus rejects with an exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called on every view creation, so subclasses must allow it to run more than once per
        // instance.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, not onDestroyView, so events keep arriving while the view is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
