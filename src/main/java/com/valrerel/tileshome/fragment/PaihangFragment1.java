/*
 * Shows a ranked list of tiles that is loaded once, when the view is built, with no paging or
 * refresh. loadData calls getHotTileList with fixed arguments, turns each record into an
 * ItemPaihang ranked by its place in the response, and appends it to the list that backs the
 * adapter. Tapping a row opens the product detail screen for that tile.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ProductDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.model.ItemPaihang;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PaihangFragment1 extends BaseFragment {

    LinearLayoutManager layoutManager;
    MultiTypeAdapter adapter;
    List<Visitable> items = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Intent intent;
    private int sortType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tuijian;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        adapter = new MultiTypeAdapter(items, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position;
                switch (v.getId()) {
                    case R.id.root_view:
                        // Row root views carry their Integer position as tag, which indexes
                        // straight into items.
                        position = (int) v.getTag();
                        ItemPaihang itemPaihang = (ItemPaihang) items.get(position);

                        // The tile id read from tile_id is sent under the "typeId" key, which is
                        // the only extra this screen passes.
                        Intent intent = new Intent(activity, ProductDetailActivity.class);
                        intent.putExtra("typeId", itemPaihang.getId());
                        startActivity(intent);
                        break;
                }
            }
        });


        loadData();


    }


    private void loadData() {
        Call<ResultDto> call = ApiClient.getMobileApi().getHotTileList(1, 1, 100);

        // null takes the place of a refresh layout, since this fragment binds none.
        call.enqueue(new ApiCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject hotTileList = JsonUtils.parseResult(response.body(), "hotTileList");
                // A non-200 code only shows the server message and leaves the list unchanged.
                if (response.body().getCode() == 200) {
                    JSONArray records = hotTileList.getJSONObject("result").getJSONArray("records");

                    int size = records.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject record = records.getJSONObject(i);
                        ItemPaihang model = new ItemPaihang();
                        model.setId(record.getLong("tile_id"));
                        model.setImg(record.getString("tile_iamge"));
                        model.setName(record.getString("tile_name"));
                        // The description is the tile's brand text as received, without
                        // shortening.
                        model.setDesc(record.getString("tile_brand"));
                        // Rank follows response order: the first record is rank 1, the third is
                        // rank 3.
                        model.setRank(i + 1);
                        items.add(model);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                }
            }
        });
    }
}
