/*
 * Builds the tile-picking screen: a list whose first two rows are headers for hot brands (with a
 * banner) and hot tiles, followed by every brand grouped under its initial letter. A side bar of
 * letters scrolls the list to the matching group. Data comes from four network calls that run one
 * after another: hot brands, hot tiles, broadcasts, then the full brand list. Each call is started
 * only from the success branch of the one before it. All rows share one list, items, which the
 * adapter reads, so indexes 0 and 1 must hold the headers before brand rows are appended from
 * index 2. A response code other than 200 shows the server message and stops the chain.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.BrandDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.adapter.PinyinComparator;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.model.AZItemEntity;
import com.valrerel.tileshome.model.BannerData;
import com.valrerel.tileshome.model.ItemBrand;
import com.valrerel.tileshome.model.ItemFragment4Header;
import com.valrerel.tileshome.model.ItemFragment4Header1;
import com.valrerel.tileshome.model.ItemTuijianBrand;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.AZWaveSideBarView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选瓷砖
 */

public class IndexFragment4 extends BaseFragment {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.bar_list)
    AZWaveSideBarView mBarList;

    /**
     * Pixel sizes resolved in initDimens before any request runs, then copied into every hot brand
     * and hot tile item built in the callbacks.
     */
    private int brandImageSize;
    private int tileImageWidth;
    private int tileImageHeight;

    /**
     * Payloads for the two header rows, filled by loadHotBrands and loadHotTiles and handed to the
     * headers once both are complete.
     */
    private List<Visitable> hotBrands = new ArrayList<>();
    private List<Visitable> hotTiles = new ArrayList<>();
    /**
     * Backing list of the adapter, also read by the click handler and the letter lookup; the load
     * chain appends to it in order, so row positions follow call order.
     */
    private List<Visitable> items = new ArrayList<>();
    /**
     * Broadcast entries in response order, later attached to the header at index 0.
     */
    private List<BannerData> bannerList = new ArrayList<>();


    /**
     * Created once in setupViews over items, so rows added to items later appear only after
     * notifyDataSetChanged.
     */
    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index4;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void initView() {
        setupViews();
    }


    /**
     * The adapter must exist before loadBrandList calls notifyDataSetChanged on it, which is why
     * initDimens, and with it the whole load chain, starts last.
     */
    private void setupViews() {

        ivToolbarLeft.setVisibility(View.GONE);
        tvToolbarTitle.setText("选砖");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to tag each row view with its position; the row is read
                // as a brand entry, so the tag must be the index of a row at 2 or later.
                int position = (int) v.getTag();
                AZItemEntity e = (AZItemEntity) items.get(position);

                // Only taps on root_view open a screen, passing the brand's id and name as the
                // "brandId" and "brandName" extras.
                switch (v.getId()) {
                    case R.id.root_view:

                        Intent intent = new Intent(activity, BrandDetailActivity.class);
                        intent.putExtra("brandId", e.getBrand().getId());
                        intent.putExtra("brandName", e.getBrand().getName());
                        startActivity(intent);
                        break;
                }
            }
        };


        adapter = new MultiTypeAdapter(items, activity);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener(clickListener);

        initSideBar();
        initDimens();

    }

    private void initSideBar() {
        mBarList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A letter with no brand row, such as "#" unless some brand's initials are "#",
                // yields -1 and the list does not move.
                int position = findPositionByLetter(letter);
                if (position != -1) {
                    // With a LinearLayoutManager, offset 0 puts the matched row flush with the top
                    // instead of just bringing it into view; other managers fall back to a plain
                    // scroll.
                    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        mRecyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }


    /**
     * 根据字母找到位置
     */
    public int findPositionByLetter(String letter) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        // Starts at 2 to skip the two header rows and returns the first match, which is the row
        // showing that letter. Example: items [header, header1, A brand, B brand, B brand] and
        // letter "B" return 3.
        for (int i = 2; i < items.size(); i++) {
            AZItemEntity e = (AZItemEntity) items.get(i);
            if (e.getSortLetters().equals(letter)) {
                return i;
            }
        }
        return -1;
    }


    private void initDimens() {
        // Resolved before loadHotBrands so each item built in the callbacks already carries its
        // final size; brand logos use one size for both sides.
        brandImageSize = getResources().getDimensionPixelSize(R.dimen.dp_52);
        tileImageWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        tileImageHeight = getResources().getDimensionPixelSize(R.dimen.dp_60);

        loadHotBrands();
    }


    /**
     * 加载热门品牌
     */
    private void loadHotBrands() {
        // Paged response: the list sits under result.records. Hot tiles are requested only from
        // this success branch, so the brand header data is complete before any row is added.
        ApiClient.getMobileApi().getHotBrandList(2, 1, 10).enqueue(new ApiCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject j = JsonUtils.parseResult(response.body(), "hotBrandList");
                if (response.body().getCode() == 200) {
                    JSONObject pageNode = j.getJSONObject("result");
                    JSONArray dataArray = pageNode.getJSONArray("records");
                    int size = dataArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject n = dataArray.getJSONObject(i);
                        ItemTuijianBrand b = new ItemTuijianBrand();
                        b.setId(n.getLong("brand_id"));
                        b.setImg(n.getString("brand_logo"));
                        b.setName(n.getString("brand_name"));
                        b.setWidth(brandImageSize);
                        b.setHeight(brandImageSize);
                        hotBrands.add(b);
                    }

                    //加载瓷砖列表
                    loadHotTiles();

                } else {
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                }
            }
        });
    }


    /**
     * 加载热销瓷砖
     */
    private void loadHotTiles() {
        // Same paged shape as hot brands, filling hotTiles; on success it appends both header rows
        // and only then starts loadBroadcasts.
        ApiClient.getMobileApi().getHotTileList(2, 1, 6).enqueue(new ApiCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject j = JsonUtils.parseResult(response.body(), "hotTileList");
                if (response.body().getCode() == 200) {
                    JSONObject pageNode = j.getJSONObject("result");
                    JSONArray dataArray = pageNode.getJSONArray("records");
                    int size = dataArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject n = dataArray.getJSONObject(i);
                        ItemTuijianBrand b = new ItemTuijianBrand();
                        b.setId(n.getLong("tile_id"));
                        b.setImg(n.getString("tile_iamge"));
                        b.setName(n.getString("tile_name"));
                        b.setWidth(tileImageWidth);
                        b.setHeight(tileImageHeight);
                        hotTiles.add(b);
                    }

                    ItemFragment4Header header = new ItemFragment4Header();
                    header.setHotBrands(hotBrands);

                    ItemFragment4Header1 header1 = new ItemFragment4Header1();
                    header1.setHotTiles(hotTiles);

                    // These two adds fix the row layout that other methods rely on: loadBroadcasts
                    // reads index 0 as the banner header, and findPositionByLetter skips both
                    // rows.
                    items.add(header);//index 0
                    items.add(header1);//index 1

                    loadBroadcasts();

                } else {
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 加载品牌列表
     */
    private void loadBrandList() {

        // Uses a plain retrofit Callback, so it checks for a null body itself and shows a network
        // error toast when the call fails.
        ApiClient.getMobileApi().getBrandList().enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                if (response.body() == null) {
                    return;
                }
                JSONObject j = JsonUtils.parseResult(response.body(), "getBrandList");
                if (response.body().getCode() == 200) {

                    // Here result is a flat array, not a paged object with records.
                    JSONArray dataArray = j.getJSONArray("result");
                    int size = dataArray.size();
                    List<AZItemEntity> arraylist = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        JSONObject n = dataArray.getJSONObject(i);
                        AZItemEntity entity = new AZItemEntity();
                        ItemBrand b = new ItemBrand();
                        b.setId(n.getLong("id"));
                        b.setName(n.getString("brandName"));
                        b.setImg(n.getString("brandLogo"));
                        entity.setBrand(b);
                        entity.setSortLetters(n.getString("initials"));
                        entity.setId(1);
                        arraylist.add(entity);
                    }

                    //排序
                    Collections.sort(arraylist, new PinyinComparator());

                    // Marks the first brand of each run of equal initials visible and the rest
                    // hidden, and collects each new initial for the side bar after a leading "#".
                    // Example: initials A, A, B give visibility true, false, true and letters #,
                    // A, B. The pass relies on equal initials being adjacent after sorting.
                    String firstPinyin = "";
                    List<String> quickLetter = new ArrayList<>();
                    quickLetter.add("#");

                    for (AZItemEntity e : arraylist) {
                        if (firstPinyin.equals(e.getSortLetters())) {
                            e.setVisible(false);
                        } else {
                            e.setVisible(true);
                            firstPinyin = e.getSortLetters();
                            quickLetter.add(firstPinyin);
                        }
                        // Brand rows go after the two headers, so the first one lands at index 2.
                        items.add(e);
                    }

                    // This is the only refresh in the chain, so the headers and banner filled
                    // earlier also appear now; it runs before the side-bar check, so rows show
                    // even when the bar can no longer be updated.
                    adapter.notifyDataSetChanged();

                    // The side bar is unbound once the user has left the screen.
                    if (mBarList == null) {
                        return;
                    }
                    mBarList.setLetters(quickLetter);

                } else {
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.network_error));
            }
        });
    }


    /**
     * 加载广播
     */
    private void loadBroadcasts() {
        // Runs only after hot tiles succeeded, so the header at index 0 exists when the banner is
        // attached to it.
        ApiClient.getMobileApi().getBroadcastData(6).enqueue(new ApiCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject j = JsonUtils.parseResult(response.body(), "broadcastData");
                if (response.body().getCode() == 200) {
                    JSONArray dataArray = j.getJSONArray("result");
                    int size = dataArray.size();
                    List<String> images = new ArrayList<>();

                    // Each pass adds one entry to both bannerList and images, so position i of the
                    // banner images matches bannerList entry i.
                    for (int i = 0; i < size; i++) {
                        JSONObject n = dataArray.getJSONObject(i);
                        BannerData b = new BannerData();
                        b.setBrandId(n.getLong("brandId"));
                        b.setTileId(n.getLong("tileId"));
                        b.setCmsId(n.getLong("cmsId"));
                        b.setCommentId(n.getLong("commentId"));
                        b.setType(n.getInteger("type"));

                        b.setImgUrl(n.getString("image"));
                        b.setUrl(n.getString("url"));

                        bannerList.add(b);

                        images.add(n.getString("image"));
                    }

                    // The cast relies on loadHotTiles having put an ItemFragment4Header at index
                    // 0; the banner data becomes visible when loadBrandList refreshes the adapter.
                    ItemFragment4Header header = (ItemFragment4Header) items.get(0);
                    header.setBannerList(bannerList);
                    header.setBannerImgs(images);

                    //加载品牌列表
                    loadBrandList();

                } else {
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                }
            }
        });
    }


}
