/*
 * Shows a comment ranking screen as tabs: a TabLayout linked to a ViewPager, whose
 * FragmentPagerAdapter supplies one KoubeiRankFragment for each entry in titles. The titles array
 * sets the page count and the tab labels, so adding a title adds both a tab and a page.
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

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.fragment.KoubeiRankFragment;

/**
 * 口碑排行
 */
public class KoubeiRankActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private Intent intent;

    /**
     * One tab per entry; the pager count, the tab labels and the offscreen limit all come from
     * this array.
     */
    private String[] titles = new String[]{"全部"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_koubei_rank;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar(){
        mTvToolbarTitle.setText("口碑排行");
        initViewPager();
    }

    private void initViewPager(){
        mViewPager.setAdapter(new KoubeiRankPagerAdapter(getSupportFragmentManager()));
        // Linked after the adapter is set so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every page alive once it has been created.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

        });
    }


    public class KoubeiRankPagerAdapter extends FragmentPagerAdapter {

        public KoubeiRankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment with no arguments, so every page shows the same
            // kind of list.
            return new KoubeiRankFragment();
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
