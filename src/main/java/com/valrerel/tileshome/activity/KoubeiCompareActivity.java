/*
 * Lets the user manage a server-side list of saved tiles and pick tiles from it and from a
 * recommended list to compare. setupViews builds two adapters over tileList and recommendList,
 * then fetches both lists. The saved list is always cleared and refetched by loadCompareList after
 * an add, a delete or a RefreshAddTileEvent, because loadCompareList only appends. editMode
 * switches the bottom button between comparing and deleting. countSelected both counts checked
 * tiles and rebuilds selectedIds, which the compare launch and the delete request then read, so it
 * must run right before either.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.IdBean;
import com.valrerel.tileshome.event.RefreshAddTileEvent;
import com.valrerel.tileshome.model.ItemKoubeiCompare;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 口碑对比
 */
public class KoubeiCompareActivity extends BaseActivity {

    /*************************** toolbar ***************************/
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;

    /*************************** view ***************************/
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.add_tiles)
    View addTilesView;
    @BindView(R.id.tuijian_tiles)
    View tuijianTilesView;
    @BindView(R.id.compare_btn)
    TextView compareBtn;

    private MultiTypeAdapter tileAdapter;
    private LinearLayoutManager tileLayoutManager;
    private MultiTypeAdapter recommendAdapter;
    private LinearLayoutManager recommendLayoutManager;
    private List<Visitable> tileList = new ArrayList<>();
    private List<Visitable> recommendList = new ArrayList<>();

    /*************************** data ***************************/
    private long pendingTileId;
    /**
     * True while the saved list is in delete mode. The toolbar text, the bottom button's text and
     * action, the visibility of the add and recommend views, and whether recommended tiles count
     * in countSelected all follow it.
     */
    private boolean editMode;
    /**
     * Reused for every launch: product detail, brand list and compare result.
     */
    private Intent launchIntent;
    /**
     * Selected tile ids as decimal strings, e.g. id 42 becomes "42". countSelected refills it on
     * each call, so its contents reflect only the most recent count.
     */
    ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * Resets the screen to normal mode and refetches the saved list. tileList is cleared first
     * because loadCompareList appends to it.
     */
    @Subscribe
    public void onRefreshAddTileEvent(RefreshAddTileEvent event) {
        mTvToolbarRight.setText("编辑");
        compareBtn.setText("开始对比");
        addTilesView.setVisibility(View.VISIBLE);
        tuijianTilesView.setVisibility(View.VISIBLE);
        editMode = false;
        tileList.clear();
        tileAdapter.notifyDataSetChanged();
        loadCompareList();
    }

    /**
     * Keeps the id from an IdBean event so that addCompareTile can send it to the server.
     */
    @Subscribe
    public void onAddTileEvent(IdBean idBean) {
        pendingTileId = idBean.getId();
        addCompareTile();
    }

    @Override
    protected int getLayoutId() {
        // Registers here so that both @Subscribe methods receive events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        return R.layout.activity_koubei_compare;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("口碑对比");
        mTvToolbarRight.setText("编辑");
        tileAdapter = new MultiTypeAdapter(tileList, context);
        tileLayoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(tileLayoutManager);
        recyclerView1.setAdapter(tileAdapter);

        recommendAdapter = new MultiTypeAdapter(recommendList, context);
        recommendLayoutManager = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(recommendLayoutManager);
        recyclerView2.setAdapter(recommendAdapter);
        tileAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is cast to int and used as the row index into tileList.
                int position = (int) v.getTag();
                ItemKoubeiCompare tile = (ItemKoubeiCompare) tileList.get(position);
                int viewId = v.getId();
                if (viewId == R.id.detail) {
                    launchIntent = new Intent(context, ProductDetailActivity.class);
                    launchIntent.putExtra("typeId", tile.getId());
                    startActivity(launchIntent);
                } else if (viewId == R.id.select_img) {
                    // Toggles the check mark, with a cap of five. Unchecking always works.
                    // Checking is refused once countSelected reports 5. For example, with 3 saved
                    // and 2 recommended tiles checked, a sixth is refused with a toast.
                    if (tile.isSelected()) {
                        tile.setSelected(false);
                    } else if (countSelected() == 5) {
                        ToastUtils.showToast(context, "最多可对比5款瓷砖");
                    } else {
                        tile.setSelected(true);
                    }
                    // Refreshes the whole list so that the row's check mark shows the new selected
                    // flag.
                    tileAdapter.notifyDataSetChanged();
                }
            }
        });
        // Same handling as the saved-tile listener, but rows index into recommendList. The
        // five-tile cap still counts both lists, because countSelected includes recommended tiles
        // outside edit mode.
        recommendAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                ItemKoubeiCompare tile = (ItemKoubeiCompare) recommendList.get(position);
                int viewId = v.getId();
                if (viewId == R.id.detail) {
                    launchIntent = new Intent(context, ProductDetailActivity.class);
                    launchIntent.putExtra("typeId", tile.getId());
                    startActivity(launchIntent);
                } else if (viewId == R.id.select_img) {
                    if (tile.isSelected()) {
                        tile.setSelected(false);
                    } else if (countSelected() == 5) {
                        ToastUtils.showToast(context, "最多可对比5款瓷砖");
                    } else {
                        tile.setSelected(true);
                    }
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        });
        loadCompareList();
        loadRecommendList();
    }

    private void loadRecommendList() {
        ApiClient.getMobileApi().getRecCommentCompare().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // Callers must not rely on dataJson unless the code is 200; only then is "result"
                // read from it.
                JSONObject dataJson = JsonUtils.parseResult(response.body(), "recCommentCompare");
                int code = response.body().getCode();
                if (code == 200) {
                    com.alibaba.fastjson.JSONArray results = dataJson.getJSONArray("result");
                    int size = results.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = results.getJSONObject(i);
                        // Null entries in the array are skipped. Each remaining entry becomes one
                        // ItemKoubeiCompare, with its price shown as a label, e.g. productPrice
                        // "58" becomes "指导价: ¥58".
                        if (null != node) {
                            ItemKoubeiCompare item = new ItemKoubeiCompare();
                            item.setId(node.getLong("id"));
                            item.setName(node.getString("productName"));
                            item.setPrice("指导价: ¥" + node.getString("productPrice"));
                            item.setImg(node.getString("image"));
                            // Appends to the existing list, so this is fetched only once per
                            // screen, from setupViews.
                            recommendList.add(item);
                        }
                    }
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fetches the saved compare tiles and appends them to tileList. Every caller except setupViews
     * clears tileList first, so the list holds one copy of the server's data. Unlike the
     * recommended list, there is no null check on entries here.
     */
    private void loadCompareList() {
        ApiClient.getMobileApi().getShowCommentCompare().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject dataJson = JsonUtils.parseResult(response.body(), "showCommentCompare");
                int code = response.body().getCode();
                if (code == 200) {
                    com.alibaba.fastjson.JSONArray results = dataJson.getJSONArray("result");
                    int size = results.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = results.getJSONObject(i);
                        ItemKoubeiCompare item = new ItemKoubeiCompare();
                        // This response uses the tile* field names, unlike the product* names in
                        // the recommended list.
                        item.setId(node.getLong("tileId"));
                        item.setName(node.getString("tileName"));
                        item.setPrice("指导价: ¥" + node.getString("tilePrice"));
                        item.setImg(node.getString("tileImage"));
                        tileList.add(item);
                    }
                    tileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sends pendingTileId to the server. On success it clears and refetches the saved list, so the
     * new tile shows in the order the server returns.
     */
    private void addCompareTile() {
        ApiClient.getMobileApi().addCommentCompare(pendingTileId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The parsed data is not used. Only the response code decides between reloading
                // and showing the server's message.
                JsonUtils.parseResult(response.body(), "addCommentCompare");
                int code = response.body().getCode();
                if (code == 200) {
                    tileList.clear();
                    tileAdapter.notifyDataSetChanged();
                    loadCompareList();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sends the ids that countSelected last gathered; in edit mode these are saved tiles only.
     */
    private void deleteCompareTiles() {
        ApiClient.getMobileApi().deleteCommentCompare(selectedIds).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "deleteCommentCompare");
                int code = response.body().getCode();
                if (code == 200) {
                    mTvToolbarRight.setText("编辑");
                    compareBtn.setText("开始对比");
                    addTilesView.setVisibility(View.VISIBLE);
                    tuijianTilesView.setVisibility(View.VISIBLE);
                    // This request is only made while editMode is true, so flipping it here
                    // returns the screen to normal mode, matching the texts set just above.
                    editMode = !editMode;
                    tileList.clear();
                    tileAdapter.notifyDataSetChanged();
                    loadCompareList();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.tv_toolbar_right, R.id.add_tiles, R.id.compare_btn})
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_toolbar_right) {
            // Both toolbar edit toggling and adding tiles first require LoginUtils.checkLogin to
            // pass.
            if (LoginUtils.checkLogin(context)) {
                int size = tileList.size();
                if (editMode) {
                    mTvToolbarRight.setText("编辑");
                    compareBtn.setText("开始对比");
                    addTilesView.setVisibility(View.VISIBLE);
                    tuijianTilesView.setVisibility(View.VISIBLE);
                } else {
                    // Edit mode cannot start on an empty saved list. The early return also skips
                    // the flip of editMode at the end.
                    if (size == 0) {
                        ToastUtils.showToast(context, "您尚未添加对比瓷砖");
                        return;
                    }
                    mTvToolbarRight.setText("取消");
                    compareBtn.setText("删除");
                    addTilesView.setVisibility(View.GONE);
                    tuijianTilesView.setVisibility(View.GONE);
                }
                // Entering or leaving edit mode clears every saved tile's check mark, so a
                // selection never carries over between comparing and deleting. Recommended tiles
                // keep theirs.
                for (int index = 0; index < size; index++) {
                    ItemKoubeiCompare tile = (ItemKoubeiCompare) tileList.get(index);
                    tile.setSelected(false);
                }
                tileAdapter.notifyDataSetChanged();
                editMode = !editMode;
            }
        } else if (viewId == R.id.add_tiles) {
            if (LoginUtils.checkLogin(context)) {
                launchIntent = new Intent(context, BrandListActivity.class);
                // Opens the brand list with selectTileFlag 2.
                launchIntent.putExtra("selectTileFlag", 2);
                startActivity(launchIntent);
            }
        } else if (viewId == R.id.compare_btn) {
            // The same button deletes in edit mode and compares otherwise. Each branch calls
            // countSelected first, which also refreshes selectedIds before it is sent.
            if (editMode) {
                // 删除
                if (countSelected() <= 0) {
                    ToastUtils.showToast(context, "请选择要删除的瓷砖");
                } else {
                    deleteCompareTiles();
                }
            } else {
                // 对比
                if (countSelected() <= 1) {
                    // At least two tiles are needed. For example, one saved tile plus one
                    // recommended tile gives a count of 2, and CompareResultActivity opens with
                    // both ids in idList.
                    ToastUtils.showToast(context, "至少选择两款瓷砖对比");
                } else {
                    launchIntent = new Intent(context, CompareResultActivity.class);
                    launchIntent.putExtra("idList", selectedIds);
                    startActivity(launchIntent);
                }
            }
        }
    }

    /**
     * Returns how many tiles are checked and, as a side effect, rebuilds selectedIds in list
     * order: saved tiles first, then recommended ones. In edit mode only saved tiles are counted,
     * so a delete never includes recommended ids.
     */
    private int countSelected() {
        selectedIds.clear();
        int result = 0;
        int size = tileList.size();
        for (int index = 0; index < size; index++) {
            ItemKoubeiCompare tile = (ItemKoubeiCompare) tileList.get(index);
            if (tile.isSelected()) {
                result++;
                selectedIds.add("" + tile.getId());
            }
        }
        if (!editMode) {
            int recommendSize = recommendList.size();
            for (int index = 0; index < recommendSize; index++) {
                ItemKoubeiCompare tile = (ItemKoubeiCompare) recommendList.get(index);
                if (tile.isSelected()) {
                    result++;
                    selectedIds.add("" + tile.getId());
                }
            }
        }
        return result;
    }

}
