/*
 * Shows a list screen of tile-buying requests with a toolbar title, an auto-playing banner and a
 * RecyclerView. initView configures the banner and list, registers a click handler, then fills the
 * list with hard-coded sample items. Tapping a row reads its position from the clicked view's tag,
 * copies that item's title, content and city plus the position into an Intent, and opens
 * ZhaozhuanDetailActivity.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemZhaozhuanMsg;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 *  招专页面
 */


public class ZhaozhuanActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Adapter, layout manager and item list live for the activity's lifetime; the list is filled
     * after the adapter has been handed to the RecyclerView.
     */
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> visitables=new ArrayList<>();
    /**
     * Rebuilt on every row tap; only used to launch the detail page.
     */
    private Intent detailIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhaozhuan;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("工程找砖");

        //图片vp
        banner.setBannerStyle(1);
        // Banner images are fetched through BannerImageLoader; no image list is given to the
        // banner here.
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
//设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
//设置轮播时间
        banner.setDelayTime(3500);
//设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);//可在BannerConfig类中查看属性值

        // The adapter is created over visitables while it is still empty; the items arrive in
        // loadMockData.
        adapter = new MultiTypeAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        // One listener serves every clickable view the adapter wires to it, so the switch picks
        // the action by view id; ids other than root_view are ignored.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.root_view:
                        // Expects the row view's tag to hold an Integer index into visitables; a
                        // null tag fails on unboxing.
                        int position = (int) view.getTag();
                        // The cast assumes every entry in visitables is an ItemZhaozhuanMsg, which
                        // holds for the items added in loadMockData.
                        ItemZhaozhuanMsg itemMsg = (ItemZhaozhuanMsg) visitables.get(position);
                        detailIntent=new Intent(context,ZhaozhuanDetailActivity.class);
                        detailIntent.putExtra("title",itemMsg.getTitle());
                        detailIntent.putExtra("content",itemMsg.getContent());
                        detailIntent.putExtra("city",itemMsg.getCity());
                        // The raw list index is passed on; the detail page shows its extra image
                        // only when this is 1, for example when the second row is tapped.
                        detailIntent.putExtra("p",position);
                        startActivity(detailIntent);

                        break;
                }
            }
        });

        // Must run after the adapter is created, because loadMockData ends by notifying it.
        loadMockData();
    }

    /**
     * 加载假数据
     */
    private void loadMockData() {
        // Each sample item sets city, time, title, content and image; the titles start with
        // spaces.
        ItemZhaozhuanMsg item1 = new ItemZhaozhuanMsg();
        item1.setCity("[凯里]");
        item1.setTime("11-15");
        item1.setTitle("          寻找合作代理的品牌...");
        item1.setContent("贵州省黔东南州凯里市 本人刚签下100平左右的门店，想寻求瓷砖厂家合作代理！ 请有合作的厂家 把你的产品资料 有无广告宣传 几线品牌！（请写清楚 ）\n\n联系方式：152****8888\n");
        item1.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");

        ItemZhaozhuanMsg item2 = new ItemZhaozhuanMsg();
        item2.setCity("[杭州]");
        item2.setTime("11-15");
        item2.setTitle("          谁有这种雪花石？");
        item2.setContent("谁有这种800雪花石？价格合适，一次性提800箱。\n手机：152****8888\n");
        item2.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");

        ItemZhaozhuanMsg item3 = new ItemZhaozhuanMsg();
        item3.setCity("[杭州]");
        item3.setTime("11-15");
        item3.setTitle("          需要一级内墙！");
        item3.setContent("大量长期需要一级内墙！和优等处理顶帐砖都可以。中介勿扰！厂家请来电联系。联系方式：152****8888");
        item3.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");

        ItemZhaozhuanMsg item4 = new ItemZhaozhuanMsg();
        item4.setCity("[杭州]");
        item4.setTime("11-15");
        item4.setTitle("          准备装修房子咨询买砖！");
        item4.setContent("大量长期需要一级内墙！和优等处理顶帐砖都可以。中介勿扰！厂家请来电联系。联系方式：152****8888");
        item4.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");

        ItemZhaozhuanMsg item5 = new ItemZhaozhuanMsg();
        item5.setCity("[杭州]");
        item5.setTime("11-15");
        item5.setTitle("          门店店铺从新翻修需要比较耐的地砖墙砖");
        item5.setContent("大量长期需要一级内墙！和优等处理顶帐砖都可以。中介勿扰！厂家请来电联系。联系方式：152****8888");
        item5.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");

        ItemZhaozhuanMsg item6 = new ItemZhaozhuanMsg();
        item6.setCity("[杭州]");
        item6.setTime("11-15");
        item6.setTitle("          做建筑承包的,承包一层办公楼,因为客户要求用这种,现没货源,急需这种。");
        item6.setContent("大量长期需要一级内墙！和优等处理顶帐砖都可以。中介勿扰！厂家请来电联系。联系方式：152****8888");
        item6.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");

        ItemZhaozhuanMsg item7 = new ItemZhaozhuanMsg();
        item7.setCity("[杭州]");
        item7.setTime("11-15");
        item7.setTitle("          刚买的婚房着急装修,想要这种风格的装修砖。");
        item7.setContent("大量长期需要一级内墙！和优等处理顶帐砖都可以。中介勿扰！厂家请来电联系。联系方式：152****8888");
        item7.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542089925391&di=2160a9957d8173a9e1b22a6ae2bdc672&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw1100h796%2F20180222%2Fa9bb-fyrswmv0571415.jpg");


        // Adding order decides list position, and so which item sends "p" equal to 1 (item2).
        visitables.add(item1);
        visitables.add(item2);
        visitables.add(item3);
        visitables.add(item4);
        visitables.add(item5);
        visitables.add(item6);
        visitables.add(item7);

        // One full refresh after all seven items are added, since the adapter was set while the
        // list was empty.
        adapter.notifyDataSetChanged();

    }

}
