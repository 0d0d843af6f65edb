/*
 * Base for fragments. onCreateView inflates the subclass layout, binds views into the fragment and
 * runs initView, and onDestroyView releases the bindings. A fragment can get a new view after its
 * old one is destroyed, so these steps repeat for each view and bound fields are null in between.
 */
package com.valrerel.tileshome.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局、绑定控件、初始化界面
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    public String tag = getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // getLayoutId()里有的子类注册EventBus，每次创建视图只调用一次
        View view = inflater.inflate(getLayoutId(), container, false);
        // inflate passes attachToRoot false because the fragment manager adds the returned view
        // itself, and bind then looks up views inside that view.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
