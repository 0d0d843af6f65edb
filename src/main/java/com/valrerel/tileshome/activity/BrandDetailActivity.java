/*
 * Shows the detail screen for one brand. It reads a brand id and a selection flag from the
 * launching intent, then starts four independent requests for the brand profile, its series,
 * dealers near the cached location and its services. On success each callback fills its own list
 * or text views; otherwise it toasts the server message. Tapping a series opens
 * SelectTilesTypeActivity with the id and flag passed on. Tapping a dealer either dials it or,
 * when it has coordinates, opens a bottom popup of map apps for navigation. Each popup dims the
 * window while open and restores full opacity when dismissed.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.MapNavigator;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemDealer;
import com.valrerel.tileshome.model.ItemService;
import com.valrerel.tileshome.model.ItemTuijianBrand;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.view.BottomPopupWindow;
import com.valrerel.tileshome.view.CenterPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies its layout through getLayoutId and builds the screen in initView, the two hooks it
 * overrides from BaseActivity.
 */
public class BrandDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.brand_desc)
    TextView brandDesc;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.english_name)
    TextView englishName;
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.service_flow_layout)
    TagFlowLayout serviceFlowLayout;
    private MultiTypeAdapter seriesAdapter;
    private MultiTypeAdapter dealerAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapters keep these same list objects, so the loaders append to them and then call
     * notifyDataSetChanged instead of replacing the lists.
     */
    private List<Visitable> seriesList = new ArrayList<>();
    private List<Visitable> dealerList = new ArrayList<>();
    private List<Visitable> serviceList = new ArrayList<>();
    private List<Visitable> mapItemList = new ArrayList<>();
    private CenterPopupWindow servicePopup;
    private BottomPopupWindow mapPopup;
    /**
     * Stays 0 when the intent has no "brandId" extra, and 0 is then sent as "0" in every request.
     */
    private long brandId;
    private Intent intent;
    private int itemWidth;
    private int itemHeight;
    /**
     * Never read or changed here; it is only passed on to SelectTilesTypeActivity when a series is
     * tapped.
     */
    private int selectTileFlag;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener mapItemClickListener;
    /**
     * Set on every dealer-row tap, before the switch. The map popup's listener later reads this
     * dealer's address.
     */
    ItemDealer selectedDealer;
    /**
     * Only defaults. Each ask_price tap overwrites both coordinates with the dealer's values
     * before the map popup can open.
     */
    private double latitude = 39.9037448095;//纬度
    private double longitude = 116.3980007172;//经度
    private String defaultLocationName = "北京天安门";
    /**
     * A static reference to the live screen, set in initViews and cleared in onDestroy.
     */
    public static BrandDetailActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older screen that is destroyed late from clearing a newer
        // screen's reference.
        if (instance == this) instance = null;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("品牌详情");
        // Both extras default to 0 when missing.
        brandId = this.getIntent().getLongExtra("brandId", 0);
        selectTileFlag = this.getIntent().getIntExtra("selectTileFlag", 0);
        instance = this;
        // These are converted to pixels once and copied into every series item, so each grid cell
        // has the same fixed size. They must be set before loadBrandSeries, whose callback reads
        // them.
        itemWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_65);
        seriesAdapter = new MultiTypeAdapter(seriesList, context);
        // The series grid has three columns; dealers use a vertical list.
        gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView1.setLayoutManager(gridLayoutManager);
        recyclerView1.setAdapter(seriesAdapter);

        dealerAdapter = new MultiTypeAdapter(dealerList, context);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(dealerAdapter);

        // Taps on any child other than root_view are ignored.
        seriesAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.root_view) {
                    // The view's tag must be an Integer index into seriesList; any other tag type
                    // throws ClassCastException.
                    int itemPosition = (int) v.getTag();
                    ItemTuijianBrand data = (ItemTuijianBrand) (seriesList.get(itemPosition));
                    intent = new Intent(context, SelectTilesTypeActivity.class);
                    intent.putExtra("seriesId", data.getId());
                    intent.putExtra("brandId", brandId);
                    intent.putExtra("selectTileFlag", selectTileFlag);
                    startActivity(intent);
                }
            }
        });

        dealerAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (int) v.getTag();
                // The dealer is recorded for every tapped child, so the map popup later uses the
                // dealer from the most recent tap.
                selectedDealer = (ItemDealer) dealerList.get(itemPosition);
                switch (v.getId()) {
                    case R.id.call_btn:
                        LoginUtils.callPhone(context, selectedDealer.getPhone());
                        break;
                    case R.id.ask_price:
                        // Exactly 0 for both coordinates marks a dealer without a location.
                        // loadDealers stores 0 for a missing or unparsable value, so a dealer
                        // whose latitude field is null gets 0.0.
                        if (selectedDealer.getLatitude() == 0 && selectedDealer.getLongitude() == 0) {
                            ToastUtils.showToast(context, "暂无商家具体经纬度信息");
                            return;
                        }
                        // These are copied into fields because the map item listener navigates to
                        // the fields, not to the dealer.
                        latitude = selectedDealer.getLatitude();
                        longitude = selectedDealer.getLongitude();
                        setWindowAlpha(0.4f);
                        // bannerImg only anchors the popup to this window; Gravity.BOTTOM places
                        // it at the bottom of the screen.
                        mapPopup.showAtLocation(bannerImg, Gravity.BOTTOM, 0, 0);
                        break;
                }
            }
        });

        // The requests run asynchronously and their callbacks arrive after initViews returns. So
        // initMapPopup, which runs synchronously, has built mapPopup before any dealer row can be
        // tapped.
        loadBrandDetail();
        loadBrandSeries();
        loadDealers();
        loadServices();
        initMapPopup();
    }

    /**
     * Turns the loaded services into tag labels. When there are none, the whole services section
     * is hidden and no adapter is set.
     */
    private void bindServiceTags() {
        List<String> data = new ArrayList<String>();
        for (int i = 0; i < serviceList.size(); i++) {
            data.add(((ItemService)(serviceList.get(i))).getName());
        }
        if (data.isEmpty()) {
            serviceView.setVisibility(View.GONE);
            return;
        }
        serviceFlowLayout.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                // The dimension is already in pixels, so the size is given with COMPLEX_UNIT_PX;
                // the default SP unit would scale it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                int margin = getResources().getDimensionPixelSize(R.dimen.dp_6);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The start margin spaces neighbouring tags apart, and a star drawable sits to the
                // left of each label.
                layoutParams.setMarginStart(margin);
                tv.setLayoutParams(layoutParams);
                Drawable draw = getResources().getDrawable(R.drawable.sevice_star);
                tv.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
                return tv;
            }
        });
    }

    /**
     * Fills the profile text views from the "result" object when the response code is 200.
     */
    private void loadBrandDetail() {
        ApiClient.getMobileApi().getBrandDetail(String.valueOf(brandId)).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject json = JsonUtils.parseResult(response.body(), "brandDetail");
                if (response.body().getCode() == 200) {
                    JSONObject keyValue = json.getJSONObject("result");
                    brandName.setText(keyValue.getString("brandName"));
                    brandDesc.setText(keyValue.getString("brandSynopsis"));
                    companyName.setText(keyValue.getString("companyName"));
                    createTime.setText(keyValue.getString("foundingTime"));
                    englishName.setText(keyValue.getString("englishName"));
                    companyType.setText(keyValue.getString("companyNature"));
                    companyAddress.setText(keyValue.getString("companyAddress"));
                    String img = keyValue.getString("image");
                    // The banner image is requested only when the response holds an image URL;
                    // otherwise bannerImg keeps whatever the layout gives it.
                    if (img != null) {
                        GlideHelper.getRequestManager(context).load(img).into(bannerImg);
                    }
                } else {
                    ToastUtils.showToast(context, response.body().getMessage());
                }
            }
        });
    }


    private void loadDealers() {
        //经纬度信息
        String locationCity = SpUtils.getString(context, "sp_user_info", "key_location_city", "杭州市");
        // The city, latitude and longitude cached under "sp_user_info" go with the request. The
        // coordinates default to empty strings when they have never been stored, and the city has
        // its own fallback.
        String locationLatitude = SpUtils.getString(context, "sp_user_info", "key_location_latitude", "");
        String locationLongitude = SpUtils.getString(context, "sp_user_info", "key_location_longitude", "");
        // Note the argument order: longitude comes before latitude.
        ApiClient.getMobileApi().getShopsByBrand(String.valueOf(brandId), locationCity, locationLongitude, locationLatitude).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject json = JsonUtils.parseResult(response.body(), "byBrandToShop");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray array = json.getJSONArray("result");
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        final JSONObject keyValue = array.getJSONObject(i);
                        ItemDealer dealer = new ItemDealer();
                        dealer.setAddress(keyValue.getString("address"));
                        // The raw distance is wrapped as a display label, so a value of "3.2"
                        // becomes the prefix, then "3.2km".
                        dealer.setDistance("距离 " + keyValue.getString("distance") + "km");
                        dealer.setName(keyValue.getString("shopName"));
                        dealer.setPhone(keyValue.getString("mobile"));
                        // A null coordinate is replaced by "0". A non-numeric one, such as "",
                        // throws NumberFormatException and is also stored as 0. Either way the
                        // ask_price check later treats the dealer as having no location.
                        String lat = keyValue.getString("latitude") == null ? "0" : keyValue.getString("latitude");
                        String lon = keyValue.getString("longitude") == null ? "0" : keyValue.getString("longitude");
                        try {
                            dealer.setLatitude(Double.parseDouble(lat));
                        } catch (NumberFormatException ne) {
                            dealer.setLatitude(0);
                        }
                        try {
                            dealer.setLongitude(Double.parseDouble(lon));
                        } catch (NumberFormatException ne) {
                            dealer.setLongitude(0);
                        }

                        // Rows are only appended and never cleared, so each call adds to the list
                        // that is already there.
                        dealerList.add(dealer);
                    }
                    dealerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Each series item gets its server id, image and name, plus the fixed cell size computed in
     * initViews.
     */
    private void loadBrandSeries() {
        ApiClient.getMobileApi().getSeriesByBrand(String.valueOf(brandId)).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject json = JsonUtils.parseResult(response.body(), "byBrandToSeries");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray array = json.getJSONArray("result");
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        final JSONObject keyValue = array.getJSONObject(i);
                        ItemTuijianBrand series = new ItemTuijianBrand();
                        // This id is what the series click sends on as "seriesId".
                        series.setId(keyValue.getLong("id"));
                        series.setImg(keyValue.getString("image"));
                        series.setName(keyValue.getString("seriesName"));
                        series.setWidth(itemWidth);
                        series.setHeight(itemHeight);
                        seriesList.add(series);
                    }
                    seriesAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadServices() {
        // Unlike the other requests, this one passes brandId as a long rather than a String.
        ApiClient.getMobileApi().getBrandService(brandId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject json = JsonUtils.parseResult(response.body(), "brandService");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray array = json.getJSONArray("result");
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        final JSONObject keyValue = array.getJSONObject(i);
                        ItemService service = new ItemService();
                        service.setImg(keyValue.getString("image"));
                        service.setName(keyValue.getString("serviceName"));
                        service.setDetails(keyValue.getString("content"));
                        serviceList.add(service);
                    }
                    // The tags and the popup are built only after serviceList is filled. Until
                    // then servicePopup stays null, which the service_details handler checks for.
                    bindServiceTags();

                    initServicePopup();
                } else {
                    ToastUtils.showToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Builds a centred popup listing serviceList, with a width of dp_300 and a height that wraps
     * its content.
     */
    private void initServicePopup() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(serviceList, this);
        servicePopup = new CenterPopupWindow(this, adapter, getResources().getDimensionPixelSize(R.dimen.dp_300), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        servicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the opacity of the whole activity window. It is set to 0.4 when a popup opens, and
     * both dismiss listeners restore it to 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * ButterKnife routes both the toolbar's right view and service_details here, but only
     * service_details does anything.
     */
    @OnClick({R.id.tv_toolbar_right, R.id.service_details})
    void onClick(View v) {
        if (v.getId() == R.id.service_details) {
            // Until the services have loaded there is no popup, and the tap does nothing.
            if (servicePopup == null) return;
            setWindowAlpha(0.4f);
            servicePopup.showAtLocation(brandName, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Builds the map-choice popup from three fixed entries with ids 1, 2 and 3, in that order, so
     * list position 0 holds id 1.
     */
    private void initMapPopup() {
        PopBean data1 = new PopBean();
        data1.setId(1);
        data1.setItemName("百度地图");
        PopBean data2 = new PopBean();
        data2.setId(2);
        data2.setItemName("高德地图");
        PopBean data3 = new PopBean();
        data3.setId(3);
        data3.setItemName("腾讯地图");
        mapItemList.add(data1);
        mapItemList.add(data2);
        mapItemList.add(data3);
        mapItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the tapped row's position in mapItemList.
                int itemPosition = (int) v.getTag();
                PopBean data = (PopBean) (mapItemList.get(itemPosition));
                if (v.getId() == R.id.root_view) {
                    // Ids 1 and 2 are checked explicitly, and any other id falls through to the
                    // third app.
                    if (data.getId() == 1) {
                        //百度地图
                        if (MapNavigator.isBaiduInstalled()) {
                            // The destination is the coordinates stored by the last ask_price tap
                            // and the selected dealer's address. When the app is missing, a toast
                            // is shown instead.
                            MapNavigator.openBaiduMap(context, 0, 0, "", latitude, longitude, selectedDealer.getAddress());
                        } else {
                            ToastUtils.showToast(context, "尚未安装百度地图");
                        }
                    } else if (data.getId() == 2) {
                        //高德地图
                        if (MapNavigator.isGaodeInstalled()) {
                            MapNavigator.openGaodeMap(context, 0, 0, "", latitude, longitude, selectedDealer.getAddress());
                        } else {
                            ToastUtils.showToast(context, "尚未安装高德地图");
                        }
                    } else {
                        //腾讯地图
                        if (MapNavigator.isTencentInstalled()) {
                            MapNavigator.openTencentMap(context, 0, 0, "", latitude, longitude, selectedDealer.getAddress());
                        } else {
                            ToastUtils.showToast(context, "尚未安装腾讯地图");
                        }
                    }
                    // The popup closes whether or not an app was launched, and its dismiss
                    // listener then restores the window's opacity.
                    mapPopup.dismiss();
                }
            }
        };

        final MultiTypeAdapter mapAdapter = new MultiTypeAdapter(mapItemList, this);
        mapAdapter.setClickListener(mapItemClickListener);
        // The popup spans the full screen width and wraps its content in height.
        mapPopup = new BottomPopupWindow(this, mapAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mapPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

}
