/*
 * Shows a paged ranking of tiles by reviews in a pull-to-refresh list, with four dropdown panels
 * on a tab row above it. setupViews builds the rows for each panel, gives each panel its own
 * MultiTypeAdapter and ActionPopupWindow, wires the list and then fetches page one. loadRankList
 * is the only path to the server: it sends the current orderType and pageIndex and appends the
 * parsed rows to rankItems, which backs rankAdapter. Pull-to-refresh and a new choice in the sort
 * or performance panel clear rankItems and reset pageIndex to 1 before loading, while load-more
 * only advances pageIndex. Tapping a row opens a product or review-list screen for that row's tile
 * id.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.KoubeiListActivity;
import com.valrerel.tileshome.activity.ProductDetailActivity;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemCancelPop;
import com.valrerel.tileshome.model.ItemKoubeiRank;
import com.valrerel.tileshome.model.ItemShoppingMallFilter;
import com.valrerel.tileshome.model.ItemSortShoppingMallgoods;
import com.valrerel.tileshome.model.ItemTag;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class KoubeiRankFragment extends BaseFragment {

    @BindView(R.id.sort_text1)
    TextView sortText1;
    @BindView(R.id.sort_img1)
    ImageView sortImg1;
    @BindView(R.id.sort_view1)
    LinearLayout sortView1;
    @BindView(R.id.sort_text2)
    TextView sortText2;
    @BindView(R.id.sort_img2)
    ImageView sortImg2;
    @BindView(R.id.sort_view2)
    LinearLayout sortView2;
    @BindView(R.id.sort_text3)
    TextView sortText3;
    @BindView(R.id.sort_img3)
    ImageView sortImg3;
    @BindView(R.id.sort_view3)
    LinearLayout sortView3;
    @BindView(R.id.sort_text4)
    TextView sortText4;
    @BindView(R.id.sort_img4)
    ImageView sortImg4;
    @BindView(R.id.sort_view4)
    LinearLayout sortView4;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;

    /**
     * The same four tab labels as the single fields above, kept in tab order so updateSortTabs can
     * reach them by index 0 to 3.
     */
    @BindViews({R.id.sort_text1, R.id.sort_text2, R.id.sort_text3, R.id.sort_text4})
    TextView[] sortTextArr;
    @BindViews({R.id.sort_img1, R.id.sort_img2, R.id.sort_img3, R.id.sort_img4})
    ImageView[] sortImgArr;

    /**
     * sortPopup1 to sortPopup4 belong to tab views 1 to 4 and show the sort, price, performance
     * and filter lists, in that order.
     */
    private ActionPopupWindow sortPopup1, sortPopup2, sortPopup3, sortPopup4;
    private View.OnClickListener sortClickListener, priceClickListener, performanceClickListener, filterClickListener;
    /**
     * The popup lists are changed in place and then redrawn with notifyDataSetChanged on the
     * matching adapter, so each list must keep its identity for the life of the fragment.
     */
    MultiTypeAdapter sortAdapter, priceAdapter, performanceAdapter, filterAdapter, rankAdapter;
    private List<Visitable> sortItems = new ArrayList<>();
    /**
     * A row's position in this array is the tag the sort listener receives and the index it reads
     * from sortTypeValues, so the two arrays must keep the same length and order.
     */
    String[] sortNames = new String[]{"综合排序", "评分最高", "评价最多"};
    private List<Visitable> priceItems = new ArrayList<>();
    String[] priceNames = new String[]{"价格从高到低", "价格从低到高"};
    private List<Visitable> performanceItems = new ArrayList<>();
    /**
     * Matched to performanceTypeValues by position: for example, the third row sends orderType 6.
     */
    String[] performanceNames = new String[]{"防滑性", "吸水率", "样式", "耐磨性", "性价比"};
    private List<Visitable> filterItems = new ArrayList<>();
    String[] filterNames = new String[]{"釉面砖", "仿古砖", "玻化砖", "通体砖", "马赛克", "抛晶砖", "微晶砖", "其他"};
    String[] styleNames = new String[]{"简约现代", "北欧风格", "欧式", "地中海", "现代中式"};
    List<Visitable> rankItems = new ArrayList<>();
    /**
     * A sort row at position p sets orderType to sortTypeValues[p], and a performance row uses
     * performanceTypeValues[p]. Any row past the end of its array would throw, so the rows and the
     * codes must stay aligned.
     */
    int[] sortTypeValues = {1, 2, 3}, performanceTypeValues = {4, 5, 6, 7, 8};

    LinearLayoutManager layoutManager;
    Intent intent;
    /**
     * A 1-based page number sent with each request. Every path that clears rankItems also sets it
     * back to 1.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1, the code of the first sort row, which is also the row shown as selected at
     * start.
     */
    private int orderType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koubei_rank;
    }


    @Override
    protected void initView() {
        setupViews();
    }

    /**
     * Each dropdown list gets its choice rows first and an ItemCancelPop last, because the popup
     * listeners walk only the first size - 1 entries and cast each of them to
     * ItemSortShoppingMallgoods. All four popups exist before the user can tap a tab. loadRankList
     * runs last, so rankAdapter and the refresh listeners are already in place when the reply
     * arrives.
     */
    private void setupViews() {
        for (String s : sortNames) {
            ItemSortShoppingMallgoods item = new ItemSortShoppingMallgoods();
            item.setContent(s);
            // Only the first sort label starts selected, which agrees with the initial orderType
            // of 1.
            item.setSelected(s.equals("综合排序"));
            sortItems.add(item);
        }
        ItemCancelPop cancelPop = new ItemCancelPop();
        sortItems.add(cancelPop);
        setupSortPopup();

        for (String s : priceNames) {
            ItemSortShoppingMallgoods item = new ItemSortShoppingMallgoods();
            item.setContent(s);
            priceItems.add(item);
        }
        cancelPop = new ItemCancelPop();
        priceItems.add(cancelPop);
        setupPricePopup();

        for (String s : performanceNames) {
            ItemSortShoppingMallgoods item = new ItemSortShoppingMallgoods();
            item.setContent(s);
            performanceItems.add(item);
        }
        cancelPop = new ItemCancelPop();
        performanceItems.add(cancelPop);
        setupPerformancePopup();

        // Unlike the other panels, the filter panel holds a single combined item that carries two
        // tag lists, followed by the cancel row.
        ItemShoppingMallFilter shoppingMallFilter = new ItemShoppingMallFilter();
        List<ItemTag> filterTags = new ArrayList<>();
        List<ItemTag> styleTags = new ArrayList<>();

        for (String s : filterNames) {
            ItemTag item = new ItemTag();
            item.setName(s);
            filterTags.add(item);
        }

        for (String s : styleNames) {
            ItemTag item = new ItemTag();
            item.setName(s);
            styleTags.add(item);
        }
        shoppingMallFilter.setTileKindList(filterTags);
        shoppingMallFilter.setStyleList(styleTags);
        filterItems.add(shoppingMallFilter);
        cancelPop = new ItemCancelPop();
        filterItems.add(cancelPop);

        setupFilterPopup();

        rankAdapter = new MultiTypeAdapter(rankItems, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rankAdapter);

        // A pull-down reloads from page 1, and a pull-up appends the next page.
        srlFragmentMe.setOnRefreshListener(refreshListener);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        // Each row passes its position in the view tag. That position indexes rankItems directly,
        // so every entry there must be an ItemKoubeiRank for the cast to succeed.
        rankAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                ItemKoubeiRank item = (ItemKoubeiRank) rankItems.get(pos);
                switch (v.getId()) {

                    // Both targets get the tile id under the same extra key, "typeId". A tap on
                    // the whole row opens the product page, and a tap on the review area opens
                    // that tile's review list.
                    case R.id.root_view:
                        intent = new Intent(activity, ProductDetailActivity.class);
                        intent.putExtra("typeId", item.getTileId());
                        startActivity(intent);
                        break;


                    case R.id.comment_view:
                        intent = new Intent(activity, KoubeiListActivity.class);
                        intent.putExtra("typeId", item.getTileId());
                        startActivity(intent);
                        break;
                }
            }
        });

        loadRankList();

    }


    /**
     * Clearing and redrawing before the request empties the list at once, and because rankItems is
     * empty, the ranks in the reply start again at 1.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            rankItems.clear();
            rankAdapter.notifyDataSetChanged();
            pageIndex = 1;
            loadRankList();
        }
    };

    /**
     * Load-more advances the page, and the reply is appended after the existing rows. A failed
     * request steps the page back, so it is asked for again.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            pageIndex++;
            loadRankList();
        }
    };

    /**
     * Fetches one page of AppConstants.pageSize rows for the current orderType and pageIndex. Rows
     * are only ever appended, so a caller that wants a fresh list must clear rankItems and reset
     * pageIndex first. Both branches of onSuccess finish the refresh and the load-more indicators,
     * whichever of the two started the request.
     */
    private void loadRankList() {
        ApiClient.getMobileApi().getCommentRank(orderType, pageIndex, AppConstants.pageSize).enqueue(new ApiCallback<ResultDto>(activity, srlFragmentMe) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject result = JsonUtils.parseResult(response.body(), "commentRank");
                int status = response.body().getCode();
                if (status == 200) {
                    // The page's rows come from the records array nested under result.
                    JSONArray array = result.getJSONObject("result").getJSONArray("records");
                    // total is the row count before this page, so ranks carry on across pages.
                    // With 10 rows already shown, the third record of the new page gets rank 10 +
                    // 2 + 1 = 13.
                    int size = array.size(), total = rankItems.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = array.getJSONObject(i);
                        ItemKoubeiRank item = new ItemKoubeiRank();
                        item.setId(node.getLong("id"));
                        item.setTileId(node.getLong("tile_id"));
                        item.setName(node.getString("tile_name"));
                        item.setPrice("¥15.6-18.8");
                        item.setCommentNum(node.getInteger("comment_num"));
                        item.setRank(total + i + 1);
                        item.setScore(node.getFloat("score"));
                        item.setImg(node.getString("tile_image"));
                        rankItems.add(item);
                    }
                    rankAdapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    RefreshUtils.finishLoadMore(srlFragmentMe, true);
                } else {
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                    RefreshUtils.finishLoadMore(srlFragmentMe, false);
                    // Undoes the load-more increment so the same page is asked for next time. The
                    // pageIndex > 1 guard keeps a failed first page at 1. The server's message is
                    // then shown to the user.
                    if (pageIndex > 1) pageIndex--;

                    ToastUtils.showCenterToast(activity, response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                super.onFailure(call, t);
                // The base callback handles the failure first, then pageIndex is rolled back with
                // the same guard as the error branch.
                if (pageIndex > 1) pageIndex--;
            }
        });
    }

    /**
     * All four popups open under the first tab's container, so each one appears at the same place
     * below the tab row.
     */
    @OnClick({R.id.sort_view1, R.id.sort_view2, R.id.sort_view3, R.id.sort_view4})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_view1:
                sortPopup1.showAsDropDown(sortView1, 0, 0);
                break;

            case R.id.sort_view2:
                sortPopup2.showAsDropDown(sortView1, 0, 0);
                break;

            case R.id.sort_view3:
                sortPopup3.showAsDropDown(sortView1, 0, 0);
                break;

            case R.id.sort_view4:
                sortPopup4.showAsDropDown(sortView1, 0, 0);
                break;
        }
    }

    /**
     * Builds the click handling, adapter and popup for the sort list. A tap on a choice row
     * (sort_type_view) makes that row the only selected sort choice. It also clears every
     * selection in the price and performance lists, so only one tab shows a choice, highlights tab
     * 0, and reloads from page 1 with the new orderType. priceAdapter and performanceAdapter are
     * created after this method, and that works because the listener runs only on a tap, after
     * setupViews has finished.
     */
    private void setupSortPopup() {
        sortClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                switch (v.getId()) {
                    case R.id.sort_type_view:
                        // the last item of each list is the cancel entry
                        int size = sortItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) sortItems.get(i));
                            // Comparing pos == i leaves exactly one choice row selected. For
                            // example, a tap on row 1 selects it and clears row 0.
                            item.setSelected(pos == i);
                        }
                        sortAdapter.notifyDataSetChanged();
                        sortPopup1.dismiss();

                        size = performanceItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) performanceItems.get(i));
                            item.setSelected(false);
                        }
                        performanceAdapter.notifyDataSetChanged();

                        size = priceItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) priceItems.get(i));
                            item.setSelected(false);
                        }
                        priceAdapter.notifyDataSetChanged();
                        updateSortTabs(0);

                        // For example, row 1 gives orderType 2. The list is then emptied and
                        // fetched again from page 1.
                        orderType = sortTypeValues[pos];
                        rankItems.clear();
                        rankAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadRankList();

                        break;

                    // A tap on the popup's background closes it without changing any selection.
                    case R.id.bg_view:
                        sortPopup1.dismiss();
                        break;
                }
            }
        };
        sortAdapter = new MultiTypeAdapter(sortItems, activity);
        sortAdapter.setClickListener(sortClickListener);
        sortPopup1 = new ActionPopupWindow(activity, sortAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sortPopup1.setOutsideDismiss(false);
    }

    /**
     * Handles the two price rows in the same way as the sort popup: it marks the tapped row,
     * clears the sort and performance selections and highlights tab 1.
     */
    private void setupPricePopup() {
        priceClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                switch (v.getId()) {
                    case R.id.sort_type_view:
                        int size = priceItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) priceItems.get(i));
                            item.setSelected(pos == i);
                        }
                        priceAdapter.notifyDataSetChanged();
                        sortPopup2.dismiss();

                        size = sortItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) sortItems.get(i));
                            item.setSelected(false);
                        }
                        sortAdapter.notifyDataSetChanged();

                        size = performanceItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) performanceItems.get(i));
                            item.setSelected(false);
                        }
                        performanceAdapter.notifyDataSetChanged();
                        updateSortTabs(1);

                        break;

                    case R.id.bg_view:
                        sortPopup2.dismiss();
                        break;
                }
            }
        };
        priceAdapter = new MultiTypeAdapter(priceItems, activity);
        priceAdapter.setClickListener(priceClickListener);
        sortPopup2 = new ActionPopupWindow(activity, priceAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sortPopup2.setOutsideDismiss(false);
    }

    /**
     * Mirrors the sort popup for tab 2. The tapped row's position picks its code from
     * performanceTypeValues (row 0 sends 4, row 4 sends 8), and the list reloads from page 1.
     */
    private void setupPerformancePopup() {
        performanceClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                switch (v.getId()) {
                    case R.id.sort_type_view:
                        int size = performanceItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) performanceItems.get(i));
                            item.setSelected(pos == i);
                        }
                        performanceAdapter.notifyDataSetChanged();
                        sortPopup3.dismiss();

                        size = sortItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) sortItems.get(i));
                            item.setSelected(false);
                        }
                        sortAdapter.notifyDataSetChanged();

                        size = priceItems.size();
                        for (int i = 0; i < size - 1; i++) {
                            ItemSortShoppingMallgoods item = ((ItemSortShoppingMallgoods) priceItems.get(i));
                            item.setSelected(false);
                        }
                        priceAdapter.notifyDataSetChanged();
                        updateSortTabs(2);

                        orderType = performanceTypeValues[pos];
                        rankItems.clear();
                        rankAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadRankList();
                        break;

                    case R.id.bg_view:
                        sortPopup3.dismiss();
                        break;
                }
            }
        };
        performanceAdapter = new MultiTypeAdapter(performanceItems, activity);
        performanceAdapter.setClickListener(performanceClickListener);
        sortPopup3 = new ActionPopupWindow(activity, performanceAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sortPopup3.setOutsideDismiss(false);
    }

    /**
     * The filter listener acts only on a background tap, which closes the popup.
     */
    private void setupFilterPopup() {
        filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                switch (v.getId()) {

                    case R.id.bg_view:
                        sortPopup4.dismiss();
                        break;
                }
            }
        };
        filterAdapter = new MultiTypeAdapter(filterItems, activity);
        filterAdapter.setClickListener(filterClickListener);
        sortPopup4 = new ActionPopupWindow(activity, filterAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sortPopup4.setOutsideDismiss(false);
    }

    /**
     * Gives tab pos the highlight color and the selected arrow, and resets the other three tabs.
     * The loop covers the four bound tabs, so a pos outside 0 to 3 leaves all four unselected.
     */
    private void updateSortTabs(int pos) {
        int size = 4;
        for (int i = 0; i < size; i++) {
            if (i == pos) {
                sortTextArr[i].setTextColor(getResources().getColor(R.color.pricefontcolor));
                sortImgArr[i].setImageResource(R.drawable.pull_down_selected);
            } else {
                sortTextArr[i].setTextColor(getResources().getColor(R.color.black));
                sortImgArr[i].setImageResource(R.drawable.pull_down_unselect);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
