/*
 * Lets the user choose a district of the current city and returns it to the caller. Setup creates
 * an adapter over the areas list, reads the saved city name, and requests that city's districts.
 * The response appends one ItemSelectCity per entry to areas and refreshes the adapter. Tapping a
 * row's name view sets RESULT_OK with areaId and areaName and closes the screen.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemSelectCity;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择我附近的地区
 */
public class SelectAreaActivity extends BaseActivity {
  @BindView(R.id.tv_toolbar_title)
  TextView mTvToolbarTitle;// toolbar中间标题

  @BindView(R.id.recycler_view1)
  RecyclerView recyclerView1;          //地区列表

  /**
   * Read from resources once during setup.
   */
  private int whiteColor;
  private LinearLayoutManager layoutManager;
  /**
   * Shared by reference with the adapter, so entries added here appear after notifyDataSetChanged.
   */
  private List<Visitable> areas = new ArrayList<>();   //地区
  private MultiTypeAdapter adapter;
  private Intent intent;

  @Override
  protected void initView() {
    initViews();
  }


  private void initViews() {
    mTvToolbarTitle.setText("附近");

    whiteColor = this.getResources().getColor(R.color.white);

    adapter = new MultiTypeAdapter(areas, context);
    layoutManager = new LinearLayoutManager(context);
    recyclerView1.setLayoutManager(layoutManager);
    recyclerView1.setAdapter(adapter);
    // Only clicks whose view id is R.id.name return a result; clicks on any other view do nothing.
    adapter.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.name:
            // The tag is read as the row's index into areas.
            int position = (int) v.getTag();
            ItemSelectCity bean = (ItemSelectCity) areas.get(position);
            Intent intent = new Intent();
            // areaId carries the district's id as a long, and areaName carries its display name.
            intent.putExtra("areaId", bean.getId());
            intent.putExtra("areaName", bean.getName());
            setResult(RESULT_OK, intent);
            finish();
            break;
          default:
            break;
        }
      }
    });

    //请求当前城市的地区
    String cityName = SpUtils.getString(context, "sp_user_info", "key_location_city", "杭州市");
    loadDistricts(cityName);
  }


  /**
   * 根据当前城市加载地区
   *
   * @param cityName 当前城市名称
   */
  private void loadDistricts(String cityName) {
    ApiClient
            .getMobileApi()
            .getDistrictsByCity(cityName)
            .enqueue(new ApiCallback<ResultDto>(context, null) {
              @Override
              public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject node = JsonUtils.parseResult(response.body(), "getDistrictsByCity");
                if(response.body().getCode()==200){
                  // Each element of the result array must provide an "id" and a "name".
                  com.alibaba.fastjson.JSONArray jsonNodes = node.getJSONArray("result");
                  int size = jsonNodes.size();
                  for(int i=0;i<size;i++){
                    JSONObject jsonNode = jsonNodes.getJSONObject(i);
                    ItemSelectCity city = new ItemSelectCity();
                    city.setId(jsonNode.getLong("id"));
                    city.setName(jsonNode.getString("name"));
                    // Entries are appended without clearing the list first, so calling this again
                    // would add the districts a second time.
                    areas.add(city);
                  }
                  // One refresh after the loop redraws the list once for the whole batch.
                  adapter.notifyDataSetChanged();
                }else{
                  ToastUtils.showCenterToast(SelectAreaActivity.this.context,response.body().getMessage());
                }
              }
            });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_area;
  }
}
