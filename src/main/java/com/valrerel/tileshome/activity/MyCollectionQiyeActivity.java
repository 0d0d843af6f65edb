/*
 * Shows the user's saved company collection as a paged list, with pull-to-refresh, load-more and
 * an edit mode for deleting chosen entries. Pull-to-refresh, a RefreshCollectEvent and a
 * successful delete all follow the same path: clear the list, set page back to 1 and call
 * loadCollects. Load-more instead bumps page and appends. The fields items, page and editing are
 * shared by the listeners and the network callbacks. The edit toggle and the delete button are
 * both routed through onClick, and the delete button only shows while editing is on.
 */
package com.valrerel.tileshome.activity;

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
import com.valrerel.tileshome.event.RefreshCollectEvent;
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

public class MyCollectionQiyeActivity extends BaseActivity {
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

    private LinearLayoutManager layoutManager;

    private MultiTypeAdapter adapter;
    private int spanCount;
    /**
     * Every entry is created as an ItemCollect in loadCollects, which is why the click handlers
     * and the delete loop can cast entries to that type.
     */
    private List<Visitable> items = new ArrayList<>();
    /**
     * One-based page number sent with each list request. It goes back to 1 on every reload, rises
     * by one on load-more, and is stepped back when a later page fails, but never below 1.
     */
    private int page = 1;

    /**
     * Lets other screens force a full reload through EventBus. It does the same clear, reset and
     * fetch as pull-to-refresh.
     */
    @Subscribe
    public void onRefreshCollectEvent(RefreshCollectEvent event) {
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadCollects();
    }

    @Override
    protected int getLayoutId() {
        // Registration happens when the layout id is requested. onDestroy undoes it, so events are
        // only delivered while the activity is alive.
        EventBus.getDefault().register(this);
        return R.layout.activity_collect;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Clearing the list before the request means page 1 replaces the old contents instead of being
     * appended after them.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadCollects();
        }
    };
    /**
     * The page number advances before the request is sent. A failed or non-200 reply steps it back.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadCollects();
        }
    };

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarRight.setText("编辑");
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));
        // The adapter is built over items, so every change to that list below is followed by
        // notifyDataSetChanged.
        adapter = new MultiTypeAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        srlFragmentMe.setOnRefreshListener(refreshListener);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each clickable view with its Integer position. That
                // position indexes straight into items.
                int position = (int) v.getTag();
                ItemCollect item = (ItemCollect) items.get(position);
                switch (v.getId()) {
                    case R.id.select_img:
                        // Flips the tick on one entry. The delete branch of onClick later gathers
                        // every ticked entry.
                        item.setSelected(!item.isSelected());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.root_view:
                        intent = new Intent(context, QiyeDetailActivity.class);
                        // The row's product id is what the detail screen receives under the
                        // "qiyeId" key.
                        intent.putExtra("qiyeId", item.getProductId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // First fetch, using the initial page 1.
        loadCollects();
    }

    private Intent intent;
    private boolean editing;

    @OnClick({R.id.tv_toolbar_right, R.id.delete_btn})
    void onClick(View view) {
        // The size is read once, before the loops. The loops only change flags and never add or
        // remove entries.
        int count = items.size();
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Toggles between the two toolbar states. Each state sets the text, the delete
                // button's visibility and every entry's canEdit flag together, so they stay in
                // step.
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
                // Cleared first so that ids gathered on an earlier press are not sent again.
                selectedIds.clear();
                for (int i = 0; i < count; i++) {
                    ItemCollect item = (ItemCollect) items.get(i);
                    if (item.isSelected()) {
                        selectedIds.add(item.getId());
                    }
                }
                // With nothing ticked, it shows a toast and returns while still in edit mode, so
                // the user can tick entries and press again.
                if (selectedIds.size() < 1) {
                    ToastUtils.showToast(context, "请选择要删除的收藏");
                    return;
                } else {
                    // Edit mode is switched off before the request. If the delete fails, the
                    // toolbar already reads 编辑 and the ticks remain, their boxes hidden.
                    editing = false;
                    mTvToolbarRight.setText("编辑");
                    deleteBtn.setVisibility(View.GONE);
                    for (int i = 0; i < count; i++) {
                        ((ItemCollect) items.get(i)).setCanEdit(false);
                    }
                    adapter.notifyDataSetChanged();
                    deleteCollects();
                }
                break;
        }
    }

    /**
     * Filled by the delete branch of onClick and sent whole by deleteCollects. It holds the
     * collection record ids, not the product ids.
     */
    List<Long> selectedIds = new ArrayList<>();

    private void deleteCollects() {
        ApiClient.getMobileApi().deleteMyCollect(selectedIds).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "deleteMyCollect");
                // On code 200 the list is rebuilt from page 1, so deleted rows disappear only
                // after the server confirms. Any other code leaves the list as it was and shows
                // the server message.
                if (response.body().getCode() == 200) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadCollects();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadCollects() {
        // Each successful page is appended to items. On refresh the caller has already emptied the
        // list, so page 1 becomes the whole list.
        ApiClient.getMobileApi().getNewMyCollect(2, page, AppConstants.pageSize).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject result = JsonUtils.parseResult(response.body(), "newMyCollect");
                if (response.body().getCode() == 200) {
                    // Records are read from result.records in the parsed body. Each record becomes
                    // one ItemCollect.
                    com.alibaba.fastjson.JSONArray jsonNodes = result.getJSONObject("result").getJSONArray("records");
                    int count = jsonNodes.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = jsonNodes.getJSONObject(i);
                        ItemCollect collect = new ItemCollect();
                        collect.setId(item.getInteger("id"));
                        collect.setProductId(item.getInteger("product_id"));
                        collect.setName(item.getString("product_name"));
                        collect.setPrice(item.getString("product_price"));
                        collect.setTime(item.getString("ct"));
                        collect.setImg(item.getString("product_image"));
                        // Collection rows are always built with their price hidden.
                        collect.setHidePrice(true);
                        // Rows arriving while edit mode is on get their checkboxes too, so a page
                        // loaded mid-edit matches the rows already shown.
                        collect.setCanEdit(editing);
                        items.add(collect);
                    }
                    // Both refresh and load-more are finished, because the same callback serves
                    // whichever gesture started the request.
                    adapter.notifyDataSetChanged();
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
                // Example: page 2 was requested by load-more and failed, so page drops back to 1
                // and the next load-more asks for 2 again.
                if (page > 1) page--;
            }
        });
    }
}
