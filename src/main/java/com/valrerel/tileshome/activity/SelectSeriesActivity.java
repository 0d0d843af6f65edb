/*
 * Shows the series of one brand and opens SelectTilesTypeActivity for the tapped series.
 * setupViews reads brandId and selectTileFlag from the starting intent, attaches the adapter to
 * seriesList and calls loadSeries. loadSeries requests that brand's series and appends one
 * ItemSeries per result entry. The brand id and selection flag are passed unchanged to the next
 * screen, together with the tapped series id.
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
import com.valrerel.tileshome.model.ItemSeries;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSeriesActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title) TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Both are read from the starting intent and default to 0 when the extra is absent. Both are
     * forwarded on every tap.
     */
    private long brandId;
    private int selectTileFlag;
    private Intent intent;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> seriesList = new ArrayList<>();

    /**
     * Static reference set to this in setupViews; nothing in this class clears it.
     */
    public static SelectSeriesActivity instance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("选择系列");
        instance = this;
        selectTileFlag = getIntent().getIntExtra("selectTileFlag", 0);
        brandId = getIntent().getLongExtra("brandId", 0L);
        adapter = new MultiTypeAdapter(seriesList, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tapped view's tag and indexes seriesList. Only taps
                // on root_view start the next screen.
                int position = (int) v.getTag();
                ItemSeries series = (ItemSeries) seriesList.get(position);
                if (v.getId() == R.id.root_view) {
                    intent = new Intent(context, SelectTilesTypeActivity.class);
                    intent.putExtra("seriesId", series.getId());
                    intent.putExtra("brandId", brandId);
                    intent.putExtra("selectTileFlag", selectTileFlag);
                    startActivity(intent);
                }
            }
        });
        loadSeries();
    }

    private void loadSeries() {
        // The brand id is sent as its decimal string; for example, 42L becomes "42".
        ApiClient.getMobileApi().getSeriesByBrand(String.valueOf(brandId)).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The body is parsed under the key byBrandToSeries. On code 200 each result
                // entry's id, image and seriesName fill one ItemSeries; otherwise the server's
                // message is shown in a toast.
                JSONObject rootNode = JsonUtils.parseResult(response.body(), "byBrandToSeries");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray dataNode = rootNode.getJSONArray("result");
                    int dataCount = dataNode.size();
                    ItemSeries series;
                    for (int i = 0; i < dataCount; i++) {
                        JSONObject seriesNode = dataNode.getJSONObject(i);
                        series = new ItemSeries();
                        series.setId(seriesNode.getLong("id"));
                        series.setImg(seriesNode.getString("image"));
                        series.setName(seriesNode.getString("seriesName"));
                        // Entries are appended without clearing, so each call to loadSeries adds
                        // to the rows already present.
                        seriesList.add(series);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
