/*
 * Shows one review, chosen by the "commentId" intent extra. loadCommentDetail fills the header,
 * banner, text fields and five score rows, then calls loadTileComments. loadTileComments needs the
 * tileId taken from that detail, so the order is fixed. Tapping a listed comment opens another
 * instance of this screen for that comment. The ask-price button forwards the tile fields saved
 * from the detail.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemKoubeiDetailStar;
import com.valrerel.tileshome.model.ItemKoubeiMsg;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppUtils;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 口碑详情
 */
public class KoubeiDetailActivity extends BaseActivity {

    /*************************** toolbar ***************************/
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    /*************************** view ***************************/
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.cankao_price)
    TextView cankaoPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.use_way)
    TextView useWay;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.good_comment)
    TextView goodComment;
    @BindView(R.id.bad_comment)
    TextView badComment;
    @BindView(R.id.ask_price)
    TextView askPrice;
    @BindView(R.id.buy_reason)
    TextView buyReason;

    private MultiTypeAdapter starAdapter;
    private LinearLayoutManager starLayoutManager;
    private MultiTypeAdapter msgAdapter;
    private LinearLayoutManager msgLayoutManager;
    private List<Visitable> starList = new ArrayList<>();
    private List<Visitable> msgList = new ArrayList<>();
    /**
     * These three arrays are parallel and have five entries each: index i gives the label, the
     * score key and the comment key for one score row, e.g. index 0 pairs "防滑性" with fangHuaScore
     * and fangHuaContent.
     */
    private String[] starNames = {"防滑性", "吸水率", "耐磨性", "款式", "性价比"};
    private String[] starScoreKeys = {"fangHuaScore", "xiShuiScore", "naiMoScore", "kuanShiScore", "xingJiaBiScore"};
    private String[] starContentKeys = {"fangHuaContent", "xiShuiContent", "naiMoContent", "kuanShiContent", "xingJiaBiContent"};

    /*************************** data ***************************/
    private long commentId;
    /**
     * These are filled only when the detail request succeeds. Until then they keep their defaults,
     * 0 and null.
     */
    private long tileId;
    private String tileImage;
    private String tileName;
    private String tilePrice;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_koubei_detail;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("口碑详情");
        // A missing extra falls back to 0, which loadCommentDetail treats as invalid.
        commentId = getIntent().getLongExtra("commentId", 0L);
        starAdapter = new MultiTypeAdapter(starList, context);
        starLayoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(starLayoutManager);
        recyclerView1.setAdapter(starAdapter);

        msgAdapter = new MultiTypeAdapter(msgList, context);
        msgLayoutManager = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(msgLayoutManager);
        recyclerView2.setAdapter(msgAdapter);
        msgAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                ItemKoubeiMsg msg = (ItemKoubeiMsg) msgList.get(position);
                int viewId = v.getId();
                if (viewId == R.id.root_view) {
                    // Opens a fresh instance of this activity for the tapped comment's id, stacked
                    // on top of the current one.
                    intent = new Intent(context, KoubeiDetailActivity.class);
                    intent.putExtra("commentId", msg.getId());
                    startActivity(intent);
                }
            }
        });

        /*************************** banner ***************************/
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3500);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        // Only the detail request is started here; the comment list request waits until the detail
        // provides tileId.
        loadCommentDetail();
    }

    private void loadCommentDetail() {
        // With no id, the screen shows a toast and makes no request.
        if (0 == commentId) {
            ToastUtils.showToast(context, "口碑id为0");
            return;
        }
        ApiClient.getMobileApi().getCommentDetails(commentId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject dataJson = JsonUtils.parseResult(response.body(), "commentDetails");
                int code = response.body().getCode();
                if (code == 200) {
                    JSONObject detail = dataJson.getJSONObject("result");
                    tileId = detail.getLong("tileId");
                    tileImage = detail.getString("tileImage");
                    tileName = detail.getString("tileName");
                    // The price shown and later forwarded to the ask-price screen comes from the
                    // "remarks2" field.
                    tilePrice = detail.getString("remarks2");
                    cankaoPrice.setText("参考价: " + tilePrice);

                    // userImg
                    GlideHelper.getRequestManager(context).load(detail.getString("memberLogo")).into(userImg);
                    // banner
                    String commentImage = detail.getString("commentImage");
                    // The banner gets a one-item list containing the single comment image.
                    List<String> list = new ArrayList<>();
                    list.add(commentImage);
                    banner.setImages(list);
                    banner.start();

                    userName.setText(detail.getString("memberName"));
                    productName.setText(detail.getString("tileName"));
                    address.setText("购砖地点: " + detail.getString("address"));
                    price.setText(detail.getString("payPrice") + "元/m²");
                    // Both the purchase time and the comment time are run through
                    // AppUtils.formatDate before display.
                    time.setText(AppUtils.formatDate(detail.getString("payTime")));
                    commentTime.setText(AppUtils.formatDate(detail.getString("ct")));
                    color.setText(detail.getString("tileColor"));
                    useWay.setText(detail.getString("purpose"));
                    goodComment.setText(detail.getString("mostSatisfy"));
                    badComment.setText(detail.getString("mostNoSatisfy"));
                    buyReason.setText(detail.getString("reason"));

                    // Builds the score rows from the parallel arrays. The bound 5 matches their
                    // length, and each row appends to starList.
                    for (int i = 0; i < 5; i++) {
                        ItemKoubeiDetailStar item = new ItemKoubeiDetailStar();
                        item.setComment(detail.getString(starContentKeys[i]));
                        item.setName(starNames[i]);
                        item.setStar(detail.getInteger(starScoreKeys[i]));
                        starList.add(item);
                    }
                    starAdapter.notifyDataSetChanged();

                    // Runs only after tileId has been set from this response.
                    loadTileComments();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadTileComments() {
        // Requests comments for the loaded tileId with the fixed arguments 1 and 5, then appends
        // each record to msgList.
        ApiClient.getMobileApi().getTileComments(tileId, 1, 5).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject dataJson = JsonUtils.parseResult(response.body(), "tileCommentList");
                int code = response.body().getCode();
                if (code == 200) {
                    JSONObject result = dataJson.getJSONObject("result");
                    com.alibaba.fastjson.JSONArray records = result.getJSONArray("records");
                    int size = records.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = records.getJSONObject(i);
                        ItemKoubeiMsg item = new ItemKoubeiMsg();
                        item.setId(node.getLong("id"));
                        item.setName(node.getString("title"));
                        item.setDesc(node.getString("remarks"));
                        // The image key uses an underscore, "comment_image", unlike the camel-case
                        // keys in the detail response.
                        item.setImg(node.getString("comment_image"));
                        msgList.add(item);
                    }
                    msgAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.ask_price})
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ask_price) {
            intent = new Intent(context, AskPriceActivity.class);
            // Forwards the tile id, image, price and name from the last detail response.
            intent.putExtra("tileId", tileId);
            intent.putExtra("tileImg", tileImage);
            intent.putExtra("tilePrice", tilePrice);
            intent.putExtra("tileName", tileName);
            startActivity(intent);
        }
    }

}
