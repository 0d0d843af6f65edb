/*
 * Shows one shop's details, chosen by the long extra "qiyeId", and lets the user collect or
 * uncollect it, call it and open its images full size. initView builds a horizontal image list and
 * then fires two independent requests. The shop info request fills the text fields, the one-image
 * banner, the phone number and the collected flag. The image request fills visitables. The collect
 * button later reads collected to choose between collectShop and cancelCollect. Each response
 * handler updates views and fields only when the body code is 200, and otherwise shows the server
 * message in a centred toast.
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

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.RefreshCollectEvent;
import com.valrerel.tileshome.model.ItemImg;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QiyeDetailActivity extends BaseActivity {

    /**
     * Filled from the shop info response and null until that call succeeds, so a tap on the call
     * button before then passes null to LoginUtils.callPhone.
     */
    private String phone;
    private Intent intent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.service_area)
    TextView serviceArea;
    @BindView(R.id.link_text)
    TextView linkText;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.service_detail)
    TextView serviceDetail;
    @BindView(R.id.show_more)
    TextView showMore;
    @BindView(R.id.collect_imgview)
    ImageView collectImgview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Backing list shared with adapter: loadShopImages appends to it and the click listener
     * indexes it, so both must see this same list object.
     */
    List<Visitable> visitables = new ArrayList<>();
    /**
     * Read from the "qiyeId" extra, or 0 when the extra is absent; every request in this class
     * sends it.
     */
    private long shopId;
    /**
     * Mirrors the server's collect state. It is set from isCollect on load and changed only after
     * a successful collect or remove call. It starts false, so a collect tap before shop info
     * arrives calls collectShop.
     */
    boolean collected;

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("企业详情");
        shopId = getIntent().getLongExtra("qiyeId", 0);
        adapter = new MultiTypeAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clicks on a root_view open an image. The view tag, cast to int, indexes
                // visitables, and the cast to ItemImg holds because loadShopImages adds only
                // ItemImg entries.
                if (view.getId() == R.id.root_view) {
                    int pos = (int) view.getTag();
                    ItemImg item = (ItemImg) visitables.get(pos);
                    intent = new Intent(context, BigImgActivity.class);
                    intent.putExtra("imgUrl", item.getImg());
                    startActivity(intent);
                }
            }
        });

        // The two requests may finish in either order; they touch separate views, so neither waits
        // for the other.
        loadShopInfo();
        loadShopImages();
    }


    private void loadShopInfo() {
        ApiClient.getMobileApi().getShopInfo(shopId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "shopInfo");
                if (response.body().getCode() == 200) {
                    // isCollect sits directly under result, while the text fields sit one level
                    // deeper, under result.shopInfo.
                    JSONObject dataNode = jsonNode.getJSONObject("result");
                    JSONObject shopInfo = dataNode.getJSONObject("shopInfo");
                    phone = shopInfo.getString("telephone");
                    serviceArea.setText(shopInfo.getString("serviceCityName"));
                    linkText.setText(shopInfo.getString("contacts"));
                    address.setText(shopInfo.getString("address"));
                    serviceType.setText(shopInfo.getString("serviceTypeName"));
                    serviceDetail.setText(shopInfo.getString("serviceInfo"));

                    // Autoplay is off and the list built below holds exactly one URL, the shop's
                    // shopImage, so the banner shows a single page.
                    banner.setBannerStyle(1);
                    banner.setImageLoader(new BannerImageLoader());
                    banner.setBannerAnimation(Transformer.DepthPage);
                    banner.setBannerStyle(0);
                    banner.isAutoPlay(false);
                    banner.setDelayTime(3500);

                    List<String> imgs = new ArrayList<>();
                    imgs.add(shopInfo.getString("shopImage"));
                    banner.setImages(imgs);
                    banner.start();

                    // The icon is qiye_collected when isCollect is true and zhuanyekecheng
                    // otherwise; collectShop and cancelCollect switch between these same two
                    // drawables.
                    collected = dataNode.getBoolean("isCollect");
                    collectImgview.setImageResource(collected ? R.drawable.qiye_collected : R.drawable.zhuanyekecheng);
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Adds the shop to the collection. The flag, the icon and the RefreshCollectEvent change only
     * on code 200. A failure leaves them as they were and shows the server message.
     */
    private void collectShop() {
        ApiClient.getMobileApi().collectShop(shopId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "collectShop");
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "收藏成功");
                    collected = true;
                    collectImgview.setImageResource(R.drawable.qiye_collected);
                    EventBus.getDefault().post(new RefreshCollectEvent());
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Counterpart of collectShop for removal. On code 200 it clears collected, restores the
     * zhuanyekecheng icon and posts RefreshCollectEvent so EventBus subscribers can reload. On any
     * other code only the toast appears.
     */
    private void cancelCollect() {
        ApiClient.getMobileApi().removeCollect(shopId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "removeCollect");
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "取消收藏成功");
                    collected = false;
                    collectImgview.setImageResource(R.drawable.zhuanyekecheng);
                    EventBus.getDefault().post(new RefreshCollectEvent());
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }


    /**
     * Appends one ItemImg per result entry, taken from its image field, then refreshes the whole
     * adapter. visitables is never cleared, so this relies on a single call from setupViews. An
     * empty array leaves the list empty.
     */
    private void loadShopImages() {
        ApiClient.getMobileApi().getShopImages(shopId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "shopImages");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray dataNode = jsonNode.getJSONArray("result");
                    int count = dataNode.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject node = dataNode.getJSONObject(i);
                        ItemImg itemImg = new ItemImg();
                        itemImg.setImg(node.getString("image"));
                        visitables.add(itemImg);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiye_detail;
    }


    @OnClick({R.id.show_more,R.id.call_btn,R.id.collect_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_more:
                showMore.setVisibility(View.GONE);
                // Raising the line limit to 100 expands the service text; hiding show_more makes
                // the expansion one-way for this screen.
                serviceDetail.setMaxLines(100);
                break;
            case R.id.collect_btn:
                // A false result from LoginUtils.checkLogin ends the click here. Otherwise
                // collected decides whether this tap removes or adds the collection.
                if (!LoginUtils.checkLogin(context)) return;
                if (collected) {
                    cancelCollect();
                } else {
                    collectShop();
                }
                break;
            case R.id.call_btn:
                LoginUtils.callPhone(context,phone);
                break;
        }

    }
}
