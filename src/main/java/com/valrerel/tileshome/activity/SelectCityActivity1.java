/*
 * City picker with an alphabetic index. The list starts with a location header at index 0 and a
 * hot-cities header at index 1, followed by every city from the server, grouped by first letter.
 * initCityLists builds both headers, starts a location request that later rewrites the location
 * header, then calls loadAllCities, which appends the city rows and hands the letter set to the
 * side bar. Dragging over the side bar scrolls to the first row of a letter via getLetterPosition.
 * Tapping a city posts a NameBean on EventBus, and this activity, being subscribed itself,
 * finishes when it receives it.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.adapter.PinyinComparator;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.NameBean;
import com.valrerel.tileshome.model.AZItemEntity;
import com.valrerel.tileshome.model.ItemBrand;
import com.valrerel.tileshome.model.ItemCurrentCities;
import com.valrerel.tileshome.model.ItemHotCities;
import com.valrerel.tileshome.model.ItemHotCity;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LocationHelper;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.AZWaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityActivity1 extends BaseActivity {
    @BindView(R.id.constraint_layout) ConstraintLayout constraintLayout;
    @BindView(R.id.tv_toolbar_title) TextView mTvToolbarTitle;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;
    @BindView(R.id.bar_list) AZWaveSideBarView mBarList;

    private Intent intent;
    private MultiTypeAdapter adapter;
    /**
     * Single list behind the adapter: index 0 is an ItemCurrentCities, index 1 an ItemHotCities,
     * and AZItemEntity rows follow from index 2. getLetterPosition and the location callback both
     * depend on this order.
     */
    private List<com.valrerel.tileshome.model.Visitable> cityItems = new ArrayList<>();
    /**
     * Placeholder text shown in the location header until the location callback replaces it with
     * the found city or a fallback text.
     */
    String locationCity = "定位中";
    /**
     * Nine fixed city names, placed into the hot-cities header in this order.
     */
    String[]    hotCityNames = new String[]{"北京市", "上海市", "广州市", "深圳市", "天津市", "杭州市", "南京市", "成都市", "武汉市"};

    /**
     * Receives any NameBean posted on the default bus, including the one this screen posts on a
     * tap, and closes the screen. Other subscribers can read the chosen name from the same event.
     */
    @Subscribe
    public void onRefreshCityEvent(NameBean message) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        // Registration happens when the layout id is requested and is undone in onDestroy.
        // Registering the same object twice on the bus throws, so this must run once per instance.
        EventBus.getDefault().register(this);
        return R.layout.activity_select_city1;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("城市选择");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the view's tag and indexes cityItems directly. Only taps
                // on a view with id root_view post the city name.
                int position = (int) v.getTag();
                AZItemEntity item = (AZItemEntity) cityItems.get(position);
                if (v.getId() == R.id.root_view) {
                    String cityName = item.getBrand().getName();
                    NameBean message = new NameBean(cityName);
                    EventBus.getDefault().post(message);
                }
            }
        };
        adapter = new MultiTypeAdapter(cityItems, context);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener(clickListener);
        // The side bar listener is attached before any rows exist. Until loadAllCities sets the
        // letters, getLetterPosition can only resolve the two header labels.
        setupLetterBar();
        initCityLists();
    }

    private void setupLetterBar() {
        mBarList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = getLetterPosition(letter);

                if (position != -1) {
                    // With a LinearLayoutManager the target row is placed at the top with zero
                    // offset, so the letter's first city heads the screen. Any other manager only
                    // scrolls until the row is visible.
                    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    else
                        mRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Returns the first list index for a side bar label, or -1 when the list is empty or no row
     * carries that letter. The two header labels map straight to 0 and 1. Any other letter is
     * found by a linear scan from index 2 that compares sort letters. Example: with rows
     * [location, hot, A, A, B], letter B returns 4 and letter C returns -1.
     */
    public int getLetterPosition(String letter) {
        if (cityItems == null || cityItems.isEmpty())
            return -1;
        // the first two entries are the location and hot-city headers
        if (letter.equals("定位"))
            return 0;
        if (letter.equals("热门"))
            return 1;
        for (int i = 2; i < cityItems.size(); i++) {
            if (((AZItemEntity) cityItems.get(i)).getSortLetters().equals(letter))
                return i;
        }

        return -1;
    }

    private void initCityLists() {
        // Location is requested before the headers are built. The listener writes into
        // cityItems.get(0), which the lines below fill with the location header within this same
        // call.
        LocationHelper.getInstance().startLocation(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 means a successful fix: the city name is shown, and latitude and
                // longitude are saved as strings in the sp_user_info preferences. Any other code
                // shows the fallback text instead.
                if (location.getErrorCode() == 0) {
                    locationCity = location.getCity();
                    SpUtils.putString(context, "sp_user_info", "key_location_latitude", String.valueOf(location.getLatitude()));
                    SpUtils.putString(context, "sp_user_info", "key_location_longitude", String.valueOf(location.getLongitude()));
                } else {
                    locationCity = "未知";
                }
                ((ItemHotCity) ((ItemCurrentCities) cityItems.get(0)).getCityList().get(0)).
                        setName(locationCity);
                // The whole list is refreshed because only a nested header item changed, not the
                // list's size.
                adapter.notifyDataSetChanged();
            }
        }, context);
        List<ItemHotCity> cityList;
        // Location header: a single ItemHotCity holding locationCity, which the location listener
        // later renames in place.
        ItemCurrentCities currentCities = new ItemCurrentCities();
        cityList = new ArrayList<>();
        ItemHotCity hotCity = new ItemHotCity();
        hotCity.setName(locationCity);
        cityList.add(hotCity);
        currentCities.setCityList(cityList);
        cityItems.add(currentCities);
        // Hot-cities header: one ItemHotCity per entry of hotCityNames.
        ItemHotCities hotCities = new ItemHotCities();
        cityList = new ArrayList<>();
        for (String cityName : hotCityNames) {
            hotCity = new ItemHotCity();
            hotCity.setName(cityName);
            cityList.add(hotCity);
        }
        hotCities.setCityList(cityList);
        cityItems.add(hotCities);
        // City rows are appended only after both headers are in place, so they start at index 2.
        loadAllCities();
    }

    private void loadAllCities() {
        ApiClient.getMobileApi().getAllCitiesByPinYin().enqueue(new retrofit2.Callback<ResultDto>() {
            @Override
            public void onResponse(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // A null body is ignored silently. The headers stay, and the side bar letters are
                // never set.
                if (response.body() == null) {
                    return;
                }
                // The result is a list of groups, each with a firstLetter and a mailList of cities
                // carrying id and name. Every city becomes one AZItemEntity tagged with its
                // group's letter.
                JSONObject rootNode = JsonUtils.parseResult(response.body(), "getAllCityByPinYin");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray dataNode = rootNode.getJSONArray("result");
                    int dataCount = dataNode.size();
                    List<AZItemEntity> brands = new ArrayList<>();
                    for (int i = 0; i < dataCount; i++) {
                        JSONObject groupNode = dataNode.getJSONObject(i);
                        com.alibaba.fastjson.JSONArray citiesNode = groupNode.getJSONArray("mailList");
                        String letter = groupNode.getString("firstLetter");
                        AZItemEntity brandItem;
                        int cityCount = citiesNode.size();
                        for (int j = 0; j < cityCount; j++) {
                            JSONObject cityNode = citiesNode.getJSONObject(j);
                            brandItem = new AZItemEntity();
                            ItemBrand brand = new ItemBrand();
                            brand.setId(cityNode.getLong("id"));
                            brand.setName(cityNode.getString("name"));
                            brand.setImg("");
                            brandItem.setBrand(brand);
                            brandItem.setSortLetters(letter);
                            brandItem.setId(1);
                            brands.add(brandItem);
                        }
                    }
                    // The loop below marks a letter header only where a row's letter differs from
                    // the previous row's, so it relies on this sort placing rows of the same
                    // letter next to each other.
                    Collections.sort(brands, new PinyinComparator());
                    String letter = "";
                    List<String> letters = new ArrayList<>();
                    letters.add("定位");
                    letters.add("热门");
                    // Only the first row of each run of equal letters is shown as a header and
                    // adds its letter to the side bar. Example: letters A, A, B give visibility
                    // true, false, true and side bar labels [location, hot, A, B].
                    for (AZItemEntity brandItem : brands) {
                        if (letter.equals(brandItem.getSortLetters()))
                            brandItem.setVisible(false);
                        else {
                            brandItem.setVisible(true);
                            letter = brandItem.getSortLetters();
                            letters.add(letter);
                        }
                        cityItems.add(brandItem);
                    }
                    adapter.notifyDataSetChanged();
                    mBarList.setLetters(letters);
                } else {
                    // A non-200 code shows the server's message, while a network failure shows the
                    // network_error string.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDto> call, Throwable t) {
                ToastUtils.showToast(context, getResources().getString(R.string.network_error));
            }
        });
    }
}
