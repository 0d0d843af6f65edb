/*
 * Shows a scrollable list of brands fetched from the server, sorted by their initials, with sticky
 * headers and a letter side bar for jumping. initView builds the list and its click handling,
 * wires the side bar, then starts the fetch. The fetch callback fills the brands list, rebuilds
 * the side bar letters from the sorted entries and refreshes the adapter. Tapping a brand opens
 * either series selection or brand details, depending on the flag extra, and passes the brand id
 * and the selectTileFlag extra along. The back arrow finishes the screen.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.BrandAdapter;
import com.valrerel.tileshome.adapter.PinyinComparator;
import com.valrerel.tileshome.adapter.StickyHeaderDecoration;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.AZItemEntity;
import com.valrerel.tileshome.model.ItemBrand;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.AZWaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandListActivity extends BaseActivity{
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private RecyclerView recyclerView;
    private AZWaveSideBarView sideBar;
    private BrandAdapter adapter;
    /**
     * Read from the "flag" intent extra, defaulting to 0. With 0 a tap opens series selection for
     * the brand, with 1 it opens brand details, and with any other value a tap does nothing.
     */
    private int flag;

    /**
     * Read from the incoming intent, defaulting to 0, and passed unchanged to whichever screen a
     * tap opens.
     */
    private int selectTileFlag;
    /**
     * Public static reference, assigned to the current screen in initViews.
     */
    public static  BrandListActivity instance = null;
    /**
     * Filled by the fetch callback and indexed by the click handler through each row's tag.
     */
    List<AZItemEntity> brands = new ArrayList<>();


    @Override
    protected void initView() {
        // The order matters here. initViews creates the adapter and finds the side bar, and
        // initSideBar and loadData both use them, so running those two first would hit null
        // fields.
        initViews();
        initSideBar();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_list;
    }
    private void initViews() {
        tvToolbarTitle.setText("选择品牌");

        instance = this;
        selectTileFlag = getIntent().getIntExtra("selectTileFlag",0);
        flag = getIntent().getIntExtra("flag",0);

        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(new StickyHeaderDecoration.DecorationConfig(this));
        recyclerView.addItemDecoration(decoration);

        sideBar = findViewById(R.id.bar_list);

        View.OnClickListener itemClickListener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Expects the tapped row's tag to hold an Integer position into brands.
                int idx = (Integer) v.getTag();
                AZItemEntity item = brands.get(idx);
                switch (v.getId()){
                    case R.id.root_view:

                        if(flag == 0){
                            Intent intent = new Intent(context,SelectSeriesActivity.class);
                            intent.putExtra("brandId",item.getBrand().getId());
                            intent.putExtra("selectTileFlag",selectTileFlag);
                            startActivity(intent);
                        }else if(flag == 1){
                            Intent intent = new Intent(context,BrandDetailActivity.class);
                            intent.putExtra("brandId",item.getBrand().getId());
                            intent.putExtra("brandName",item.getBrand().getName());
                            intent.putExtra("selectTileFlag",selectTileFlag);
                            startActivity(intent);
                        }
                        break;
                }
            }
        };

        adapter = new BrandAdapter(brands,itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private void initSideBar(){
        sideBar.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A position of -1 is skipped, so the list stays where it is.
                int position = adapter.getPositionForLetter(letter);
                if (position != -1) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // An offset of 0 places the first brand for that letter at the top of the
                        // list, instead of just scrolling it somewhere into view.
                        llm.scrollToPositionWithOffset(position, 0);
                    } else {
                        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                        lm.scrollToPosition(position);
                    }
                }
            }
        });
    }

    private void loadData(){
        fetchBrandList();
    }

    private void fetchBrandList() {
        Call<ResultDto> call = ApiClient.getMobileApi()
                .getBrandList();
        call.enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // An empty body ends the callback silently, with no toast and no change to the
                // list.
                if (response.body() == null) return;

                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "getBrandList");

                if(response.body().getCode() == 200){
                    JSONArray arr = jsonNode.getJSONArray("result");
                    int cnt = arr.size();
                    for(int i = 0 ; i < cnt ;i ++){
                        JSONObject node = arr.getJSONObject(i);
                        AZItemEntity item = new AZItemEntity();
                        ItemBrand brand = new ItemBrand();
                        // Maps the server fields id, brandName, brandLogo and initials onto the
                        // entity. The initials value becomes the sort key and the header letter.
                        brand.setId(node.getLong("id"));
                        brand.setName(node.getString("brandName"));
                        brand.setImg(node.getString("brandLogo"));
                        item.setBrand(brand);
                        item.setSortLetters(node.getString("initials"));
                        item.setId(1);

                        brands.add(item);
                    }

                    // Sorting happens before the letters are gathered, so equal initials end up
                    // next to each other. The loop below then only has to compare each entry with
                    // the previous letter.
                    Collections.sort(brands, new PinyinComparator());
                    String temp = "";
                    List<String> list = new ArrayList<>();
                    // The side bar always starts with "#", followed by each distinct initial in
                    // sorted order. For initials A, A, C the letters are #, A, C.
                    list.add("#");
                    for(AZItemEntity item : brands){
                        if(!temp.equals(item.getSortLetters())){
                            temp = item.getSortLetters();
                            list.add(temp);
                        }
                    }

                    sideBar.setLetters(list);
                    adapter.notifyDataSetChanged();
                    return;
                }
                else{
                    // A non-200 code shows the server's message and leaves the list unchanged.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                    return;
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // Any transport failure shows the generic network error string, and the list stays
                // as it was.
                ToastUtils.showToast(context,getResources().getString(R.string.network_error));
            }
        });
    }

    @OnClick({ R.id.iv_toolbar_left })
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }
}
