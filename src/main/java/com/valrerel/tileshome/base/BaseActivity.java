/*
 * Base for every screen. onCreate inflates the subclass layout, binds its annotated views, runs
 * initView and then registers the activity with ActivityCollector, and onDestroy unbinds and
 * unregisters it. Subclasses supply only getLayoutId and initView.
 */
package com.valrerel.tileshome.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valrerel.tileshome.config.ActivityCollector;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：加载布局、绑定控件、初始化界面
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Context mContext;
    protected String tag = getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        // getLayoutId()里有的子类注册EventBus，每次创建只调用一次
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and initView comes after it so
        // the bound fields are already set.
        unbinder = ButterKnife.bind(this);
        initView();
        // 在initView之后登记，登录页清理其他页面时不会关闭自己
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 标题栏返回按钮（布局里android:onClick="back"）
     */
    public void back(View view) {
        // android:onClick in a layout needs a public method that takes one View, so this signature
        // must stay as it is.
        finish();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
