/*
 * Shows the user's price-inquiry records in a paged list with pull-to-refresh. initViews sets up
 * the RecyclerView, the adapter and the refresh and load-more listeners, then makes the first
 * loadData call. loadData requests page pageNum, turns each record into an ItemAskPriceOrder
 * appended to the shared visitables list, and ends both refresh indicators. Refresh clears the
 * list and restarts at page 1, load-more advances pageNum before loading, and a failed or non-200
 * response steps pageNum back. A call button in a row dials that row's shop phone.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemAskPriceOrder;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价订单页面
 */
public class AskPriceOrderActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title) TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me) SmartRefreshLayout srlFragmentMe;

    private Intent intent;
    /**
     * Backing list shared with the adapter; refresh and paging both change it in place, so the
     * adapter must be notified after each change.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based page index sent to the server; it names the last page requested, which may not have
     * loaded yet.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("询价订单");
        // The adapter gets the same visitables list, so rows appear only by appending to that list
        // and calling notifyDataSetChanged.
        adapter = new MultiTypeAdapter(visitables, mContext);   //初始化数据适配器
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srlFragmentMe.setOnRefreshListener(refreshListener);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must hold the row's Integer position in visitables; a null tag would
                // fail when unboxed to int.
                int pos = (int)view.getTag();
                // The cast holds because loadData only ever adds ItemAskPriceOrder objects to
                // visitables.
                ItemAskPriceOrder itemAskPriceOrder = (ItemAskPriceOrder) visitables.get(pos);
                switch (view.getId()) {
                    case R.id.call_btn:
                        // 根据号码拨号
                        LoginUtils.callPhone(mContext, itemAskPriceOrder.getPhone());
                        break;
                }
            }
        });

        // The first load uses the initial pageNum of 1.
        loadData();
    }

    /**
     * 请求接口加载数据
     */
    private void loadData() {
        ApiClient.getMobileApi().getMyInquiry(pageNum, AppConstants.pageSize).enqueue(new ApiCallback<ResultDto>(mContext, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // The data is parsed before the code is checked, so it is only used in the 200
                // branch.
                JSONObject data = JsonUtils.parseResult(response.body(), "myInquiry");
                int code = response.body().getCode();
                // Only code 200 appends rows; any other code shows the server's message instead.
                if (code == 200) {
                    // Records sit under result.records in the parsed data.
                    com.alibaba.fastjson.JSONArray records = data.getJSONObject("result").getJSONArray("records");
                    int size = records.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject record = records.getJSONObject(i);
                        ItemAskPriceOrder item = new ItemAskPriceOrder();
                        // The id is the index within this page, so it restarts at 0 on each page;
                        // the first item of page 2 also gets id 0.
                        item.setId(i);
                        item.setTilesName(record.getString("tile_brand") + " " + record.getString("tile_name"));
                        // A null price is shown as the placeholder text "暂无数据" (no data yet).
                        item.setPrice(record.getString("tile_price") == null ? "暂无数据" : record.getString("tile_price"));
                        item.setTime("");
                        item.setAddress(record.getString("shop_address"));
                        item.setPhone(record.getString("shop_mobile"));
                        item.setVenderName(record.getString("shop_name"));
                        item.setImg(record.getString("tile_image"));
                        visitables.add(item);
                    }
                    // Both indicators are ended because either a refresh or a load-more may have
                    // started this request.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    RefreshUtils.finishLoadMore(srlFragmentMe, true);
                } else {
                    // Undoes the load-more increment so the next pull asks for the same page
                    // again: failing on page 3 leaves pageNum at 2, and the next load-more
                    // requests 3 again. Page 1 is never decremented.
                    if (pageNum > 1) pageNum--;
                    ToastUtils.showToast(AskPriceOrderActivity.this.mContext, response.body().getMessage());
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                    RefreshUtils.finishLoadMore(srlFragmentMe, false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDto> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Same rollback for a transport failure, so paging retries the page that failed.
                if (pageNum > 1) pageNum--;
            }
        });
    }

    //SmartRefreshLayout 刷新事件
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Old rows are cleared before pageNum is reset so page 1 is not appended after stale
            // pages.
            visitables.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            loadData();
        }
    };

    // 加载更多
    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advances before loading; loadData steps it back if the request fails.
            pageNum++;
            loadData();
        }
    };

}
