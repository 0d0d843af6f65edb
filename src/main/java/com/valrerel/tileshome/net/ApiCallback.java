/*
 * Base Retrofit callback that does the shared work for each request before screen code runs. It
 * hides the loading dialog and, when no usable data will follow, marks refresh and load-more as
 * failed on the given SmartRefreshLayout. Result code 700 logs the user out, and every other
 * response is passed on to onSuccess. Subclasses supply only onSuccess.
 */
package com.valrerel.tileshome.net;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.config.MyApplication;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.LogUtils;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.RefreshUtils;

/**
 * 统一回调处理类
 */

public abstract class ApiCallback<T> implements Callback<T> {

    private Context context;
    private SmartRefreshLayout refreshLayout;
    private String tag = getClass().getSimpleName();

    public ApiCallback(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        DialogUtils.hideLoading();

        // Retrofit gives a null body for an unsuccessful HTTP status. In that case both refresh
        // states end as failed and onSuccess is skipped.
        if(response.body() == null){
            RefreshUtils.finishRefresh(refreshLayout, false);
            RefreshUtils.finishLoadMore(refreshLayout, false);
            return;
        }

        // 返回码 700 时退出登录
        if (((ResultDto) response.body()).getCode() == 700) {

            RefreshUtils.finishRefresh(refreshLayout, false);
            RefreshUtils.finishLoadMore(refreshLayout, false);
            MyApplication.logout(context);

        } else {
            // On this path the refresh controls are not finished here, so onSuccess has to stop
            // them itself.
            onSuccess(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        DialogUtils.hideLoading();

        //如果等待超时，刷新控件还需要停止刷新
        RefreshUtils.finishRefresh(refreshLayout, false);
        RefreshUtils.finishLoadMore(refreshLayout, false);

        // The tip is shown only when the device has no network. Other failures, such as a timeout,
        // are only logged.
        if(!NetworkUtils.isNetworkAvailable(context)){
            DialogUtils.showTipOnce(context, "请检查网络连接");
        }
        LogUtils.error("UnifiedCallback", throwable.getMessage());
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

}
