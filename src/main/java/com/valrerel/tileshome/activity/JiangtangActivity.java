/*
 * Runs a screen with an auto-playing image banner above a list of question entries. When the views
 * are initialised, it sets up the banner and the list and sends two requests, one for banner data
 * and one for questions. Each response is parsed from a ResultDto's JSON into model objects that
 * are appended to bannerList or answerList. Clicks then use a position to look up an entry in
 * those same lists. The activity registers with EventBus in getLayoutId and unregisters in
 * onDestroy, and a QuestionRefreshEvent rebuilds the question list.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.QuestionRefreshEvent;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.BannerData;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JiangtangActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sort_by_time)
    TextView sortByTime;
    @BindView(R.id.sort_by_playnum)
    TextView sortByPlayNum;
    private Intent intent;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set to 1 when the play-count tag is chosen and 2 when the time tag is chosen; it starts at
     * 2, matching the time tag.
     */
    private int sortType = 2;
    /**
     * The adapter is given this same list, so rows appended here show after notifyDataSetChanged,
     * and a row's position indexes straight into it.
     */
    private List<Visitable> answerList = new ArrayList<>();
    /**
     * Filled in the same order as the image URLs handed to the banner, so entry i belongs to slide
     * i.
     */
    private List<BannerData> bannerList = new ArrayList<>();

    @Subscribe
    public void refreshQuestions(QuestionRefreshEvent event) {
        // loadQuestions only appends, so without this clear a refresh would duplicate every
        // existing row.
        answerList.clear();
        loadQuestions();
    }

    @Override
    protected int getLayoutId() {
        // Registration sits here, so it runs each time getLayoutId is called. onDestroy undoes it
        // so the bus stops delivering refresh events to a destroyed activity.
        EventBus.getDefault().register(this);
        return R.layout.activity_jiangtang;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no event can reach refreshQuestions during
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("名师讲堂");
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        banner.isAutoPlay(true);
        // With auto play on, each slide stays for 3500 ms before the banner moves on.
        banner.setDelayTime(3500);
        //设置位置
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The slide position indexes bannerList. Types outside 3 to 7 match no case, so
                // the click does nothing.
                BannerData data = bannerList.get(position);
                // For example, a type-4 slide opens product detail with its tileId sent under the
                // "typeId" key, while type 6 opens its screen without extras.
                switch (data.getType()) {
                    case 3:
                        //品牌
                        intent = new Intent(context, BrandDetailActivity.class);
                        intent.putExtra("brandId", data.getBrandId());
                        startActivity(intent);
                        break;
                    case 4:
                        //瓷砖
                        intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("typeId", data.getTileId());
                        startActivity(intent);
                        break;
                    case 5:
                        //cms文章
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("url", data.getUrl());
                        startActivity(intent);
                        break;
                    case 6:
                        //入住界面
                        intent = new Intent(context, RuzhuActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        //口碑评论详情
                        intent = new Intent(context, KoubeiDetailActivity.class);
                        intent.putExtra("commentId", data.getCommentId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // The banner request is asynchronous and separate from the list setup below, so the two
        // loads can finish in either order.
        loadBanners();

        // The adapter keeps the answerList reference, so later appends or clears on that list
        // change what it shows.
        adapter = new MultiTypeAdapter(answerList, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.root_view) {
                    // The row's position is read from its tag. The entry is cast to
                    // ItemMsgAskAnswer because loadQuestions adds only that type.
                    int position = (int) view.getTag();
                    ItemMsgAskAnswer qa = (ItemMsgAskAnswer) answerList.get(position);
                    intent = new Intent(context, QuestionReplyActivity.class);
                    intent.putExtra("questionId", qa.getId());
                    // The next screen receives both the id and the whole parsed entry.
                    intent.putExtra("itemMsgAskAnswer", qa);
                    startActivity(intent);
                }
            }
        });
        loadQuestions();
    }

    private void loadQuestions() {
        ApiClient.getMobileApi().getQuestionList().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // The payload is pulled out before the code check, and it is only used when the
                // code is 200.
                JSONObject data = JsonUtils.parseResult(response.body(), "questionList");
                if (response.body().getCode() == 200) {
                    JSONArray result = data.getJSONArray("result");
                    int size = result.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = result.getJSONObject(i);
                        ItemMsgAskAnswer msgAskAnswer = new ItemMsgAskAnswer();
                        msgAskAnswer.setId(item.getLong("id"));
                        msgAskAnswer.setName(item.getString("title"));
                        // Image visibility alternates by index: rows 0, 2, 4 show it and rows 1, 3
                        // hide it.
                        msgAskAnswer.setImgVisible(i % 2 == 0);
                        msgAskAnswer.setMsgNum(item.getInteger("answerNum"));
                        msgAskAnswer.setTime(item.getString("ct"));
                        msgAskAnswer.setImg(item.getString("logo"));
                        msgAskAnswer.setDetail(item.getString("content"));
                        msgAskAnswer.setUserName(item.getString("nickName"));
                        msgAskAnswer.setImage(item.getString("image"));
                        answerList.add(msgAskAnswer);
                    }
                    // The whole list is refreshed once, after every row has been appended.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * One handler serves five views and branches on the clicked view's id.
     */
    @OnClick({R.id.course_view, R.id.teacher_view, R.id.sort_by_playnum, R.id.sort_by_time, R.id.publish_question_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_view:
                intent = new Intent(context, CourseActivity.class);
                startActivity(intent);
                break;
            case R.id.publish_question_view:
                // The question form opens only when checkLogin returns true.
                if (LoginUtils.checkLogin(context)) {
                    intent = new Intent(context, ReleaseQuestionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.teacher_view:
                intent = new Intent(context, TeachersActivity.class);
                startActivity(intent);
                break;
            case R.id.sort_by_playnum:
                // Choosing play count highlights its tag, greys the time tag and sets sortType to
                // 1. The time branch below mirrors this with 2.
                sortByPlayNum.setBackgroundResource(R.drawable.shape_tag_appcolor);
                sortByPlayNum.setTextColor(getResources().getColor(R.color.appcolor));
                sortByTime.setBackgroundResource(R.drawable.shape_tag_grey);
                sortByTime.setTextColor(getResources().getColor(R.color.gray));
                sortType = 1;
                break;
            case R.id.sort_by_time:
                sortByTime.setBackgroundResource(R.drawable.shape_tag_appcolor);
                sortByTime.setTextColor(getResources().getColor(R.color.appcolor));
                sortByPlayNum.setBackgroundResource(R.drawable.shape_tag_grey);
                sortByPlayNum.setTextColor(getResources().getColor(R.color.gray));
                sortType = 2;
                break;
        }
    }

    private void loadBanners() {
        ApiClient.getMobileApi().getBroadcastData(3).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // The response is handled the same way as loadQuestions, using the "broadcastData"
                // key.
                JSONObject data = JsonUtils.parseResult(response.body(), "broadcastData");
                if (response.body().getCode() == 200) {
                    JSONArray result = data.getJSONArray("result");
                    int size = result.size();
                    // The URLs are collected in the same order as bannerList so slide positions
                    // line up with the data.
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = result.getJSONObject(i);
                        BannerData bannerData = new BannerData();
                        bannerData.setBrandId(item.getLong("brandId"));
                        bannerData.setTileId(item.getLong("tileId"));
                        bannerData.setCmsId(item.getLong("cmsId"));
                        bannerData.setCommentId(item.getLong("commentId"));
                        bannerData.setType(item.getInteger("type"));
                        bannerData.setImgUrl(item.getString("image"));
                        bannerData.setUrl(item.getString("url"));
                        bannerList.add(bannerData);
                        imgList.add(item.getString("image"));
                    }
                    // Images must be set before start, because start begins playback of the
                    // current image set.
                    banner.setImages(imgList);
                    //开始轮播
                    banner.start();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
