/*
 * Lists the user's browsing history in pages, with pull-to-refresh, load-more and an edit mode for
 * deleting chosen entries. Pull-to-refresh, a RefreshHistoryEvent and a successful delete each
 * clear the list, reset page to 1 and call loadHistories. Load-more raises page and appends. The
 * edit toggle and the delete button go through onClick. Unlike the collection screen, tapping a
 * row does nothing here, and only the tick box reacts.
 */
package com.valrerel.tileshome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.RefreshHistoryEvent;
import com.valrerel.tileshome.model.ItemCollect;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyZujiActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;

    /**
     * Other screens can post this event to force a full reload, which repeats the pull-to-refresh
     * steps.
     */
    @Subscribe
    public void onRefreshHistoryEvent(RefreshHistoryEvent event) {
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadHistories();
    }

    DialogInterface.OnClickListener dialogListener;
    private MultiTypeAdapter adapter;
    private int spanCount;
    /**
     * loadHistories builds every entry as an ItemCollect, and the click handlers and delete loop
     * cast on that basis.
     */
    private List<Visitable> items = new ArrayList<>();
    /**
     * One-based page number. Reloads set it to 1, load-more raises it, and failures on later pages
     * step it back, but never below 1.
     */
    private int page = 1;
    @Override
    protected int getLayoutId() {
        // Registered as the layout id is requested and unregistered in onDestroy, so events reach
        // the activity only while it exists.
        EventBus.getDefault().register(this);
        return R.layout.activity_zuji;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        initViews();
    }

    private LinearLayoutManager layoutManager;

    private void initViews() {
        mTvToolbarRight.setText("编辑");
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));
        // The adapter is built over items, so each change to the list below is followed by
        // notifyDataSetChanged.
        adapter = new MultiTypeAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srlFragmentMe.setOnRefreshListener(refreshListener);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag clickable views with their Integer position, which indexes
                // items directly.
                int position = (int) v.getTag();
                ItemCollect item = (ItemCollect) items.get(position);
                // Only the tick box is handled. A tap anywhere else on the row falls through the
                // switch with no effect.
                switch (v.getId()) {
                    case R.id.select_img:
                        item.setSelected(!item.isSelected());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Initial fetch of page 1.
        loadHistories();
    }

    private Intent intent;
    private boolean editing;

    @OnClick({R.id.tv_toolbar_right, R.id.delete_btn})
    void onClick(View view) {
        // Taken once before the loops, which change flags but never the list's length.
        int count = items.size();
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Each branch sets the toolbar text, the delete button's visibility and every
                // row's canEdit flag together.
                if (editing) {
                    for (int i = 0; i < count; i++) {
                        ((ItemCollect) items.get(i)).setCanEdit(false);
                    }
                    adapter.notifyDataSetChanged();
                    editing = false;
                    mTvToolbarRight.setText("编辑");
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    mTvToolbarRight.setText("完成");
                    editing = true;
                    deleteBtn.setVisibility(View.VISIBLE);
                    for (int i = 0; i < count; i++) {
                        ((ItemCollect) items.get(i)).setCanEdit(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_btn:
                // Emptied first, so ids from an earlier press are not sent again.
                selectedIds.clear();
                for (int i = 0; i < count; i++) {
                    ItemCollect item = (ItemCollect) items.get(i);
                    if (item.isSelected()) {
                        selectedIds.add(item.getId());
                    }
                }
                // With nothing ticked, it shows a toast and stays in edit mode.
                if (selectedIds.size() < 1) {
                    ToastUtils.showToast(context, "请选择要删除的历史");
                    return;
                } else {
                    // Edit mode is switched off before the request. If the delete fails, the ticks
                    // remain, their boxes hidden.
                    editing = false;
                    mTvToolbarRight.setText("编辑");
                    deleteBtn.setVisibility(View.GONE);
                    for (int i = 0; i < count; i++) {
                        ((ItemCollect) items.get(i)).setCanEdit(false);
                    }
                    adapter.notifyDataSetChanged();
                    deleteHistories();
                }
                break;
        }
    }

    /**
     * Filled by the delete branch of onClick and sent whole by deleteHistories. It holds history
     * record ids.
     */
    List<Long> selectedIds = new ArrayList<>();

    private void deleteHistories() {
        ApiClient.getMobileApi().deleteHistory(selectedIds).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "deleteHistory");
                // The list is rebuilt from page 1 only after the server returns 200. Any other
                // code leaves the rows in place and shows the message.
                if (response.body().getCode() == 200) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadHistories();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadHistories() {
        // Appends one page of records from result.records. Unlike the collection screen, prices
        // are left visible.
        ApiClient.getMobileApi().getHistory(page, AppConstants.pageSize).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject result = JsonUtils.parseResult(response.body(), "history");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray jsonNodes = result.getJSONObject("result").getJSONArray("records");
                    int count = jsonNodes.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = jsonNodes.getJSONObject(i);
                        ItemCollect history = new ItemCollect();
                        history.setId(item.getInteger("id"));
                        history.setProductId(item.getInteger("product_id"));
                        history.setName(item.getString("product_name"));
                        history.setPrice(item.getString("product_price"));
                        history.setTime(item.getString("ct"));
                        history.setImg(item.getString("product_image"));
                        // Rows loaded while editing get checkboxes, matching the rows already on
                        // screen.
                        history.setCanEdit(editing);
                        items.add(history);
                    }
                    adapter.notifyDataSetChanged();
                    // Both gestures are finished, since this callback serves whichever one started
                    // the request.
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    RefreshUtils.finishLoadMore(srlFragmentMe, true);
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                    RefreshUtils.finishLoadMore(srlFragmentMe, false);
                    // The page was not added; the next load-more asks for it again.
                    if (page > 1) page--;
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDto> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Example: load-more raised page from 3 to 4, the request failed, so page returns
                // to 3 and the next load-more retries 4.
                if (page > 1) page--;
            }
        });
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Emptying the list first makes the reloaded page 1 replace the old rows.
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadHistories();
        }
    };

    /**
     * The page number advances before the request is sent. A failed or non-200 reply steps it back.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadHistories();
        }
    };
}
