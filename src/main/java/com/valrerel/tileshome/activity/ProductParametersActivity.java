/*
 * Shows a product's fixed attributes and a grid of its specification values. initViews reads the
 * product passed in the launching Intent under "productInfo" and fills seven text fields, each
 * falling back to emptyText when its getter yields null. It then sets up a two-column grid and
 * calls loadParameters. loadParameters requests the product's norms by id. On code 200 it appends
 * one ItemProductParameter per result node to items and refreshes the adapter; any other code
 * shows the server message in a toast.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemProductParameter;
import com.valrerel.tileshome.model.ItemSelectTilesType;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class ProductParametersActivity extends BaseActivity {
    private MultiTypeAdapter adapter;
    private GridLayoutManager layoutManager;
    private Intent intent;
    /**
     * Fallback text passed to AppUtils.defaultIfNull for every attribute field whose value is
     * null.
     */
    private String emptyText = "无";
    /**
     * Backing list for the grid; loadParameters only appends to it, so it starts empty and grows
     * on each successful response.
     */
    private List<Visitable> items = new ArrayList<>();
    private ItemSelectTilesType productInfo;
    @BindView(R.id.product_address)
    TextView productAddress;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.product_brand)
    TextView productBrand;
    @BindView(R.id.product_material)
    TextView productMaterial;
    @BindView(R.id.product_use)
    TextView productUse;
    @BindView(R.id.product_style)
    TextView productStyle;
    @BindView(R.id.product_color)
    TextView productColor;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_parameters;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        this.mTvToolbarTitle.setText("参数");
        // The cast assumes the caller put an ItemSelectTilesType under "productInfo"; its id is
        // used later by loadParameters.
        productInfo = (ItemSelectTilesType) getIntent().getSerializableExtra("productInfo");
        productBrand.setText(AppUtils.defaultIfNull(productInfo.getBrandName(), emptyText));
        productType.setText(AppUtils.defaultIfNull(productInfo.getTileModel(), emptyText));
        productAddress.setText(AppUtils.defaultIfNull(productInfo.getPlaceOfOrigin(), emptyText));
        productMaterial.setText(AppUtils.defaultIfNull(productInfo.getTileMaterial(), emptyText));
        productUse.setText(AppUtils.defaultIfNull(productInfo.getTilePurpose(), emptyText));
        productStyle.setText(AppUtils.defaultIfNull(productInfo.getTileStyle(), emptyText));
        productColor.setText(AppUtils.defaultIfNull(productInfo.getProductColor(), emptyText));
        // The adapter and layout must exist before loadParameters runs, because the success
        // callback calls adapter.notifyDataSetChanged after filling items.
        adapter = new MultiTypeAdapter(items, context);
        // Two spans per row, so for example five parameters lay out as three rows, the last
        // holding one cell.
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        loadParameters();
    }

    private void loadParameters() {
        // The product id is sent as its decimal string, for example 42 becomes "42". The request
        // is enqueued, so onSuccess runs later, after initViews has returned.
        ApiClient.getMobileApi().getProductNorms(String.valueOf(productInfo.getId())).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // root comes from JsonUtils.parseResult under the "byProductToNorms" key; its
                // "result" array is read only when the response code is 200.
                JSONObject root = JsonUtils.parseResult(response.body(), "byProductToNorms");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray resultArray = root.getJSONArray("result");
                    int size = resultArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = resultArray.getJSONObject(i);
                        ItemProductParameter item = new ItemProductParameter();
                        // Only the first entry of each node's norms array is used. A node without
                        // norms still adds an item with no id or content, so three result nodes
                        // give three grid cells.
                        com.alibaba.fastjson.JSONArray propertyArray = node.getJSONArray("norms");
                        if (propertyArray != null) {
                            JSONObject n = propertyArray.getJSONObject(0);
                            item.setId(n.getLong("id"));
                            item.setContent(n.getString("normalValue"));
                        }
                        items.add(item);
                    }
                    // One refresh after the whole loop rather than one per added item.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
