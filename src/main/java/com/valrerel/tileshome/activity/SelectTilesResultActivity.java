/*
 * Shows the first tile that matches the filter ids passed in by the caller, up to ten more matches
 * as recommendations, and a carousel of images for the first tile. initViews reads the filter
 * lists and an optional panorama url from the launching Intent, sets up the banner and the list,
 * and then calls loadTileList. loadTileList's success callback fills the detail fields and tileId,
 * and only then calls loadBannerImages, which needs that id. Clicks open product detail, the
 * panorama screen, or a full-screen view that reuses the fields from loadTileList and the image
 * urls from loadBannerImages.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemTuijianTiles;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * - 选择瓷砖
 */
public class SelectTilesResultActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tiles_name)
    TextView tilesName;

    @BindView(R.id.tiles_price)
    TextView tilesPrice;

    @BindView(R.id.choose_view)
    TextView chooseView;

    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.style)
    TextView style;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.full_screen_view)
    ImageView fullScreenView;
    @BindView(R.id.panorama_view)
    ImageView panoramaView;


    /**
     * One Intent field is reused by every click handler that starts another screen.
     */
    private Intent intent;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list, so loadTileList adds recommendation items here and then
     * calls notifyDataSetChanged.
     */
    private List<Visitable> visitables = new ArrayList<>();
    /**
     * Panorama url from the Intent. An empty value leaves the panorama icon at its layout
     * visibility, and the same value is passed to PanoramaActivity.
     */
    private String url = "";

    /**
     * Each list is replaced by the Intent's array in initViews. Only element 0 of purposeIds,
     * styleIds and colorIds reaches the tile-list request.
     */
    private ArrayList<String> purposeIds = new ArrayList<>();
    private ArrayList<String> styleIds = new ArrayList<>();
    private ArrayList<String> materialIds = new ArrayList<>();
    private ArrayList<String> colorIds = new ArrayList<>();
    private ArrayList<String> sizeIds = new ArrayList<>();

    /**
     * Id of the first returned tile, set in loadTileList. It is 0 until that succeeds, and it is
     * used by the detail click and by loadBannerImages.
     */
    private long tileId;
    /**
     * These descriptive fields come from the first tile and are joined into descStr when the
     * full-screen view is opened.
     */
    private String brandName;
    private String purpose;
    private String tileStyle;
    private String productColor;
    private String tileMaterial;

    private String productName;
    /**
     * Holds the price with a leading "¥", so the same text appears here and on the full-screen
     * screen.
     */
    private String productPrice;

    /**
     * Filled by loadBannerImages, then shown by the banner and passed to the full-screen activity
     * as "imgList".
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttiles_result;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("铺贴助手");
        // The content stays hidden until loadTileList receives at least one item, so an empty
        // result leaves only the toolbar and a toast.
        rootView.setVisibility(View.GONE);

        // The "" default means a missing key is treated the same as no panorama.
        url = getIntent().getExtras().getString("url","");
        if (!url.equals("")){
            panoramaView.setVisibility(View.VISIBLE);
        }
        purposeIds = getIntent().getStringArrayListExtra("purposeIds");
        styleIds = getIntent().getStringArrayListExtra("styleIds");
        materialIds = getIntent().getStringArrayListExtra("materialIds");

        sizeIds = getIntent().getStringArrayListExtra("sizeIds");
        colorIds = getIntent().getStringArrayListExtra("colorIds");


        /**
         * 轮播图片
         */
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);

        // The adapter must exist before loadTileList runs, because the callback notifies it.
        adapter = new MultiTypeAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only taps on the item's detail view react. The tag holds the adapter position,
                // which indexes visitables, and the cast holds because loadTileList adds only
                // ItemTuijianTiles.
                if (view.getId() == R.id.detail) {
                    int position = (int) view.getTag();
                    ItemTuijianTiles visitable = (ItemTuijianTiles) visitables.get(position);

                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("typeId",visitable.getId());
                    startActivity(intent);

                }
            }
        });


        loadTileList();
    }

    /**
     * choose_view closes this screen so the user returns to the previous choice. The other ids
     * open detail, full screen or panorama.
     */
    @OnClick({R.id.choose_view,R.id.detail_view,R.id.full_screen_view, R.id.panorama_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_view:
                finish();
                break;
            case R.id.detail_view:
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("typeId",tileId);
                startActivity(intent);
                break;
            case R.id.full_screen_view:
                // Fields not yet set by loadTileList appear as "null" in this text, through string
                // concatenation.
                String descStr = "品牌: " + brandName
                        + ", 用途: " + purpose
                        + ", 风格: " + tileStyle
                        + ", 色系: " + productColor
                        + ", 材质: " + tileMaterial;
                intent = new Intent(context, SelectTilesResultFullScreenActivity.class);
                intent.putExtra("descStr",descStr);
                intent.putExtra("name",productName);
                intent.putExtra("imgList",imageUrls);
                intent.putExtra("price",productPrice);
                startActivity(intent);
                break;
            case R.id.panorama_view:
                //全景图
                PanoramaActivity.start(context,url, "全景图");
                break;
        }
    }

    private void loadBannerImages(){
        // Requests the images for tileId, so this must run after loadTileList has set it.
        Call<ResultDto> call = ApiClient.getMobileApi().getTileBroadcast(tileId);
        call.enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject tileBroadcast = JsonUtils.parseResult(response.body(), "TileBroadcast");
                if (response.body().getCode() == 200) {

                    // The full-screen button is shown only when this request returns code 200.
                    fullScreenView.setVisibility(View.VISIBLE);

                    JSONArray item = tileBroadcast.getJSONArray("result");
                    int size = item.size();
                    for (int i=0; i< size;i++){
                        JSONObject jsonNode = item.getJSONObject(i);
                        // Only entries of type 1 are kept. For example, a result with types 1, 2,
                        // 1 adds two urls in their original order.
                        if (jsonNode.getInteger("type") == 1){
                            imageUrls.add(jsonNode.getString("image"));
                        }
                    }

                    //设置图片集合
                    banner.setImages(imageUrls);
                    banner.start();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadTileList() {
        // Element 0 of each id list is parsed as a long. The middle two filters are sent as null.
        Call<ResultDto> call = ApiClient.getMobileApi().getTileList(Long.parseLong(purposeIds.get(0)), Long.parseLong(styleIds.get(0)), null, null, Long.parseLong(colorIds.get(0)));
        call.enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject tileList = JsonUtils.parseResult(response.body(), "tileList");
                if (response.body().getCode() == 200) {
                    JSONObject object = tileList.getJSONObject("result");

                    JSONArray item = object.getJSONArray("item");
                    //没有数据的时候走这里
                    if (item.size() == 0){
                        ToastUtils.showCenterToast(context, object.getString("message"));
                        return;
                    }

                    rootView.setVisibility(View.VISIBLE);

                    // The first item becomes the main tile and fills the header. Items after it
                    // become recommendations.
                    JSONObject jsonNode = item.getJSONObject(0);

                    tileId = jsonNode.getLong("id");
                    brandName = jsonNode.getString("brandName");
                    purpose = jsonNode.getString("tilePurpose");
                    tileStyle = jsonNode.getString("tileStyle");
                    productColor = jsonNode.getString("productColor");
                    tileMaterial = jsonNode.getString("tileMaterial");
                    productName = jsonNode.getString("productName");
                    productPrice = "¥" + jsonNode.getString("productPrice");

                    brand.setText(brandName);
                    use.setText(purpose);
                    style.setText(tileStyle);
                    color.setText(productColor);
                    material.setText(tileMaterial);
                    tilesName.setText(productName);
                    tilesPrice.setText(productPrice);

                    //第一个之后最多取 10 个作为推荐
                    int size = item.size();
                    // Capping size at 11 and starting at index 1 yields at most ten items. For
                    // example, 15 results give indices 1 to 10, and 4 results give three.
                    if (size > 11) size = 11;
                    for (int i=1; i<size;i++){

                        JSONObject data = item.getJSONObject(i);
                        ItemTuijianTiles visitable = new ItemTuijianTiles();
                        visitable.setId(data.getLong("id"));
                        visitable.setName(data.getString("productName"));
                        visitable.setGuige("");
                        visitable.setImg(data.getString("image"));
                        visitable.setPrice(data.getString("productPrice"));
                        visitables.add(visitable);
                    }
                    adapter.notifyDataSetChanged();

                    // Called here so the banner request uses the tileId just read from the first
                    // item.
                    loadBannerImages();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
