/*
 * Drives the course screen: a banner carousel, a two-tab pager and two sort buttons. Banner
 * entries come from getBroadcastData, and a tap opens a detail screen chosen by the entry's type.
 * The sort choice is written to the static sortType and then announced with a RefreshCourseEvent
 * on the default EventBus, so other code reads the order from CourseActivity.sortType rather than
 * from the event. The pager shows CourseFragment and CourseMemberFragment, and the selected tab
 * title is drawn larger than the other.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.event.RefreshCourseEvent;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.fragment.CourseFragment;
import com.valrerel.tileshome.fragment.CourseMemberFragment;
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

import org.greenrobot.eventbus.EventBus;

//专业课程
public class CourseActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sort_by_time)
    TextView sortByTime;
    @BindView(R.id.sort_by_playnum)
    TextView sortByPlayNum;

    /**
     * 2 means sort by update time and 1 means sort by play count, as set in onClick. Being static,
     * it is shared across instances and is not reset when a new CourseActivity starts, since the
     * initializer runs once per class load.
     */
    public static int sortType = 2;//默认按照更新时间排列

    /**
     * Reused for each navigation started from a banner tap.
     */
    private Intent intent;
    /**
     * Filled in the same order as the image URL list handed to the banner, so banner position i
     * maps to entry i.
     */
    private List<BannerData> bannerList = new ArrayList<>();
    /**
     * Set in initViews before initViewPager; its length gives both the page count and the
     * offscreen limit.
     */
    String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("专业课程");
        titles = new String[]{"专业课程", "会员课程"};
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Each banner page stays for 3.5 seconds before auto-play moves on.
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position comes from the banner and indexes bannerList. Types 3 to 7 each
                // open a screen, and any other type value makes the tap do nothing.
                BannerData data = bannerList.get(position);
                switch (data.getType()) {
                    case 3:
                        intent = new Intent(context, BrandDetailActivity.class);
                        intent.putExtra("brandId", data.getBrandId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, ProductDetailActivity.class);
                        // The tile id is passed under the key "typeId".
                        intent.putExtra("typeId", data.getTileId());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("url", data.getUrl());
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(context, RuzhuActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(context, KoubeiDetailActivity.class);
                        intent.putExtra("commentId", data.getCommentId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // loadBanners only queues a request; initViewPager runs at once without waiting for the
        // banner data.
        loadBanners();
        initViewPager();
    }

    /**
     * Highlights the chosen sort button and greys the other. sortType is assigned before the
     * RefreshCourseEvent call, so anything handling the event reads the new order.
     */
    @OnClick({R.id.sort_by_time, R.id.sort_by_playnum})
    void onClick(View view) {
        // Each branch restyles both buttons, so exactly one of them shows the app colour after a
        // click.
        switch (view.getId()) {
            case R.id.sort_by_time:
                sortByTime.setBackgroundResource(R.drawable.shape_tag_appcolor);
                sortByTime.setTextColor(getResources().getColor(R.color.appcolor));
                sortByPlayNum.setBackgroundResource(R.drawable.shape_tag_grey);
                sortByPlayNum.setTextColor(getResources().getColor(R.color.gray));
                sortType = 2;
                EventBus.getDefault().post(new RefreshCourseEvent());
                break;
            case R.id.sort_by_playnum:
                sortByPlayNum.setBackgroundResource(R.drawable.shape_tag_appcolor);
                sortByPlayNum.setTextColor(getResources().getColor(R.color.appcolor));
                sortByTime.setBackgroundResource(R.drawable.shape_tag_grey);
                sortByTime.setTextColor(getResources().getColor(R.color.gray));
                sortType = 1;
                EventBus.getDefault().post(new RefreshCourseEvent());
                break;
        }
    }

    private void initViewPager() {
        // The adapter is set first because the tab layout builds its tabs from the pager's adapter
        // titles.
        viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // With two titles the limit is 2, which covers the one other page, so swiping between the
        // tabs never destroys either fragment's view.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        // Tab 0 is enlarged by hand because the listener below is added afterwards and never sees
        // this first selection.
        tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each title is reset on every selection: the chosen one gets sp_18 and all others
                // get sp_12, so the previous choice shrinks back.
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < titles.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadBanners() {
        ApiClient.getMobileApi().getBroadcastData(4).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The payload sits under "broadcastData"; each element of "result" is one banner
                // entry.
                JSONObject json = JsonUtils.parseResult(response.body(), "broadcastData");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray arr = json.getJSONArray("result");
                    int size = arr.size();
                    JSONObject obj;
                    // The image URLs are collected in bannerList order, which keeps banner
                    // positions and list indexes in step.
                    List imgUrls = new ArrayList();
                    for (int i = 0; i < size; i++) {
                        obj = arr.getJSONObject(i);
                        BannerData data = new BannerData();
                        data.setBrandId(obj.getLong("brandId"));
                        data.setTileId(obj.getLong("tileId"));
                        data.setCmsId(obj.getLong("cmsId"));
                        data.setCommentId(obj.getLong("commentId"));
                        data.setType(obj.getInteger("type"));
                        data.setImgUrl(obj.getString("image"));
                        data.setUrl(obj.getString("url"));
                        bannerList.add(data);

                        imgUrls.add(obj.getString("image"));
                    }
                    // start runs only after the images are set, so the carousel begins with the
                    // loaded data.
                    banner.setImages(imgUrls);
                    banner.start();
                } else {
                    // On a non-200 code bannerList stays empty and the banner is never started.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Position 0 maps to CourseFragment and every other position to CourseMemberFragment; the
     * count and the tab labels both come from titles.
     */
    public class CoursePagerAdapter extends FragmentPagerAdapter {

        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new CourseFragment();
            } else {
                return new CourseMemberFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
