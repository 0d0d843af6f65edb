/*
 * Lets the user pick a city in two steps: the first list shows provinces and the second shows the
 * cities of the chosen province. setupViews wires both adapters to the provinces and cities lists,
 * then calls loadProvinces. Its success handler fills the province list and loads the cities of
 * the first province. Tapping a province reloads the city list through loadCities, and tapping a
 * city ends the activity with result code 1 and the city's name and id as extras. Every request
 * shows the shared loading dialog, and each response or failure hides it.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemSelectCity;
import com.valrerel.tileshome.model.Province;
import com.valrerel.tileshome.model.ResultDO;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title) TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view1) RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2) RecyclerView recyclerView2;

    private Intent intent;
    private MultiTypeAdapter adapter1;
    private MultiTypeAdapter adapter2;
    private LinearLayoutManager layoutManager1;
    private LinearLayoutManager layoutManager2;
    private int titleColor;

    /**
     * Backing lists for the two adapters. Rows appear by changing these lists and calling
     * notifyDataSetChanged, so the adapters must exist before any request is sent.
     */
    private List<Visitable> provinces = new ArrayList<>();
    private List<Visitable> cities = new ArrayList<>();

    @Override protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("城市选择");
        titleColor = getResources().getColor(R.color.white);
        //省份数据
        adapter1 = new MultiTypeAdapter(provinces, context);
        layoutManager1 = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setAdapter(adapter1);

        adapter1.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.name) {
                    // The row position comes from the tapped view's tag and is used as an index
                    // into provinces, so the tag must hold an Integer position in that same list.
                    int position = (int) v.getTag();
                    ItemSelectCity province = (ItemSelectCity) provinces.get(position);
                    // Selecting a province replaces the city list rather than extending it,
                    // because loadCities clears it before refilling.
                    loadCities(province.getId());
                }
            }
        });
        //城市数据
        adapter2 = new MultiTypeAdapter(cities, context);
        layoutManager2 = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(adapter2);

        adapter2.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.name) {
                    int position = (int) v.getTag();
                    ItemSelectCity cityTop = (ItemSelectCity) cities.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("cityName",cityTop.getName());
                    intent.putExtra("cityId",cityTop.getId());
                    // The calling screen receives result code 1 with the extras cityName and
                    // cityId, and finish() then returns to it.
                    setResult(1, intent);
                    finish();
                }
            }
        });
        // Called last so that both adapters and both click listeners exist before any response
        // arrives.
        loadProvinces();
    }

    //加载省份
    private void loadProvinces() {
        DialogUtils.showLoading(context);
        ApiClient.getMobileApi().getProvinces().enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                DialogUtils.hideLoading();
                // If response.body() is null, the spinner is already hidden and both lists stay as
                // they are. A code other than 200 is also dropped without notice.
                if (response.body() == null) {
                    return;
                }
                // On code 200 each Province becomes a level 0 row, appended after any rows already
                // in provinces.
                if (response.body().getCode() == 200) {
                    List<Province> provinceList = response.body().getResult();
                    for (Province province : provinceList) {
                        ItemSelectCity cityTop = new ItemSelectCity();
                        cityTop.setId(province.getId());
                        cityTop.setName(province.getName());
                        cityTop.setLevel(0);
                        provinces.add(cityTop);
                    }
                    adapter1.notifyDataSetChanged();
                    // The first province's cities are requested at once, so the second list fills
                    // without a tap. For example, a result [P1, P2] requests the cities for P1's
                    // id.
                    loadCities(provinceList.get(0).getId());
                }
            }

            @Override public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
                DialogUtils.hideLoading();
            }
        });
    }

    //加载城市
    private void loadCities(long provinceId) {
        DialogUtils.showLoading(context);
        ApiClient.getMobileApi().getCitiesByProvince(provinceId).enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                DialogUtils.hideLoading();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    List<Province> cityList = response.body().getResult();
                    // Cleared before refilling so that a new province's cities replace the
                    // previous ones. On a null body, a non-200 code or a failure, the old cities
                    // stay shown.
                    cities.clear();
                    for (Province province : cityList) {
                        ItemSelectCity cityTop = new ItemSelectCity();
                        cityTop.setId(province.getId());
                        cityTop.setName(province.getName());
                        // City rows get level 1; province rows get level 0.
                        cityTop.setLevel(1);
                        cities.add(cityTop);
                    }
                    adapter2.notifyDataSetChanged();
                }
            }

            @Override public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
                DialogUtils.hideLoading();
            }
        });
    }
}
