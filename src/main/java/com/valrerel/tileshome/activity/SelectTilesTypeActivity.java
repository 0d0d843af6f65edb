/*
 * Lists the products of one brand and series, fetched by loadTypes into a list shared with the
 * adapter. The launcher's selectTileFlag decides what a tap does. Flag 1 posts an IdNameBean and
 * flag 2 posts an IdBean on the default EventBus; both then finish the brand list, series and this
 * screen. Any other value opens product detail for the tapped item.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.IdBean;
import com.valrerel.tileshome.event.IdNameBean;
import com.valrerel.tileshome.model.ItemSelectTilesType;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SelectTilesTypeActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Intent intent;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter uses the same list, so loadTypes appends items and then calls
     * notifyDataSetChanged.
     */
    private List<Visitable> types = new ArrayList<>();
    /**
     * Both default to 0 when the extra is missing, and loadTypes sends them as strings.
     */
    private long brandId;
    private long seriesId;
    /**
     * The default of 0 means that a caller which sets no flag gets the product-detail behaviour.
     */
    private int selectTileFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("选择砖型");
        brandId = getIntent().getLongExtra("brandId", 0);
        seriesId = getIntent().getLongExtra("seriesId", 0);
        selectTileFlag = getIntent().getIntExtra("selectTileFlag",0);

        adapter = new MultiTypeAdapter(types, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the adapter position, which indexes types. Each entry is an
                // ItemSelectTilesType because loadTypes adds only that class.
                int position = (int) view.getTag();

                ItemSelectTilesType type = (ItemSelectTilesType) types.get(position);
                // Only taps on an item's root_view act. Taps on other views pass through without
                // effect.
                if (view.getId() == R.id.root_view){
                    if (selectTileFlag == 1){
                        EventBus.getDefault().post(new IdNameBean(type.getId(), type.getName()));
                        // These calls use static instance fields of the two earlier screens,
                        // closing them along with this one after the selection is posted.
                        BrandListActivity.instance.finish();
                        SelectSeriesActivity.instance.finish();
                        finish();
                    }else if (selectTileFlag == 2){
                        EventBus.getDefault().post(new IdBean(type.getId()));
                        BrandListActivity.instance.finish();
                        SelectSeriesActivity.instance.finish();
                        finish();
                    }else {
                        intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("typeId",type.getId());
                        startActivity(intent);
                    }
                }
            }
        });

        loadTypes();
    }

    private void loadTypes() {
        // Both ids are turned into strings here. With the defaults, the request sends "0" for
        // brand and series.
        Call<ResultDto> call = ApiClient.getMobileApi().getProductsByBrandSeries(String.valueOf(brandId), String.valueOf(seriesId));
        call.enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject byBrandToProduct = JsonUtils.parseResult(response.body(), "byBrandToProduct");
                if (response.body().getCode() == 200) {
                    JSONArray result = byBrandToProduct.getJSONArray("result");
                    int size = result.size();
                    for (int i=0;i<size;i++){
                        JSONObject data = result.getJSONObject(i);
                        ItemSelectTilesType type = new ItemSelectTilesType();
                        type.setId(data.getLong("id"));
                        type.setBrandId(data.getLong("brandId"));
                        type.setName(data.getString("productName"));
                        // The price is shown with a prefix. For example, productPrice "88" becomes
                        // "指导价: ¥ 88".
                        type.setPrice("指导价: ¥ " + data.getString("productPrice"));
                        // Prepending "" turns a missing productColor into the text "null" instead
                        // of a null value.
                        type.setProductColor("" + data.getString("productColor"));
                        type.setImg(data.getString("image"));
                        type.setBigImage(data.getString("bigImage"));
                        type.setBrandName(data.getString("brandName"));
                        type.setMaterialName(data.getString("materialName"));
                        type.setSeriesName(data.getString("seriesName"));
                        type.setTileModel(data.getString("tileModel"));
                        type.setPlaceOfOrigin(data.getString("placeOfOrigin"));
                        type.setTileMaterial(data.getString("tileMaterial"));
                        type.setThickness(data.getString("thickness"));
                        type.setWeight(data.getString("weight"));
                        type.setProductImage(data.getString("productImage"));
                        type.setTileStyle(data.getString("tileStyle"));
                        type.setTilePurpose(data.getString("tilePurpose"));

                        // Items are appended in the order the server returns them, and the list is
                        // never cleared here.
                        types.add(type);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code shows the server's message and leaves the list unchanged.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
