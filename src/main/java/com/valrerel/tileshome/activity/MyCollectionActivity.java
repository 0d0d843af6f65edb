/*
 * Lists the user's saved collection items page by page, with an edit mode for selecting and
 * deleting them. loadCollections appends each fetched page of records to collections as
 * ItemCollect objects. Pull-to-refresh, a successful delete and a RefreshCollectEvent all clear
 * the list, reset pageNum to 1 and reload, while load-more advances pageNum. The toolbar's right
 * button toggles editMode, which each item copies through setCanEdit, and the delete button
 * gathers the ids of selected items into selectedIds before sending them to the server. Only
 * loadCollections adds to collections, so every element is an ItemCollect and the casts hold.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.RefreshCollectEvent;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemCollect;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;

    private MultiTypeAdapter adapter;
    private Intent intent;
    private LinearLayoutManager layoutManager;
    private List<Visitable> collections = new ArrayList<>();
    /**
     * True while the selection boxes and the delete button show; newly loaded items take this
     * value too.
     */
    private boolean editMode;
    private int extraCount;
    /**
     * One-based page of the latest request; reset to 1 before every full reload.
     */
    private int pageNum = 1;
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Clears the list before requesting, so it stays empty while page 1 loads and the
            // reply simply appends.
            collections.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            loadCollections();
        }
    };
    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            pageNum++;
            loadCollections();
        }
    };

    @Override
    protected int getLayoutId() {
        // EventBus registration happens here and is undone in onDestroy; EventBus throws if the
        // same subscriber registers twice, so this method must run only once per instance.
        EventBus.getDefault().register(this);
        return R.layout.activity_collect;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_toolbar_right, R.id.delete_btn})
    void onClick(View view) {
        // size is taken once, and neither branch changes collections before its loops end.
        int size = collections.size();
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Toggles edit mode, which shows the selection boxes and the delete button
                if (editMode) {
                    // Leaving edit mode hides the boxes but keeps each item's selected flag.
                    for (int i = 0; i < size; i++) {
                        ItemCollect itemCollect = (ItemCollect) collections.get(i);
                        itemCollect.setCanEdit(false);
                    }
                    adapter.notifyDataSetChanged();
                    editMode = false;
                    mTvToolbarRight.setText("编辑");
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    mTvToolbarRight.setText("完成");
                    editMode = true;
                    deleteBtn.setVisibility(View.VISIBLE);
                    for (int i = 0; i < size; i++) {
                        ItemCollect itemCollect = (ItemCollect) collections.get(i);
                        itemCollect.setCanEdit(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_btn:
                // Rebuilt on each press from the items' selected flags, so it holds only the
                // current choice.
                selectedIds.clear();
                for (int i = 0; i < size; i++) {
                    ItemCollect itemCollect = (ItemCollect) collections.get(i);
                    if (itemCollect.isSelected())
                        selectedIds.add(itemCollect.getId());
                }
                // With nothing selected, the screen stays in edit mode and no request is sent.
                if (selectedIds.size() < 1) {
                    ToastUtils.showToast(context, "请选择要删除的收藏");
                    return;
                }
                editMode = false;
                mTvToolbarRight.setText("编辑");
                deleteBtn.setVisibility(View.GONE);
                for (int i = 0; i < size; i++) {
                    ((ItemCollect) collections.get(i)).setCanEdit(false);
                }
                adapter.notifyDataSetChanged();
                // The list keeps showing the old items until the delete succeeds and the reload
                // replaces them.
                deleteSelected();
                break;
        }

    }

    /**
     * Ids that deleteSelected sends to the server; filled in the delete branch of onClick.
     */
    List<Long> selectedIds = new ArrayList<>();

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        mTvToolbarRight.setText("编辑");
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));
        adapter = new MultiTypeAdapter(collections, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        srlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must be the item's position as an Integer; a missing tag fails the
                // unboxing cast.
                int pos = (int) view.getTag();
                ItemCollect itemCollect = (ItemCollect) collections.get(pos);
                switch (view.getId()) {
                    case R.id.select_img:
                        // Flips the item's selection; the delete branch reads these flags.
                        itemCollect.setSelected(!itemCollect.isSelected());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.root_view:
                        break;
                }

            }
        });
        loadCollections();
    }

    private void deleteSelected() {
        ApiClient.getMobileApi().deleteMyCollect(selectedIds)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                        JsonUtils.parseResult(response.body(), "deleteMyCollect");
                        // On failure only a toast shows, and the list keeps the items the user
                        // asked to delete.
                        if (response.body().getCode() == 200) {
                            // Clears and reloads from page 1 so the list matches the server after
                            // the deletion.
                            collections.clear();
                            adapter.notifyDataSetChanged();
                            pageNum = 1;
                            loadCollections();
                        } else {
                            ToastUtils.showToast(MyCollectionActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    private void loadCollections() {
        ApiClient.getMobileApi().getMyCollect(pageNum, AppConstants.pageSize)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                        JSONObject jsonNode = JsonUtils.parseResult(response.body(), "myCollect");
                        if (response.body().getCode() == 200) {
                            // Each record under result.records maps id, product_id, product_name,
                            // product_price, ct and product_image onto an ItemCollect.
                            com.alibaba.fastjson.JSONArray ary = jsonNode.getJSONObject("result").getJSONArray("records");
                            for (int i = 0, j = ary.size(); i < j; i++) {
                                JSONObject node = ary.getJSONObject(i);
                                ItemCollect collect = new ItemCollect();
                                collect.setId(node.getInteger("id"));
                                collect.setProductId(node.getInteger("product_id"));
                                collect.setName(node.getString("product_name"));
                                collect.setPrice(node.getString("product_price"));
                                collect.setTime(node.getString("ct"));
                                collect.setImg(node.getString("product_image"));
                                // Items loaded during edit mode also get boxes, so a page added by
                                // load-more matches the rest of the list.
                                collect.setCanEdit(editMode);
                                collections.add(collect);
                            }
                            adapter.notifyDataSetChanged();
                            RefreshUtils.finishRefresh(srlFragmentMe, true);
                            RefreshUtils.finishLoadMore(srlFragmentMe, true);
                        } else {
                            ToastUtils.showToast(MyCollectionActivity.this.context, response.body().getMessage());
                            RefreshUtils.finishRefresh(srlFragmentMe, false);
                            RefreshUtils.finishLoadMore(srlFragmentMe, false);
                            // The page was not added; the next load-more asks for it again.
                            if (pageNum > 1) pageNum--;
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDto> call, Throwable throwable) {
                        super.onFailure(call, throwable);
                        // Rolls back a failed load-more: pageNum 3 returns to 2, so the next
                        // load-more retries page 3; a failed page 1 stays at 1.
                        if (pageNum > 1) pageNum--;
                    }
                });
    }

    @Subscribe
    public void onRefreshCollectEvent(RefreshCollectEvent event) {
        collections.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        loadCollections();
    }

}
