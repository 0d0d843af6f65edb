/*
 * Shows a ranking screen made of an auto-playing image banner filled from a network call, above
 * two tabs backed by fragments. initView runs initViews, which sets up the banner and how its
 * clicks are routed, starts loadBannerData without waiting for it, and then builds the pager.
 * bannerDataList is the state shared between the load callback and the click listener. The
 * callback fills it in the same order as the image list it gives the banner, so a click position
 * can index it directly. tabTitles must be set before the adapter is created, because the adapter
 * reads it for the page count and the page titles.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.fragment.PaihangFragment;
import com.valrerel.tileshome.fragment.PaihangFragment1;
import com.valrerel.tileshome.model.BannerData;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PaihangActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Its length sets both the adapter's page count and the pager's offscreen limit, and its
     * indexes are the tab titles.
     */
    String[] tabTitles;
    /**
     * Rebuilt on every banner click, so it only ever holds the last intent that was started.
     */
    private Intent currentIntent;
    /**
     * Holds one entry per banner image, in the same order as the images, so the click position
     * from the banner is a valid index here.
     */
    private List<BannerData> bannerDataList = new ArrayList<>();


    @Override
    protected void initView() {

        initViews();

    }

    private void initViews() {

        mTvToolbarTitle.setText("热点排行");
        // Set before initViewPager runs, because the adapter and setOffscreenPageLimit both read
        // this array.
        tabTitles = new String[]{"热点品牌", "热点产品"};
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);
        // The banner reports the index of the clicked image, and that index is looked up in
        // bannerDataList.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                BannerData data = bannerDataList.get(position);
                // Only types 3 to 7 start a screen, and any other type does nothing; for example,
                // type 4 opens ProductDetailActivity with the item's tileId under the key
                // "typeId".
                switch (data.getType()) {
                    case 3:
                        currentIntent = new Intent(context, BrandDetailActivity.class);
                        currentIntent.putExtra("brandId", data.getBrandId());
                        startActivity(currentIntent);
                        break;
                    case 4:
                        currentIntent = new Intent(context, ProductDetailActivity.class);
                        currentIntent.putExtra("typeId", data.getTileId());
                        startActivity(currentIntent);
                        break;
                    case 5:
                        currentIntent = new Intent(context, ArticleDetailActivity.class);
                        currentIntent.putExtra("url", data.getUrl());
                        startActivity(currentIntent);
                        break;
                    // Type 6 opens its screen without extras, so it does not depend on any id in
                    // the item.
                    case 6:
                        currentIntent = new Intent(context, RuzhuActivity.class);
                        startActivity(currentIntent);
                        break;
                    case 7:
                        currentIntent = new Intent(context, KoubeiDetailActivity.class);
                        currentIntent.putExtra("commentId", data.getCommentId());
                        startActivity(currentIntent);
                        break;
                }
            }
        });
        // The request runs asynchronously, so the banner shows images only after the response
        // arrives, while the pager below is built at once.
        loadBannerData();

        initViewPager();

    }

    private void initViewPager() {
        viewPager.setAdapter(new PaihangPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // With two titles the limit is 2, so once both fragments have been created they stay alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        viewPager.setCurrentItem(0);
        //页面监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class PaihangPagerAdapter extends FragmentPagerAdapter {

        public PaihangPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Position 0 gives PaihangFragment and every other position gives PaihangFragment1;
         * FragmentPagerAdapter calls this only when it holds no fragment for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new PaihangFragment();
            } else {
                return new PaihangFragment1();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position runs from 0 to getCount() - 1, so it always indexes tabTitles within
            // bounds.
            return tabTitles[position];
        }
    }


    /**
     * Requests the broadcast list and turns each result element into a BannerData plus an image
     * URL for the banner.
     */
    private void loadBannerData() {

        ApiClient.getMobileApi().getBroadcastData(2)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject broadData = JsonUtils.parseResult(response.body(), "broadcastData");
                        // Only code 200 builds the banner; any other code shows the server's
                        // message as a centred toast and leaves the banner empty.
                        if (response.body().getCode() == 200) {
                            com.alibaba.fastjson.JSONArray resultArray = broadData.getJSONArray("result");
                            int size = resultArray.size();
                            List<String> images = new ArrayList<>();
                            // Each iteration adds one BannerData and one image URL, so index i
                            // refers to the same element in both lists; for example, the third
                            // element of "result" becomes bannerDataList[2] and images[2].
                            for (int i = 0; i < size; i++) {
                                JSONObject result = resultArray.getJSONObject(i);
                                BannerData data = new BannerData();
                                data.setBrandId(result.getLong("brandId"));
                                data.setTileId(result.getLong("tileId"));
                                data.setCmsId(result.getLong("cmsId"));
                                data.setCommentId(result.getLong("commentId"));
                                data.setType(result.getInteger("type"));
                                data.setImgUrl(result.getString("image"));
                                data.setUrl(result.getString("url"));
                                bannerDataList.add(data);
                                images.add(result.getString("image"));
                            }
                            // The images are passed in before start(), so the banner plays the
                            // freshly loaded list.
                            banner.setImages(images);
                            banner.start();
                        } else {
                            ToastUtils.showCenterToast(context, response.body().getMessage());
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paihang;
    }

}
