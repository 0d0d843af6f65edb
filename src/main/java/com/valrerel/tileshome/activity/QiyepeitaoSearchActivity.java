/*
 * Shows a searchable list of shops and lets the user open a shop's detail page or call it from a
 * row. The search text starts from the "searchStr" intent extra. The search runs again when Enter
 * is pressed in the field, or when an area is picked in SelectAreaActivity; the areaId that screen
 * returns then filters every later query. loadShops reads the trimmed field text, the saved city
 * and areaId, sends searchShop, and appends one ItemTaociPeijian per result to items, the list the
 * MultiTypeAdapter draws from. Because loadShops only appends, each caller that starts a new
 * search clears items first.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemTaociPeijian;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class QiyepeitaoSearchActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.area_name)
    TextView areaName;
    /**
     * Built in setupViews around the same items list, so changes to items only show after a
     * notifyDataSetChanged call.
     */
    MultiTypeAdapter adapter;
    LinearLayoutManager layoutManager;
    InputMethodManager inputMethodManager;

    private String keyword;
    private long userId;
    /**
     * Boxed so it stays null until an area is chosen; null is what searchShop receives before
     * then.
     */
    private Long areaId;
    private Intent intent;

    /**
     * Shared between the adapter and the two loaders; the row click handler indexes it by
     * position.
     */
    List<Visitable> items = new ArrayList<>();
    /**
     * Page counter, reset to 1 when a new search starts and raised by the load-more listener;
     * loadMyShops sends it with AppConstants.pageSize.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiyepeitao_search;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        adapter = new MultiTypeAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // One listener serves every row and tells the tapped element apart by view id.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the clicked view's tag and must be an Integer; the
                // cast below holds because the loaders here add only ItemTaociPeijian objects to
                // items.
                int position = (int) v.getTag();

                ItemTaociPeijian itemTaociPeijian = (ItemTaociPeijian) items.get(position);
                switch (v.getId()) {
                    case R.id.root_view:
                        intent = new Intent(context, QiyeDetailActivity.class);
                        intent.putExtra("qiyeId", itemTaociPeijian.getId());
                        startActivity(intent);
                        break;
                    case R.id.call_btn:
                        LoginUtils.callPhone(context, itemTaociPeijian.getPhone());
                        break;
                }
            }
        });

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key listener fires for both press and release, so matching ACTION_DOWN runs
                // the search once per Enter press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(searchEt.getApplicationWindowToken(), 0); //强制关闭
                    }

                    String search = searchEt.getText().toString();
                    // An empty field leaves the current results in place; text made only of spaces
                    // passes this check and is turned into a null keyword by loadShops.
                    if (!search.equals("")) {
                        keyword = search;
                        items.clear();
                        adapter.notifyDataSetChanged();
                        loadShops();
                    }
                }
                // Returning false lets the field go on handling the key itself.
                return false;
            }
        });

        // The initial keyword is copied into the field rather than used directly, because
        // loadShops takes its keyword from the field.
        keyword = getIntent().getStringExtra("searchStr");
        searchEt.setText(keyword);

        loadShops();
    }

    private void loadShops() {
        // Any keyword set earlier is replaced by the trimmed field text; for example "  tile "
        // becomes "tile", and "   " becomes null so no empty keyword is sent.
        keyword = searchEt.getText().toString().trim();
        if (keyword.equals("")) {
            keyword = null;
        }

        // City comes from the saved user location, falling back to a fixed default city name when
        // none is stored.
        String city = SpUtils.getString(context, "sp_user_info", "key_location_city", "杭州市");
        ApiClient.getMobileApi().searchShop(areaId, keyword, city).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject shopSearch = JsonUtils.parseResult(response.body(), "shopSearch");
                // Only code 200 fills the list; any other code shows the server message and leaves
                // items as they are.
                if (response.body().getCode() == 200) {
                    JSONArray result = shopSearch.getJSONArray("result");
                    int size = result.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonNode = result.getJSONObject(i);
                        ItemTaociPeijian peijian = new ItemTaociPeijian();
                        peijian.setCompanyName(jsonNode.getString("companyName"));
                        peijian.setName(jsonNode.getString("shopName"));
                        peijian.setId(jsonNode.getLong("id"));
                        peijian.setImg(jsonNode.getString("shopLog"));
                        peijian.setPhone(jsonNode.getString("telephone"));
                        peijian.setAddress(jsonNode.getString("address"));
                        peijian.setContacts(jsonNode.getString("contacts"));
                        peijian.setServiceCityName(jsonNode.getString("serviceCityName"));
                        peijian.setServiceInfo(jsonNode.getString("serviceInfo"));
                        peijian.setServiceTypeName(jsonNode.getString("serviceTypeName"));
                        peijian.setShopImage(jsonNode.getString("shopImage"));
                        // Appended, not replaced, which is why callers clear items before a new
                        // search.
                        items.add(peijian);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fetches one page of service shops for userId and the saved city, using pageNum and
     * AppConstants.pageSize. Its response nests the shops one level deeper than searchShop's,
     * under result.records, but each record is mapped to the same fields.
     */
    private void loadMyShops() {
        String city = SpUtils.getString(context, "sp_user_info", "key_location_city", "杭州市");
        ApiClient.getMobileApi().getServiceShopList(userId, city, pageNum, AppConstants.pageSize).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject myAgreement = JsonUtils.parseResult(response.body(), "myAgreement");
                if (response.body().getCode() == 200) {
                    JSONObject jsonObject = myAgreement.getJSONObject("result");
                    JSONArray agreements = jsonObject.getJSONArray("records");
                    int size = agreements.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonNode = agreements.getJSONObject(i);
                        ItemTaociPeijian peijian = new ItemTaociPeijian();
                        peijian.setCompanyName(jsonNode.getString("companyName"));
                        peijian.setName(jsonNode.getString("shopName"));
                        peijian.setId(jsonNode.getLong("id"));
                        peijian.setImg(jsonNode.getString("shopLog"));
                        peijian.setPhone(jsonNode.getString("telephone"));
                        peijian.setAddress(jsonNode.getString("address"));
                        peijian.setContacts(jsonNode.getString("contacts"));
                        peijian.setServiceCityName(jsonNode.getString("serviceCityName"));
                        peijian.setServiceInfo(jsonNode.getString("serviceInfo"));
                        peijian.setServiceTypeName(jsonNode.getString("serviceTypeName"));
                        peijian.setShopImage(jsonNode.getString("shopImage"));
                        items.add(peijian);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.area_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_view:
                intent = new Intent(context, SelectAreaActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A missing extra gives 0 here, so after any successful pick areaId is never null
            // again.
            areaId = data.getLongExtra("areaId", 0);
            areaName.setText(data.getStringExtra("areaName"));
            // Page, list and view are reset before the reload so the new area's shops don't follow
            // the old ones.
            pageNum = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            loadShops();
        }
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Clearing before loadShops keeps a refresh from duplicating rows.
            items.clear();
            pageNum = 1;
            loadShops();
        }
    };

    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The list is not cleared here, so loadShops adds its results after the rows already
            // shown.
            pageNum++;
            loadShops();
        }
    };
}
