/*
 * Shows a feed of koubei items under an auto-playing image banner, both filled from the mobile
 * API. setupViews sets up the banner and the RecyclerView, then starts both loads. Each load's
 * callback parses the JSON result, fills a list held by this fragment and refreshes the matching
 * view. The two sort buttons and RefreshKoubeiEvent all clear koubeiList and reload it with the
 * current sortType. The fragment is subscribed to EventBus from the getLayoutId call until
 * onDestroyView.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ArticleDetailActivity;
import com.valrerel.tileshome.activity.BrandDetailActivity;
import com.valrerel.tileshome.activity.KoubeiCompareActivity;
import com.valrerel.tileshome.activity.KoubeiDetailActivity;
import com.valrerel.tileshome.activity.KoubeiRankActivity;
import com.valrerel.tileshome.activity.ProductDetailActivity;
import com.valrerel.tileshome.activity.PublishKoubeiActivity;
import com.valrerel.tileshome.activity.RuzhuActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.event.RefreshKoubeiEvent;
import com.valrerel.tileshome.model.BannerData;
import com.valrerel.tileshome.model.ItemKoubeiMsg;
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
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IndexFragment2 extends BaseFragment {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sort_by_time)
    TextView sortByTime;
    @BindView(R.id.sort_by_playnum)
    TextView sortByPlayNum;

    /**
     * Created in setupViews, and used by the load callback and by both refresh paths. Those paths
     * therefore assume initView has already run.
     */
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * One Intent field shared by every navigation path; each handler builds a new Intent into it
     * just before startActivity.
     */
    private Intent intent;

    /**
     * Passed as the first argument of getCommentTypeList. The sort_by_time button sets it to 2,
     * which is also the starting value, and sort_by_playnum sets it to 1.
     */
    private int sortType=2;
    /**
     * Holds Visitable items, but loadKoubeiList only ever adds ItemKoubeiMsg, which is what lets
     * the item click listener cast entries back to that type.
     */
    private List<Visitable> koubeiList=new ArrayList<>();
    /**
     * Filled in the same order as the image list handed to the banner, so a click position from
     * OnBannerClick indexes straight into this list.
     */
    private List<BannerData> bannerList=new ArrayList<>();

    /**
     * Clears before reloading because loadKoubeiList only appends. Without the clear, the new
     * records would follow the old ones.
     */
    @Subscribe
    public void onRefreshKoubeiEvent(RefreshKoubeiEvent event){
        koubeiList.clear();
        adapter.notifyDataSetChanged();
        loadKoubeiList();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the EventBus.getDefault() call in getLayoutId; both pass this.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        // The matching call with unregister is made in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return R.layout.fragment_index2;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    /**
     * The adapter is created before loadKoubeiList is called, because that call's success callback
     * calls adapter.notifyDataSetChanged.
     */
    private void setupViews(){
        ivToolbarLeft.setVisibility(View.GONE);
        tvToolbarTitle.setText("口碑");
        tvToolbarRight.setText("发口碑");


        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);

        banner.isAutoPlay(true);
        banner.setDelayTime(3500);

        banner.setIndicatorGravity(6);

        // Looks up the clicked entry in bannerList by position, so the list must match the images
        // currently shown.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerData bannerData=bannerList.get(position);
                // the banner type decides which page is opened
                switch (bannerData.getType()){
                    // A type other than 3 to 7 matches no case, and that click does nothing.
                    case 3:
                        intent=new Intent(activity,BrandDetailActivity.class);
                        intent.putExtra("brandId",bannerData.getBrandId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent=new Intent(activity,ProductDetailActivity.class);
                        // The product page receives the banner's tileId under the extra key
                        // "typeId".
                        intent.putExtra("typeId",bannerData.getTileId());
                        startActivity(intent);
                        break;
                    case 5:
                        intent=new Intent(activity,ArticleDetailActivity.class);
                        intent.putExtra("url",bannerData.getUrl());
                        startActivity(intent);
                        break;
                    case 6:
                        intent=new Intent(activity,RuzhuActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        intent=new Intent(activity,KoubeiDetailActivity.class);
                        intent.putExtra("commentId",bannerData.getCommentId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // The adapter reads from koubeiList, so every clear or add on that list in this class is
        // followed by notifyDataSetChanged.
        adapter=new MultiTypeAdapter(koubeiList,activity);
        layoutManager=new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        // Only clicks on root_view are handled. Its tag is unboxed to an int and used as the index
        // into koubeiList, whose entry supplies the commentId.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId()==R.id.root_view){
                    int position= (int) v.getTag();
                    ItemKoubeiMsg curItem=(ItemKoubeiMsg)koubeiList.get(position);
                    intent=new Intent(activity,KoubeiDetailActivity.class);
                    intent.putExtra("commentId",curItem.getId());
                    startActivity(intent);
                }
            }
        });


        // Both requests are enqueued independently, so either callback may run first; neither
        // depends on the other's data.
        loadKoubeiList();
        loadBanners();
    }

    /**
     * Fetches with sortType and the fixed arguments 1 and 100. The callback only appends records,
     * so callers that want to replace the feed must clear koubeiList first.
     */
    private void loadKoubeiList(){
        ApiClient.getMobileApi().getCommentTypeList(sortType,1,100).enqueue(new ApiCallback<ResultDto>(activity,null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // parseResult is called before the code check, but its return value is only used
                // when the code is 200.
                JSONObject jsonNode=JsonUtils.parseResult(response.body(),"commentTypeList");
                if (response.body().getCode()==200){
                    // Records sit under result.records. Each one is mapped as id to id, title to
                    // name, remarks to desc and comment_image to img.
                    JSONArray jsonArray=jsonNode.getJSONObject("result").getJSONArray("records");
                    int size=jsonArray.size();
                    for (int i=0;i<size;i++){
                        JSONObject curItem=jsonArray.getJSONObject(i);
                        ItemKoubeiMsg koubeiMsg=new ItemKoubeiMsg();
                        koubeiMsg.setId(curItem.getLong("id"));
                        koubeiMsg.setName(curItem.getString("title"));
                        koubeiMsg.setDesc(curItem.getString("remarks"));
                        koubeiMsg.setImg(curItem.getString("comment_image"));
                        koubeiList.add(koubeiMsg);
                    }
                    // A single notify after the loop redraws all appended rows at once.
                    adapter.notifyDataSetChanged();
                }else{
                    // For any code other than 200, the server's message is shown and the list is
                    // left unchanged.
                    ToastUtils.showCenterToast(activity,response.body().getMessage());
                }
            }
        });
    }

    /**
     * Bound to five views through the ViewBinding class, which calls this method from a debounced
     * click listener.
     */
    @OnClick({R.id.koubei_compare,R.id.koubei_paihang,R.id.tv_toolbar_right,R.id.sort_by_time,R.id.sort_by_playnum})
    void onClick(View view){
        switch (view.getId()){
            case R.id.koubei_compare:
                // Comparing and publishing (the toolbar's right action) require
                // LoginUtils.checkLogin to pass; the rank page opens without that check.
                if (LoginUtils.checkLogin(activity)){
                    intent=new Intent(activity,KoubeiCompareActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.koubei_paihang:
                intent=new Intent(activity,KoubeiRankActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_toolbar_right:
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, PublishKoubeiActivity.class);
                    startActivity(intent);
                }
                break;
            // Highlights this button, greys the other, sets sortType to 2 and reloads from an
            // empty list. Clicking the button that is already active still triggers a reload.
            case R.id.sort_by_time:
                sortByTime.setBackgroundResource(R.drawable.shape_tag_appcolor);
                sortByTime.setTextColor(getResources().getColor(R.color.appcolor));
                sortByPlayNum.setBackgroundResource(R.drawable.shape_tag_grey);
                sortByPlayNum.setTextColor(getResources().getColor(R.color.gray));
                sortType=2;
                koubeiList.clear();
                adapter.notifyDataSetChanged();
                loadKoubeiList();
                break;
            // Mirror of the sort_by_time case with the colours swapped and sortType set to 1.
            case R.id.sort_by_playnum:
                sortByPlayNum.setBackgroundResource(R.drawable.shape_tag_appcolor);
                sortByPlayNum.setTextColor(getResources().getColor(R.color.appcolor));
                sortByTime.setBackgroundResource(R.drawable.shape_tag_grey);
                sortByTime.setTextColor(getResources().getColor(R.color.gray));
                sortType=1;
                koubeiList.clear();
                adapter.notifyDataSetChanged();
                loadKoubeiList();
                break;
        }
    }


    /**
     * Requests banner data with the fixed argument 5. It rebuilds bannerList and, in parallel, the
     * list of image URLs the banner displays.
     */
    private void loadBanners(){
        ApiClient.getMobileApi().getBroadcastData(5).enqueue(new ApiCallback<ResultDto>(activity,null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject jsonNode= JsonUtils.parseResult(response.body(),"broadcastData");
                if (response.body().getCode()==200){
                    JSONArray list=jsonNode.getJSONArray("result");
                    int count=list.size();

                    List<String> bannerImages=new ArrayList<>();
                    // Cleared before refilling so that click positions always index into the
                    // latest data rather than an older copy.
                    bannerList.clear();
                    for (int i=0;i<count;i++){
                        JSONObject curItem=list.getJSONObject(i);
                        BannerData curBannerData=new BannerData();
                        curBannerData.setBrandId(curItem.getLong("brandId"));
                        curBannerData.setTileId(curItem.getLong("tileId"));
                        curBannerData.setCmsId(curItem.getLong("cmsId"));
                        curBannerData.setCommentId(curItem.getLong("commentId"));
                        curBannerData.setType(curItem.getInteger("type"));
                        curBannerData.setImgUrl(curItem.getString("image"));
                        curBannerData.setUrl(curItem.getString("url"));
                        bannerList.add(curBannerData);
                        // The same "image" value is stored in the BannerData and in bannerImages,
                        // which keeps the two lists aligned index by index.
                        bannerImages.add(curItem.getString("image"));
                    }
                    // The banner is unbound once the view is gone, e.g. the phone was turned.
                    if (banner==null){
                        return;
                    }
                    // setImages only stores the list; start is what makes the banner show it and
                    // begin auto-play.
                    banner.setImages(bannerImages);
                    banner.start();
                }else{
                    ToastUtils.showCenterToast(activity,response.body().getMessage());
                }
            }
        });
    }

}
