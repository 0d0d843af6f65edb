/*
 * Shows a paged news list for the category given in the "type" argument, inside a pull-to-refresh
 * layout. initView sets up the adapter, the refresh and load-more listeners and the row click
 * handler, then loads the first page. Each loadData call parses the returned records into the
 * shared items list, inserting banner ads by position, and then notifies the adapter. Refresh
 * clears the list and resets pageNum, while load-more advances it. Tapping a row opens a video
 * player for type 2 and an article screen otherwise.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ArticleDetailActivity;
import com.valrerel.tileshome.activity.ArticleDetailActivity1;
import com.valrerel.tileshome.activity.SimplePlayer;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.model.ItemBottom;
import com.valrerel.tileshome.model.ItemIndexAd;
import com.valrerel.tileshome.model.ItemIndexTuijian;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐新闻列表
 */

public class IndexTuijianFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;

    LinearLayoutManager layoutManager;

    MultiTypeAdapter adapter;
    /**
     * Backs the adapter directly, since the adapter is built on this same list, so every change
     * must be followed by notifyDataSetChanged. It holds news rows, ad rows and, after an empty
     * page, an ItemBottom footer.
     */
    List<Visitable> items = new ArrayList<>();

    /**
     * Read from the "type" argument. A value of 2 switches to video handling and 0 selects the
     * densest ad pattern. It is sent to the server as contentType + 1.
     */
    private int contentType;

    /**
     * Pages start at 1; refresh resets it, load-more increments it before requesting.
     * A failed load-more steps it back, so that page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Kept as a field and replaced on every click.
     */
    private Intent intent;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void initView() {
        // getArguments() must be non-null here. Bundle.getInt returns 0 when "type" is absent.
        contentType = getArguments().getInt("type");
        adapter = new MultiTypeAdapter(items, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        srlFragmentMe.setOnRefreshListener(refreshListener);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.root_view) {
                    // The adapter must put the row position in the tag. The cast assumes the
                    // tapped row is a news item.
                    int position = (int) v.getTag();
                    ItemIndexTuijian item = (ItemIndexTuijian) items.get(position);
                    if (contentType == 2) {
                        //视频跳转播放
                        intent = new Intent(activity, SimplePlayer.class);
                        intent.putExtra("url", item.getUrl());
                        intent.putExtra("imgUrl", item.getImg1());
                        intent.putExtra("title", item.getTitle());
                        startActivity(intent);
                    } else {
                        //非视频跳转文章详情
                        if (item.getUrl() == null || item.getUrl().equals("")) {
                            intent = new Intent(activity, ArticleDetailActivity1.class);
                            intent.putExtra("content", item.getContent());
                            startActivity(intent);
                        } else {
                            intent = new Intent(activity, ArticleDetailActivity.class);
                            intent.putExtra("url", item.getUrl());
                            startActivity(intent);
                        }

                    }

                }
            }
        });

        // Runs after the listeners are attached, so the first response can close the layout's
        // refresh state.
        loadData();
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Clears and notifies before the request, so page 1 replaces the old rows instead of
            // being appended to them.
            items.clear();
            adapter.notifyDataSetChanged();
            // Turns loading back on, because an earlier empty page switched it off.
            srlFragmentMe.setEnableLoadMore(true);
            pageNum = 1;
            loadData();
        }
    };

    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advances before the request. Both failure paths step it back.
            pageNum++;
            loadData();
        }
    };


    /**
     * Six drawable ids. An ad's image is picked by the record index within the page.
     */
    private int[] adImages = new int[]{
            R.drawable.index_ad4,
            R.drawable.index_ad5,
            R.drawable.index_ad4,
            R.drawable.index_ad3,
            R.drawable.index_ad2,
            R.drawable.index_ad1,
    };

    private void loadData() {
        // Sends contentType + 1, the current pageNum and a fixed 10. The same callback serves both
        // refresh and load-more.
        ApiClient.getMobileApi().getNewsContent2(contentType + 1, pageNum, 10)
                .enqueue(new ApiCallback<ResultDto>(activity, srlFragmentMe) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject result = JsonUtils.parseResult(response.body(), "newsContent");
                        if (response.body().getCode() == 200) {

                            // Records are read from result.records in the parsed "newsContent"
                            // payload.
                            com.alibaba.fastjson.JSONArray list = result.getJSONObject("result").getJSONArray("records");
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                JSONObject item = list.getJSONObject(i);
                                ItemIndexTuijian model = new ItemIndexTuijian();
                                // The id is the position within this page, so ids restart at 0 on
                                // every page.
                                model.setId(i);
                                model.setTitle(item.getString("title"));
                                model.setTime(item.getString("timeAgo"));
                                model.setCommentNum(0);
                                model.setImgNum(1);
                                model.setVideo(contentType == 2);
                                model.setUrl(item.getString("url"));
                                model.setContent(item.getString("content"));
                                model.setImg1(item.getString("image"));
                                items.add(model);
                                //插入banner广告
                                if (contentType == 0) {
                                    //推荐
                                    if (i % 3 == 2) {
                                        // For type 0, an ad follows records 2, 5 and 8, using
                                        // images i / 3 = 0, 1 and 2.
                                        ItemIndexAd ad = new ItemIndexAd();
                                        ad.setImgSrcId(adImages[i / 3]);
                                        items.add(ad);
                                    }
                                } else if (contentType == 2) {
                                    //视频
                                    if (i % 2 == 1) {
                                        // For video, an ad follows every odd record. For example,
                                        // i = 9 gives image 9 / 2 = 4.
                                        ItemIndexAd ad = new ItemIndexAd();
                                        ad.setImgSrcId(adImages[i / 2]);
                                        items.add(ad);
                                    }
                                } else {
                                    //其他
                                    if (i % 3 == 2 && i < 5) {
                                        // For other types, only record 2 is followed by an ad, and
                                        // it uses image 0.
                                        ItemIndexAd ad = new ItemIndexAd();
                                        ad.setImgSrcId(adImages[i / 3]);
                                        items.add(ad);
                                    }
                                }
                            }
                            // An empty page marks the end. A footer is added and load-more is
                            // switched off until the next refresh.
                            if (size == 0) {
                                items.add(new ItemBottom());
                                srlFragmentMe.setEnableLoadMore(false);
                            }
                            adapter.notifyDataSetChanged();
                            // Both states are closed because the request may have come from either
                            // gesture.
                            RefreshUtils.finishRefresh(srlFragmentMe, true);
                            RefreshUtils.finishLoadMore(srlFragmentMe, true);
                        } else {
                            ToastUtils.showCenterToast(activity, response.body().getMessage());
                            RefreshUtils.finishRefresh(srlFragmentMe, false);
                            RefreshUtils.finishLoadMore(srlFragmentMe, false);
                            // Rolls back the increment from load-more so the same page is
                            // requested next time. Page 1 is left as it is.
                            if (pageNum > 1) pageNum--;
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDto> call, Throwable t) {
                        // After the base handling, the page counter is stepped back the same way
                        // as in the error-code branch.
                        super.onFailure(call, t);
                        if (pageNum > 1) pageNum--;
                    }
                });

    }

    /**
     * Fills the list with two fixed entries for types 0 and 1, the second showing three images,
     * then notifies the adapter.
     */
    private void addSampleData() {

        if (contentType == 1 || contentType == 0) {
            for (int i = 0; i < 2; i++) {
                ItemIndexTuijian model = new ItemIndexTuijian();
                model.setId(i);
                model.setTitle("大理石瓷砖不等于大理石,石材色差越大越昂贵,瓷砖色差越大越廉价!");
                model.setTime("15分钟前");
                model.setCommentNum(869);
                model.setImgNum(i == 0 ? 1 : 3);
                if (i == 0) {
                    model.setImg1("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089811395&di=e3e4578a5ef45584b4e000a986c18244&imgtype=0&src=http%3A%2F%2Fpic49.nipic.com%2Ffile%2F20141008%2F4589463_133841871983_2.jpg");
                } else if (i == 1) {
                    model.setImg1("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");
                    model.setImg2("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925390&di=063dc484ad845290ede0e872069d5643&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F58ee3d6d55fbb2fb2ed7d28f454a20a44723dcab.jpg");
                    model.setImg3("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925389&di=7ffa82e34a4b47ffab4aff9e9f18ba8f&imgtype=0&src=http%3A%2F%2Fuploads.jy135.com%2Fallimg%2F201706%2F13-1F622160128-50.jpg");
                }
                items.add(model);
            }
        }

        if (contentType == 2) {
            for (int i = 0; i < 3; i++) {

            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tuijian;
    }
}
