/*
 * Collects a customer's name and phone for a price inquiry on one tile and sends it to the dealers
 * marked as selected. Tile details and an optional preset dealer arrive as intent extras. Choosing
 * a city through SelectCityActivity replaces the dealer list with the server's queryShop results
 * for that city and tile. Tapping a dealer's select image makes that dealer the only selected one,
 * or clears it if it was already selected. The ask button checks the inputs in order, gathers the
 * selected dealer ids and calls submitInquiry, which closes the screen on success.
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

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemAskVender;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AskPriceActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.city_view)
    TextView cityView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.tile_img)
    ImageView tileImg;
    @BindView(R.id.tiles_name)
    TextView tilesName;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.price)
    TextView price;
    private Intent intent;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds only ItemAskVender entries; the adapter listener and onClick cast each element to
     * ItemAskVender.
     */
    private List<Visitable> venderList = new ArrayList<>();
    /**
     * Rebuilt from venderList on each ask tap, and the ids are sent as strings.
     */
    private List<String> selectedVenderIds = new ArrayList<>();
    private String cityName;
    private String customerName;
    private String customerPhone;
    /**
     * Holds 0 when the tileId extra is missing.
     */
    private long tileId;
    private String tileImgUrl;
    private String tileName;
    private String tilePrice;
    private long venderId;
    private String venderName;
    private String venderCity;
    private String venderAddress;

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("询底价");
        tileId = getIntent().getLongExtra("tileId", 0);
        tileImgUrl = getIntent().getStringExtra("tileImg");
        tileName = getIntent().getStringExtra("tileName");
        tilePrice = getIntent().getStringExtra("tilePrice");
        tilesName.setText(tileName);
        price.setText(tilePrice);
        GlideHelper.getRequestManager(context).load(tileImgUrl).into(tileImg);

        adapter = new MultiTypeAdapter(venderList, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view tag is read as the row position, and only taps on select_img act.
                int position = (int) view.getTag();
                switch (view.getId()) {
                    case R.id.select_img:
                        // If row 0 is selected and row 2 is tapped, row 2 flips to selected and
                        // every other row, row 0 included, is cleared. Tapping row 2 again flips
                        // it back, leaving no row selected.
                        int count = venderList.size();
                        for (int i = 0; i < count; i++) {
                            ItemAskVender vender = (ItemAskVender) venderList.get(i);
                            if (position == i) {
                                vender.setSelected(!vender.isSelected());
                            } else {
                                vender.setSelected(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        venderId = getIntent().getLongExtra("venderId", 0);
        venderName = getIntent().getStringExtra("venderName");
        venderCity = getIntent().getStringExtra("venderCity");
        venderAddress = getIntent().getStringExtra("venderAddress");
        // A nonzero venderId means the caller already picked a dealer. Its city is shown, and it
        // is added as the only entry, already selected, so the inquiry can be sent without
        // choosing a city.
        if (venderId != 0) {
            cityView.setText(venderCity);
            ItemAskVender vender = new ItemAskVender();
            vender.setSelected(true);
            vender.setId(venderId);
            vender.setName(venderName);
            vender.setAddress(venderAddress);
            venderList.add(vender);
        }
    }

    private void loadVenders() {
        // The list is emptied and redrawn before the request, so a failed or slow request leaves
        // an empty list and any earlier selection is lost.
        venderList.clear();
        adapter.notifyDataSetChanged();
        // cityName must be set before this call; onActivityResult assigns it from the chosen city
        // just before calling.
        ApiClient.getMobileApi().queryShop(cityName, tileId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject res = JsonUtils.parseResult(response.body(), "queryShop");
                // Each result node must supply id, shopName and address, and id is read with
                // getLong.
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray items = res.getJSONArray("result");
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = items.getJSONObject(i);
                        ItemAskVender vender = new ItemAskVender();
                        vender.setId(node.getLong("id"));
                        vender.setName(node.getString("shopName"));
                        vender.setAddress(node.getString("address"));
                        venderList.add(vender);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void submitInquiry() {
        // selectedVenderIds is filled by the ask-button path first and is sent as the dealer list.
        ApiClient.getMobileApi().submitInquiry(customerName, customerPhone, tileId, selectedVenderIds).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "inquiry");
                if (response.body().getCode() == 200) {
                    venderList.clear();
                    ToastUtils.showToast(context, "提交成功");
                    // On success finish closes the screen, so the cleared list is not shown again.
                    finish();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.city_view, R.id.ask_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_view:
                intent = new Intent(context, SelectCityActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ask_btn:
                // The checks run in this order and stop at the first failure: city, name, empty
                // phone, phone format, any dealers, then any selected dealer.
                cityName = cityView.getText().toString().trim();
                customerName = name.getText().toString().trim();
                customerPhone = phone.getText().toString().trim();
                if (cityName.equals("")) {
                    ToastUtils.showToast(context, "请选择城市");
                    return;
                }
                if (customerName.equals("")) {
                    ToastUtils.showToast(context, "请输入您的姓名");
                    return;
                }
                if (customerPhone.equals("")) {
                    ToastUtils.showToast(context, "请输入您的联系电话");
                    return;
                }
                if (!PhoneUtil.isMobile(customerPhone)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }
                if (venderList.size() == 0) {
                    ToastUtils.showToast(context, "所选城市暂无经销商,无法询价");
                    return;
                }
                selectedVenderIds.clear();
                int count = venderList.size();
                for (int i = 0; i < count; i++) {
                    ItemAskVender vender = (ItemAskVender) venderList.get(i);
                    if (vender.isSelected()) {
                        // Appending an empty string turns the long id into its decimal text.
                        selectedVenderIds.add(vender.getId() + "");
                    }
                }
                if (selectedVenderIds.isEmpty()) {
                    ToastUtils.showToast(context, "请选择要资询的经销商");
                    return;
                }
                submitInquiry();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 paired with result code 1 from the city picker is handled, and data
        // must then carry cityName.
        if (requestCode == 1 && resultCode == 1) {

            cityView.setText(data.getStringExtra("cityName"));
            // Reading the text back and trimming it makes cityName match what the ask button will
            // read later.
            cityName = cityView.getText().toString().trim();
            loadVenders();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_price;
    }
}
