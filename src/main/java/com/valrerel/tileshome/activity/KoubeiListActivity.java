/*
 * Shows a paged list of ItemKoubei comments for the typeId passed in the starting Intent, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. initViews connects the RecyclerView to a
 * MultiTypeAdapter over the shared visitables list and makes the first loadData call. Refresh
 * clears the list and resets pageNum to 1, and load-more increments pageNum. loadData then
 * requests that page and appends the parsed records. After a non-200 code or a network failure,
 * pageNum is stepped back so the next load-more asks for the same page. A tapped row opens
 * KoubeiDetailActivity with that item's id.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemKoubei;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class KoubeiListActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;

    android.support.v7.widget.LinearLayoutManager layoutManager;

    private Intent intent;

    /**
     * Backing list shared with the adapter; loadData appends to it and refresh clears it, so
     * adapter positions map directly onto indexes here.
     */
    List<Visitable> visitables = new ArrayList<>();

    MultiTypeAdapter adapter;

    private long typeId;
    /**
     * 1-based page number sent to the server; only the refresh and load-more listeners and the
     * failure paths change it.
     */
    private int pageNum=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_koubei_list;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews(){
        mTvToolbarTitle.setText("口碑");
        // A missing extra falls back to 0, which is still sent to getTileComments as the type id.
        typeId=getIntent().getLongExtra("typeId",0);
        adapter = new MultiTypeAdapter(visitables,context);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        srlFragmentMe.setOnRefreshListener(refreshListener);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row position from the view tag; a missing or non-Integer tag fails the
                // cast, so the adapter must set it.
                int pos=(int)view.getTag();
                ItemKoubei itemKoubei=(ItemKoubei)visitables.get(pos);
                // Only clicks on the row's root view open the detail screen; other views using
                // this listener do nothing here.
                if(view.getId()==R.id.root_view){
                    intent=new Intent(context,KoubeiDetailActivity.class);
                    intent.putExtra("commentId",itemKoubei.getId());
                    startActivity(intent);
                }

            }
        });

        loadData();

    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Clearing before the reload stops page 1 from being appended after the old rows, and
            // the notify keeps the adapter from showing stale positions meanwhile.
            visitables.clear();
            adapter.notifyDataSetChanged();
            pageNum=1;
            loadData();

        }
    };

    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Incremented before the request; the failure paths in loadData undo this, so a failed
            // page 3 goes back to 2 and the next pull asks for 3 again.
            pageNum++;
            loadData();
        }
    };


    private void loadData() {
        ApiClient.getMobileApi().getTileComments(typeId,pageNum, AppConstants.pageSize).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject json = JsonUtils.parseResult(response.body(), "tileCommentList");
                // json is read only when the code is 200.
                if (response.body().getCode() == 200) {

                    // records under result holds this page's rows; each one is mapped into an
                    // ItemKoubei and appended.
                    JSONObject result = json.getJSONObject("result");


                    com.alibaba.fastjson.JSONArray dataArray = result.getJSONArray("records");
                    int size = dataArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = dataArray.getJSONObject(i);
                        ItemKoubei itemKoubei = new ItemKoubei();
                        itemKoubei.setId(node.getLong("id"));
                        itemKoubei.setTileId(node.getLong("tile_id"));
                        itemKoubei.setUserName(node.getString("member_name"));
                        itemKoubei.setHeadImg(node.getString("member_logo"));
                        // Name and colour are joined with no separator, so "A" and "red" give
                        // "Ared".
                        itemKoubei.setProductColor(node.getString("tile_name")+node.getString("tile_color"));
                        itemKoubei.setGeneralScore(node.getString("score"));
                        // The unit suffix is added here, so a pay_price of 35 displays as 35元/m².
                        itemKoubei.setPrice(node.getString("pay_price")+"元/m²");
                        itemKoubei.setAddress(node.getString("address"));
                        itemKoubei.setGoodComment(node.getString("most_satisfy"));
                        itemKoubei.setBadComment(node.getString("most_no_satisfy"));
                        itemKoubei.setTime(node.getString("pay_time"));
                        itemKoubei.setCommentImg(node.getString("comment_image"));
                        visitables.add(itemKoubei);
                    }
                    adapter.notifyDataSetChanged();

                    // Both finish calls run so that whichever of refresh or load-more is active
                    // gets stopped.
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    RefreshUtils.finishLoadMore(srlFragmentMe, true);
                }else {
                    // Undoes the load-more increment but never goes below page 1, so a failed
                    // refresh stays on page 1.
                    if (pageNum > 1) pageNum--;
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                    RefreshUtils.finishLoadMore(srlFragmentMe, false);
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDto> call, Throwable throwable) {
                // Runs the ApiCallback failure handling before rolling back the page number.
                super.onFailure(call, throwable);
                if (pageNum > 1) pageNum--;
            }
        });
    }


}
