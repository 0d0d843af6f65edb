/*
 * Builds a service screen with a search box, an auto-playing banner, a five-column grid of
 * recommended service types and a tabbed pager holding one TaociPeijianFragment per service type.
 * setupViews configures the grid, the search key handling and the banner. It then fires three
 * independent requests whose results fill the banner images, the grid list services, and the tab
 * arrays titles and typeIds. The pager is built only once the type list arrives, because its
 * adapter reads those arrays. Tapping a grid item, or pressing Enter with non-empty text, opens
 * QiyepeitaoSearchActivity with a "searchStr" extra.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.fragment.TaociPeijianFragment;
import com.valrerel.tileshome.model.ItemPeitaoService;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ClearEditText;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class QiyePeitaoActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.type_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.search_et)
    ClearEditText searchEt;

    /**
     * Null until loadServiceTypes succeeds; setupViewPager and the pager adapter read it, so
     * neither may run before that.
     */
    String[] titles;
    long[] typeIds;
    MultiTypeAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Shared with adapter: loadServices appends ItemPeitaoService entries, and the click listener
     * indexes this list with the clicked view's tag.
     */
    List<Visitable> services = new ArrayList<>();
    private Intent intent;
    InputMethodManager inputMethodManager;

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        adapter = new MultiTypeAdapter(services, context);
        layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's name, not its id, is sent as the search text, so a grid tap has the
                // same effect as typing that name into the search box.
                int pos = (int) view.getTag();
                ItemPeitaoService item = (ItemPeitaoService) services.get(pos);
                intent = new Intent(context, QiyepeitaoSearchActivity.class);
                intent.putExtra("searchStr", item.getName());
                startActivity(intent);
            }
        });

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting only on ACTION_DOWN runs the
                // search once per key press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(searchEt.getApplicationWindowToken(), 0);
                    }
                    String searchStr = searchEt.getText().toString();
                    // Empty text only hides the keyboard. The text is not trimmed, so a single
                    // space still opens a search.
                    if (!searchStr.equals("")) {
                        intent = new Intent(context, QiyepeitaoSearchActivity.class);
                        intent.putExtra("searchStr", searchStr);
                        startActivity(intent);
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text's default
                // handling of the key still runs.
                return false;
            }
        });

        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        // Images switch every 3500 ms once banner.start() runs in loadBroadcastBanners, which also
        // supplies the images.
        banner.isAutoPlay(true);
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);

        loadBroadcastBanners();
        loadServices();
        loadServiceTypes();
    }

    private void loadBroadcastBanners() {
        // Collects the image field of each result entry into a URL list and starts the banner with
        // it; an empty result starts the banner with no images.
        ApiClient.getMobileApi().getBroadcastData(8).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "broadcastData");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray dataNode = jsonNode.getJSONArray("result");
                    int count = dataNode.size();
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        JSONObject node = dataNode.getJSONObject(i);
                        String img = node.getString("image");
                        imgs.add(img);
                    }
                    banner.setImages(imgs);
                    banner.start();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadServices() {
        // Each entry becomes an ItemPeitaoService whose id comes from id, image from serviceLog
        // and name from serviceName. Entries are appended before a full adapter refresh, and
        // services is never cleared, so it is filled once per activity.
        ApiClient.getMobileApi().getRecommendedServiceTypes().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "serviceTypeListIsRecommend");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray dataNode = jsonNode.getJSONArray("result");
                    int count = dataNode.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject node = dataNode.getJSONObject(i);
                        String name = node.getString("serviceName");
                        ItemPeitaoService item = new ItemPeitaoService();
                        item.setId(node.getLong("id"));
                        item.setImg(node.getString("serviceLog"));
                        item.setName(name);
                        services.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadServiceTypes() {
        ApiClient.getMobileApi().getServiceTypes().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "serviceTypeList");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray dataNode = jsonNode.getJSONArray("result");
                    int count = dataNode.size();
                    // titles and typeIds are filled in the same loop, so index i names and
                    // identifies the same type. ServiceTypePagerAdapter relies on both having
                    // equal length.
                    titles = new String[count];
                    typeIds = new long[count];
                    for (int i = 0; i < count; i++) {
                        JSONObject node = dataNode.getJSONObject(i);
                        String name = node.getString("serviceName");
                        titles[i] = name;
                        typeIds[i] = node.getLong("id");
                    }

                    // Runs only after both arrays are filled, since the pager adapter reads them
                    // as soon as it is set.
                    setupViewPager();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }


    private void setupViewPager() {
        viewPager.setAdapter(new ServiceTypePagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // The offscreen limit equals the tab count, so every type's fragment is kept once created
        // and swiping back does not recreate it.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        // Unit 0 in setTextSize is pixels, which matches getDimension's pixel result. Tab 0 is
        // enlarged directly because the page listener is added only after setCurrentItem(0) and
        // never hears about that selection.
        tabLayout.getTitleView(0).setTextSize(0, getResources().getDimension(R.dimen.sp_18));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes and resizes every tab on each change.
                // For example, with 4 types and position 2, tab 2 gets sp_18 and tabs 0, 1 and 3
                // get sp_12.
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < titles.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(0, getResources().getDimension(R.dimen.sp_18));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(0, getResources().getDimension(R.dimen.sp_12));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inner class, so it reads the activity's current titles and typeIds; the page count is
     * titles.length.
     */
    public class ServiceTypePagerAdapter extends FragmentPagerAdapter {
        public ServiceTypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position. Each new fragment receives its type id under "typeId" in its arguments.
            TaociPeijianFragment fragment = new TaociPeijianFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("typeId", typeIds[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiye_peitao;
    }
}
