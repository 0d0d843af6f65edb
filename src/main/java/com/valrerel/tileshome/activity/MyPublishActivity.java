/*
 * Shows the user's own posts in three swipeable tabs, each a MyPublishFragment told which kind to
 * list through a "type" argument. setupViewPager attaches the pager adapter first and then links
 * the tab layout, which takes its labels from getPageTitle.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.fragment.MyPublishFragment;

public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    private Intent intent;
    /**
     * Its length sets the page count, and its order matches the "type" numbers given to the
     * fragments.
     */
    private String[] tabTitles = {"口碑", "疑难问答", "名师讲解"};

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("我的发表");
        setupViewPager();
    }

    private void setupViewPager() {
        // The adapter has to be set before setupWithViewPager, so the tab layout can build one tab
        // for each page title.
        mViewPager.setAdapter(new PublishPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        // With 3 pages and a limit of 3, every tab's fragment stays alive once created, so
        // switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    public class PublishPagerAdapter extends FragmentPagerAdapter {
        public PublishPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made only when the pager needs one for a position. Its only input
            // is the type argument.
            MyPublishFragment fragment = new MyPublishFragment();
            Bundle bundle = new Bundle();
            // Positions 0, 1 and 2 become types 1, 2 and 3.
            bundle.putInt("type", position + 1);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
