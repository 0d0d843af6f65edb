/*
 * Lists merchant-join entries from the server and opens a detail screen for the tapped one.
 * initViews sets the adapter over the shared items list, installs the click handler and starts the
 * load. The response callback appends one ItemZhaoshang per result entry and refreshes the
 * adapter. A tap on a detail button passes the whole item to ZhaoshangDetailActivity, which reads
 * it back as a serializable extra.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemZhaoshang;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class ZhaoshangActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter by reference; the load callback appends to it.
     */
    private List<Visitable> items = new ArrayList<>();
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("品牌招商");
        adapter = new MultiTypeAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read and the row is cast before the id is checked, so every view the
                // adapter reports needs its position as an Integer tag and must sit on an
                // ItemZhaoshang row.
                int position = (int) v.getTag();
                ItemZhaoshang bean = (ItemZhaoshang) items.get(position);
                switch (v.getId()) {
                    case R.id.detail_btn:
                        intent = new Intent(context, ZhaoshangDetailActivity.class);
                        // The item travels as a serializable extra under the key zhaoshangInfo,
                        // and the detail screen reads it with the same key.
                        intent.putExtra("zhaoshangInfo", bean);
                        startActivity(intent);
                        break;
                }
            }
        });
        loadMerchants();
    }

    private void loadMerchants() {
        ApiClient.getMobileApi().getAllMerchantsJoin().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "findAllMerchantsJoin");
                // Rows are built only for code 200; any other code shows the server message as a
                // centred toast and leaves the list as it was.
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray resultArray = jsonNode.getJSONArray("result");
                    int size = resultArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = resultArray.getJSONObject(i);
                        ItemZhaoshang item = new ItemZhaoshang();
                        item.setId(node.getLong("id"));
                        item.setBrandId(node.getLong("brandId"));
                        // Server field names differ from the model: title goes to name, details to
                        // the detail image and expenses to the price text.
                        item.setName(node.getString("title"));
                        item.setImage(node.getString("image"));
                        item.setDetailImage(node.getString("details"));
                        item.setPrice(node.getString("expenses"));
                        item.setMobile(node.getString("mobile"));
                        item.setBrandName(node.getString("brandName"));
                        item.setShopNum(node.getString("shopNum"));
                        items.add(item);
                    }
                    // An empty result still refreshes, which leaves the list empty.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
