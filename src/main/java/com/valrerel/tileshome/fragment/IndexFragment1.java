/*
 * Builds the home screen: a server-filled promo banner, a banner of three bundled ads, a city
 * label, a search field, five menu shortcuts and a four-tab pager. initView runs initBanners,
 * loadBroadcastData and initTabs in that order. Two results arrive later: the location lookup
 * started in initBanners and the broadcast request. Each writes into its bound view only after
 * checking that the view field is still non-null. The city label is set from three paths: the
 * location result, an EventBus event and the city picker's result. The first two also save the
 * city under key_location_city in the sp_user_info preferences.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ArticleDetailActivity;
import com.valrerel.tileshome.activity.BrandDetailActivity;
import com.valrerel.tileshome.activity.BrandListActivity;
import com.valrerel.tileshome.activity.JiangtangActivity;
import com.valrerel.tileshome.activity.KoubeiDetailActivity;
import com.valrerel.tileshome.activity.PaihangActivity;
import com.valrerel.tileshome.activity.ProductDetailActivity;
import com.valrerel.tileshome.activity.PutiezhushouActivity;
import com.valrerel.tileshome.activity.QiyePeitaoActivity;
import com.valrerel.tileshome.activity.RuzhuActivity;
import com.valrerel.tileshome.activity.SelectCityActivity1;
import com.valrerel.tileshome.activity.ZhaoshangActivity;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.event.NameBean;
import com.valrerel.tileshome.model.BannerData;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LocationHelper;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexFragment1 extends BaseFragment {

    /**
     * These fields are assigned by IndexFragment1_ViewBinding and reset to null by its unbind, so
     * code that runs after the view is gone must check them.
     */
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.city_view)
    TextView cityView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner1)
    Banner banner1;

    /**
     * Set in initTabs before setupViewPager; its length drives the adapter's page count, the
     * offscreen limit and the title-size loop.
     */
    String[] tabTitles;
    /**
     * Shared by every navigation branch; each branch overwrites it before startActivity, so
     * nothing carries over between clicks.
     */
    private Intent intent;
    /**
     * Parallel to the image list given to banner: entry i holds the target data for banner image
     * i, rebuilt on each successful load.
     */
    private List<BannerData> bannerList = new ArrayList<>();
    /**
     * Receives a city name posted on the default EventBus while registered. The placeholder names
     * 定位中 and 未知 are not saved; 杭州市 is saved in their place, but the label still shows the name as
     * received.
     */
    @Subscribe
    public void onRefreshCityEvent(NameBean nameBean) {
        String cityName = nameBean.getName();
        if (cityName.equals("定位中") || cityName.equals("未知")) {
            SpUtils.putString(activity, "sp_user_info", "key_location_city", "杭州市");
        }else {
            SpUtils.putString(activity, "sp_user_info", "key_location_city", cityName);
        }
        // Names over six characters get the smaller size: a seven-character name uses sp_11, a
        // three-character one sp_14. The location callback and onActivityResult repeat the same
        // rule.
        if (cityName.length() > 6) {
            cityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_11));
        } else {
            cityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_14));
        }
        cityView.setText(cityName);
    }

    @Override
    protected int getLayoutId() {
        // Registration is paired with the unregister in onDestroyView, tying event delivery to the
        // view's lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment_index1;
    }

    @Override
    public void onDestroyView() {
        // Without this the default EventBus keeps a reference to the fragment and keeps delivering
        // city events after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        initBanners();
        loadBroadcastData();
        initTabs();
    }

    /**
     * Sets up the server-driven banner and its click routing, then starts the static banner. It
     * then starts a location lookup whose result updates the label and the saved location.
     */
    private void initBanners() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3500);
        //设置指示器位置
        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList, which loadBroadcastData fills in the same order as
                // the banner images, so both lists must be rebuilt together. Types outside 3 to 7
                // fall through the switch and open nothing.
                BannerData bannerData = bannerList.get(position);
                switch (bannerData.getType()) {
                    case 3:
                        //品牌
                        intent = new Intent(activity, BrandDetailActivity.class);
                        intent.putExtra("brandId", bannerData.getBrandId());
                        startActivity(intent);
                        break;
                    case 4:
                        //产品
                        intent = new Intent(activity, ProductDetailActivity.class);
                        intent.putExtra("typeId", bannerData.getTileId());
                        startActivity(intent);
                        break;
                    case 5:
                        //文章
                        intent = new Intent(activity, ArticleDetailActivity.class);
                        intent.putExtra("url", bannerData.getUrl());
                        startActivity(intent);
                        break;
                    case 6:
                        //入驻
                        intent = new Intent(activity, RuzhuActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        //口碑详情
                        intent = new Intent(activity, KoubeiDetailActivity.class);
                        intent.putExtra("commentId", bannerData.getCommentId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Shows three bundled drawables; unlike banner it needs no network and has no click
        // listener. setBannerStyle is called with 1 and then again with 0.
        banner1.setBannerStyle(1);
        banner1.setImageLoader(new BannerImageLoader());
        banner1.setBannerAnimation(Transformer.DepthPage);
        banner1.setBannerStyle(0);
        banner1.isAutoPlay(true);
        banner1.setDelayTime(3500);

        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.drawable.index_ad1);
        imgs.add(R.drawable.index_ad2);
        imgs.add(R.drawable.index_ad3);
        banner1.setImages(imgs);
        banner1.start();

        LocationHelper.getInstance().startLocation(new LocationHelper.OnLocationListener() {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                String city;
                // Error code 0 means a fix was found; city, latitude and longitude are then saved
                // as strings, e.g. a latitude of 30.25 is stored as "30.25".
                if (aMapLocation.getErrorCode() == 0) {
                    city = aMapLocation.getCity();
                    SpUtils.putString(activity, "sp_user_info", "key_location_city", city);
                    SpUtils.putString(activity, "sp_user_info", "key_location_latitude", String.valueOf(aMapLocation.getLatitude()));
                    SpUtils.putString(activity, "sp_user_info", "key_location_longitude", String.valueOf(aMapLocation.getLongitude()));

                } else {
                    //定位失败
                    city = "未知";
                    // On failure the label shows 未知 while 杭州市 is saved, the same fallback
                    // onRefreshCityEvent uses. Preferences are written before the null check
                    // below, so they update even when the view is gone.
                    SpUtils.putString(activity, "sp_user_info", "key_location_city", "杭州市");
                }
                // The label is unbound once the view is gone, e.g. the phone was turned.
                if (cityView == null) {
                    return;
                }
                if (city.length() > 6) {
                    cityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_11));
                } else {
                    cityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_14));
                }
                cityView.setText(city);
            }
        }, activity);

    }

    /**
     * The four titles fix the page count, and each page receives its index as its type argument.
     */
    private void initTabs() {
        tabTitles = new String[]{"资讯", "活动", "视频", "风水"};

        setupViewPager();
    }


    /**
     * Handles taps routed by IndexFragment1_ViewBinding. Only the city picker is started for a
     * result, with request code 1, which onActivityResult matches.
     */
    @OnClick({R.id.city_view,R.id.input_et, R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4,R.id.menu5})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_view:
                intent = new Intent(activity,SelectCityActivity1.class);
                startActivityForResult(intent,1);
                break;
            case R.id.input_et://搜索框
                intent = new Intent(activity, BrandListActivity.class);
                // The flag extra 1 distinguishes this search entry when opening BrandListActivity.
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.menu1:
                intent = new Intent(activity, PaihangActivity.class);
                startActivity(intent);
                break;
            case R.id.menu2:
                intent = new Intent(activity, PutiezhushouActivity.class);
                startActivity(intent);
                break;
            case R.id.menu3:
                intent = new Intent(activity, JiangtangActivity.class);
                startActivity(intent);
                break;
            case R.id.menu4:
                intent = new Intent(activity, ZhaoshangActivity.class);
                startActivity(intent);
                break;
            case R.id.menu5:
                intent = new Intent(activity,QiyePeitaoActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void setupViewPager() {
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // With the limit equal to the page count (4), every tab page stays attached once created,
        // so swiping back does not rebuild it.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setCurrentItem(0);
        // Only the first title is enlarged here; the others keep their layout size until the first
        // page change runs the loop below.
        tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_18));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the selected title to sp_18 and every other title to sp_12; e.g. selecting
                // page 2 leaves titles 0, 1 and 3 at sp_12.
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < tabTitles.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_18));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_12));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            String city = data.getStringExtra("cityName");
            if (city.length() > 6) {
                cityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_11));
            } else {
                cityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_14));
            }
            cityView.setText(city);
        }
    }

    private void loadBroadcastData() {
        // Requests the broadcast list with argument 1; onSuccess runs after the response arrives,
        // possibly after the view is gone.
        ApiClient.getMobileApi().getBroadcastData(1).enqueue(new ApiCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // The broadcastData object is extracted before the status code is checked; its
                // result array is read only when the code is 200.
                JSONObject broadcastData = JsonUtils.parseResult(response.body(), "broadcastData");
                if (response.body().getCode() == 200) {
                    JSONArray result = broadcastData.getJSONArray("result");
                    int length = result.size();
                    List<String> imgs = new ArrayList<>();
                    // Cleared before refilling so a repeated load does not append to old entries
                    // and shift the index match with the images.
                    bannerList.clear();
                    for (int i = 0; i < length; i++) {
                        JSONObject resultItem = result.getJSONObject(i);
                        BannerData bannerData = new BannerData();
                        bannerData.setBrandId(resultItem.getLong("brandId"));
                        bannerData.setTileId(resultItem.getLong("tileId"));
                        bannerData.setCmsId(resultItem.getLong("cmsId"));
                        bannerData.setCommentId(resultItem.getLong("commentId"));
                        bannerData.setType(resultItem.getInteger("type"));
                        bannerData.setImgUrl(resultItem.getString("image"));
                        bannerData.setUrl(resultItem.getString("url"));
                        bannerList.add(bannerData);

                        // The image URL goes into both the BannerData and the banner's image list,
                        // keeping index i the same in both.
                        imgs.add(resultItem.getString("image"));
                    }
                    // The banner is unbound once the view is gone, e.g. the phone was turned.
                    if (banner == null) {
                        return;
                    }
                    // setImages and start are called only here, so banner stays empty until the
                    // first successful response.
                    banner.setImages(imgs);
                    banner.start();
                } else {
                    // Any code other than 200 shows the server's message and leaves banner and
                    // bannerList as they were before the call, since neither is touched in this
                    // branch.
                    ToastUtils.showToast(activity, response.body().getMessage());
                }
            }
        });
    }

    /**
     * An inner class so it can read tabTitles. getItem makes an IndexTuijianFragment whose type
     * argument is its position; e.g. the video tab at position 2 gets type 2.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            IndexTuijianFragment fragment = new IndexTuijianFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }


}
