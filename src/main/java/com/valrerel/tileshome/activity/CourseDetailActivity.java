/*
 * Shows one course passed in the "itemCourseMember" serializable extra: its name, update count,
 * play count and large image, over a two-tab pager. The pager pages are CourseMenuFragment and
 * CourseRemarkFragment. The course id and remark are copied into public static fields, so they
 * hold the values of the most recently opened course for any code reading them through the class.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.fragment.CourseMenuFragment;
import com.valrerel.tileshome.fragment.CourseRemarkFragment;
import com.valrerel.tileshome.model.ItemCourseMember;

public class CourseDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.course_num)
    TextView courseNum;
    @BindView(R.id.play_num)
    TextView playNum;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Comes from the "id" extra, and is 0 when the intent carries no such extra.
     */
    public static long courseId;
    public static String remark;
    private Intent intent;
    private ItemCourseMember courseMember;
    String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("课程详情");
        // The lowercase l in 0l marks a long literal (zero), matching getLongExtra's type.
        courseId = getIntent().getLongExtra("id", 0l);
        // The extra must be present, because the lines below call methods on it directly.
        courseMember = (ItemCourseMember) getIntent().getSerializableExtra("itemCourseMember");

        courseName.setText(courseMember.getCourseName());
        // For example, a course count of 12 gives the text "已更新12期".
        courseNum.setText("已更新" + courseMember.getCourseNum() + "期");
        playNum.setText(courseMember.getPlayNum() + "次播放");
        // Set before initViewPager, so it already holds this course's remark when the pager's
        // fragments are created.
        remark = courseMember.getRemark();
        titles = new String[]{"目录", "详情"};
        // Loads the course's large image into the header view.
        GlideHelper.getRequestManager(context).load(courseMember.getBigImg()).into(banner);
        initViewPager();
    }

    @OnClick({R.id.btn_join})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
                break;
        }
    }

    private void initViewPager() {
        viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // With two titles the limit of 2 keeps both pages alive while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        // Tab 0 is enlarged by hand because the listener is added only afterwards.
        tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < titles.length; i++) {
                    if (position == i) {
                        // The selected title gets sp_16 and the other gets sp_12, so switching
                        // tabs swaps the sizes.
                        tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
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

    /**
     * Position 0 is CourseMenuFragment and every other position is CourseRemarkFragment.
     */
    public class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new CourseMenuFragment();
            } else {
                return new CourseRemarkFragment();
            }
        }

        @Override
        public int getCount() {
            // Returns 2, one page per entry in titles.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
