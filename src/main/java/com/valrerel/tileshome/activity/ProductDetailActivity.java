/*
 * Shows the detail page for one tile product, whose id arrives in the "typeId" intent extra.
 * initView reads that id and calls loadProductDetail. When that request succeeds it builds
 * tileInfo and calls setupProductViews, which sets up the banner and four lists and then starts
 * the requests for banner images, comments, specs, dealers, brand services and recommended tiles.
 * Those later requests run only after tileInfo exists because several of them need its brand or
 * series id. Each list adapter shares a field list that a request callback fills before notifying
 * the adapter. Both popups dim the window while open and restore full opacity when dismissed.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemDealer;
import com.valrerel.tileshome.model.ItemKoubei;
import com.valrerel.tileshome.model.ItemProductDetailGuige;
import com.valrerel.tileshome.model.ItemSelectTilesType;
import com.valrerel.tileshome.model.ItemService;
import com.valrerel.tileshome.model.ItemTuijianTiles;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.MapNavigator;
import com.valrerel.tileshome.util.NumberFormatter;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.valrerel.tileshome.view.ServicePopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */

public class ProductDetailActivity extends BaseActivity {

    /**
     * Set to the fixed page title in initView; it also serves as the anchor view for the map
     * chooser popup.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * Shown only when the detail response carries a non-blank productImage; a click opens
     * PanoramaActivity with productImageUrl.
     */
    @BindView(R.id.panorama_view)
    ImageView panoramaView;	//全景图
    /**
     * Made visible only after the banner image request returns code 200.
     */
    @BindView(R.id.full_screen_view)
    ImageView fullScreenView;	//全屏幕看图
    /**
     * Its icon mirrors isCollected: collect_img when collected, uncollect_img otherwise.
     */
    @BindView(R.id.collect_imgview)
    ImageView collectImgView;//收藏图标
    @BindView(R.id.product_name)
    TextView productName; //商品名称
    @BindView(R.id.product_price)
    TextView productPrice; //商品价格

    @BindView(R.id.brand)
    TextView brand; //品牌
    @BindView(R.id.use)
    TextView use; //用途
    @BindView(R.id.style)
    TextView style; //风格
    @BindView(R.id.material)
    TextView material; //材质
    @BindView(R.id.color)
    TextView color; //色系

    /**
     * Configured in setupProductViews and started only once loadBannerImages has set its images.
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Spec tab header; a click runs the guige_view case in onClick to show recyclerView1.
     */
    @BindView(R.id.guige_view)
    LinearLayout guigeView;
    /**
     * Dealer tab header; a click runs the dealer_view case in onClick to show recyclerView3.
     */
    @BindView(R.id.dealer_view)
    LinearLayout dealerView;
    /**
     * Visible only while the spec tab is selected, the opposite of dealerIndicator.
     */
    @BindView(R.id.guige_indicator)
    View guigeIndicator;
    @BindView(R.id.dealer_indicator)
    View dealerIndicator;
    @BindView(R.id.guige_text)
    TextView guigeText;
    @BindView(R.id.dealer_text)
    TextView dealerText;


    /**
     * Only one of recyclerView1 and recyclerView3 is visible at a time, switched by the tab
     * headers.
     */
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1; //规格recyclerView
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2; //口碑recyclerView
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView3; //经销商recyclerView
    @BindView(R.id.recycler_view4)
    RecyclerView recyclerView4; //推荐瓷砖

    /**
     * Filled with the server's total comment count, not the number of records loaded.
     */
    @BindView(R.id.total_comment_num)
    TextView totalCommentNum; //评论数量

    /**
     * Hidden when the brand service request yields no service names.
     */
    @BindView(R.id.service_view)
    View serviceView;
    @BindView(R.id.service_flow_layout)
    TagFlowLayout serviceFlowLayout;

    /**
     * Each adapter wraps one of the Visitable lists below by reference, so callbacks add to the
     * list and then call notifyDataSetChanged instead of creating a new adapter.
     */
    private MultiTypeAdapter guigeAdapter;
    private MultiTypeAdapter koubeiAdapter;
    private MultiTypeAdapter dealerAdapter;
    private MultiTypeAdapter recommendAdapter;
    private LinearLayoutManager guigeLayoutManager;
    private LinearLayoutManager koubeiLayoutManager;
    private LinearLayoutManager dealerLayoutManager;
    private LinearLayoutManager recommendLayoutManager;

    /**
     * Zero means no id arrived, and loadProductDetail stops with a toast before any request is
     * made.
     */
    private long tileId;
    /**
     * Null until the detail request succeeds; click handlers that read it return early while it is
     * null.
     */
    private ItemSelectTilesType tileInfo;
    /**
     * Set on each dealer row click before the map chooser opens; the chooser reads its address as
     * the navigation destination name.
     */
    ItemDealer selectedDealer;
    /**
     * Written by the tab headers: 0 while specs are shown, 1 while dealers are shown.
     */
    private int selectedTab; //0-规格列表，1-经销商列表
    /**
     * Seeded from the detail response's isCollect and flipped only after the add or cancel request
     * returns code 200.
     */
    private boolean isCollected; //商品是否已收藏

    /**
     * One field reused for every screen this page launches; each launch builds a new Intent before
     * filling its extras.
     */
    private Intent intent;
    private String productImageUrl;
    /**
     * Null until brand services load successfully; the service_details click does nothing until
     * then.
     */
    private ServicePopupWindow servicePopup; //品牌服务浮层
    /**
     * Filled by loadBrandServices and shared by the tag flow layout, which shows only names, and
     * by the service popup adapter.
     */
    private List<Visitable> services = new ArrayList<>();
    private List<Visitable> guigeItems = new ArrayList<>();
    private List<Visitable> dealers = new ArrayList<>();
    private List<Visitable> koubeiItems = new ArrayList<>();
    private List<Visitable> recommendTiles = new ArrayList<>();
    /**
     * Holds only banner entries of type 1 and is passed as "imgList" to the full-screen viewer.
     */
    ArrayList<String> bannerImages = new ArrayList<>();
    private View.OnClickListener serviceItemClickListener; //服务浮层点击事件
    private ActionPopupWindow mapPopup; //地图选取弹窗
    /**
     * Options for the map chooser; a row's index here is read back from the clicked view's tag.
     */
    private List<Visitable> mapOptions = new ArrayList<>();
    private View.OnClickListener mapItemClickListener; //地图选取弹窗点击事件
    //经销商的坐标位置
    private double destLatitude = 39.9037448095;
    /**
     * These fixed defaults are overwritten with the selected dealer's coordinates before the map
     * chooser is shown.
     */
    private double destLongitude = 116.3980007172;

    /**
     * Layout that BaseActivity inflates for this page.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    /**
     * Reads the tile id and starts the chain of requests; the rest of the page stays unfilled
     * until the detail response arrives.
     */
    @Override
    protected void initView() {
        mTvToolbarTitle.setText("瓷砖详情");
        // A missing "typeId" extra yields 0, which loadProductDetail rejects.
        tileId = getIntent().getLongExtra("typeId", 0);
        loadProductDetail();
    }

    /**
     * Precondition: tileInfo is non-null; it is called only from the success path of
     * loadProductDetail. It binds the product fields, wires the four lists with their click
     * handlers, then starts the dependent loads.
     */
    private void setupProductViews() {

        productName.setText(tileInfo.getName());
        productImageUrl = tileInfo.getProductImage();
        // Whitespace counts as empty, so "  " trims to "" and hides the panorama entry.
        if (productImageUrl == null || productImageUrl.trim().equals("")) {
            panoramaView.setVisibility(View.GONE);//如果没有全景图，就隐藏全景图View
        } else {
            panoramaView.setVisibility(View.VISIBLE);
        }
        productPrice.setText(tileInfo.getPrice());

        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Waits 3500 ms between automatic page turns.
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);
        // The banner starts only in this request's callback, once its image list is set.
        loadBannerImages();

        guigeAdapter = new MultiTypeAdapter(guigeItems, context);
        guigeLayoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(guigeLayoutManager);
        recyclerView1.setAdapter(guigeAdapter);
        // The view id tells which button inside a spec row was tapped; only ask_price acts.
        guigeAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.add_compare:
                        break;
                    case R.id.ask_price: //询价

                        // The inquiry screen opens only when checkLogin returns true.
                        if (LoginUtils.checkLogin(context) == false) {
                            return;
                        }

                        // Passes the same extras as the page-level ask_price button, including the
                        // display-formatted price string.
                        intent = new Intent(context, AskPriceActivity.class);
                        intent.putExtra("tileId", tileId);
                        intent.putExtra("tileImg", tileInfo.getImg());
                        intent.putExtra("tilePrice", tileInfo.getPrice());
                        intent.putExtra("tileName", tileInfo.getName());
                        startActivity(intent);
                        break;
                }
            }
        });

        koubeiAdapter = new MultiTypeAdapter(koubeiItems, context);
        koubeiLayoutManager = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(koubeiLayoutManager);
        recyclerView2.setAdapter(koubeiAdapter);

        dealerAdapter = new MultiTypeAdapter(dealers, context);
        dealerLayoutManager = new LinearLayoutManager(context);
        recyclerView3.setLayoutManager(dealerLayoutManager);
        recyclerView3.setAdapter(dealerAdapter);
        // The dealer row handler reads the tapped row from the view's tag, then acts on either the
        // navigation button or the call button.
        dealerAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as the row's index into dealers.
                int itemPos = (int) v.getTag();
                selectedDealer = (ItemDealer) dealers.get(itemPos);
                switch (v.getId()) {
                    case R.id.ask_price: //选择地图导航到经销商
                        // Coordinates of 0,0 mean unknown, because loadDealers stores 0 for
                        // missing or unparsable latitude and longitude.
                        if (selectedDealer.getLatitude() == 0 && selectedDealer.getLongitude() == 0) {
                            ToastUtils.showToast(context, "暂无商家具体经纬度信息");
                        } else {
                            destLatitude = selectedDealer.getLatitude();
                            destLongitude = selectedDealer.getLongitude();
                            // Dims the window to 40% opacity; the map popup's dismiss listener
                            // restores 1.0.
                            setWindowAlpha(0.4f);
                            // The toolbar title only supplies the window to attach to, and
                            // Gravity.BOTTOM places the chooser at the screen bottom.
                            mapPopup.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                        }

                        break;
                    case R.id.call_btn: //打电话
                        LoginUtils.callPhone(context, selectedDealer.getPhone());
                        break;

                }
            }
        });

        recommendAdapter = new MultiTypeAdapter(recommendTiles, context);
        recommendLayoutManager = new LinearLayoutManager(context);
        recyclerView4.setLayoutManager(recommendLayoutManager);
        recyclerView4.setAdapter(recommendAdapter);
        recommendAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the detail button acts; it opens another instance of this page for that
                // tile, using the same "typeId" key that initView reads.
                if (v.getId() == R.id.detail) {
                    int itemPos = (int) v.getTag();
                    ItemTuijianTiles item = (ItemTuijianTiles) recommendTiles.get(itemPos);
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("typeId", item.getId());
                    startActivity(intent);
                }
            }
        });

        // Every load below reads tileInfo for its brand id, series id or colour, so they must run
        // after it is built.
        showAttributesAndComments();
        loadSpecs(); //规格列表
        loadDealers(); //经销商列表
        loadBrandServices(); //品牌服务
        loadRecommendTiles(); //推荐瓷砖列表
        // Builds mapPopup, which the dealer navigation click needs; before this call it is null.
        initMapPopup();
    }

    /**
     * Collects the service names into plain strings for TagFlowLayout; an empty list hides the
     * whole service section instead of showing an empty row.
     */
    private void setupServiceFlow() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < services.size(); i++) {
            ItemService item = (ItemService) services.get(i);
            list.add(item.getName());
        }

        if (list.isEmpty()) {
            serviceView.setVisibility(View.GONE);
        } else {
            serviceFlowLayout.setAdapter(new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = new TextView(context);
                    tv.setText(s);
                    // getDimensionPixelSize returns pixels, so the unit is set to COMPLEX_UNIT_PX
                    // to avoid scaling the size a second time.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                    int tagMargin = getResources().getDimensionPixelSize(R.dimen.dp_2);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMarginStart(tagMargin);
                    tv.setLayoutParams(layoutParams);

                    // Puts the star drawable to the left of each service name at its intrinsic
                    // size.
                    tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.sevice_star), null, null, null);
                    return tv;
                }
            });
        }//end list.isEmpty()
    }

    /**
     * Binds five attribute fields from tileInfo at once, then requests comments and appends each
     * record to koubeiItems for the comment list.
     */
    private void showAttributesAndComments() {
        brand.setText(tileInfo.getBrandName());
        use.setText(tileInfo.getTilePurpose());
        style.setText(tileInfo.getTileStyle());
        color.setText(tileInfo.getProductColor());
        material.setText(tileInfo.getTileMaterial());

        ApiClient.getMobileApi().getTileComments(tileId, 1, 2).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "tileCommentList");

                // JsonUtils.parseResult runs before this check, and json is read only when the
                // code is 200.
                if (resultDto.getCode() == 200) {
                    JSONObject result = json.getJSONObject("result");
                    int total = result.getInteger("total");
                    // A total of 15 shows as "共15条评论", even though fewer records may be listed
                    // below.
                    totalCommentNum.setText("共" + total + "条评论");
                    JSONArray jsonArray = result.getJSONArray("records");
                    int count = jsonArray.size();
                    for (int i = 0; i < count; i++) {

                        JSONObject node = jsonArray.getJSONObject(i);
                        ItemKoubei item = new ItemKoubei();
                        item.setId(node.getLong("id"));
                        item.setTileId(node.getLong("tile_id"));
                        item.setUserName(node.getString("member_name"));
                        item.setHeadImg(node.getString("member_logo"));
                        // Name and colour are joined with no separator, so "A" and "white" give
                        // "Awhite".
                        item.setProductColor(node.getString("tile_name") + node.getString("tile_color"));
                        item.setGeneralScore(node.getString("score"));
                        // Appends the per-square-metre unit, so "80" becomes "80元/m²".
                        item.setPrice(node.getString("pay_price") + "元/m²");
                        item.setAddress(node.getString("address"));
                        item.setGoodComment(node.getString("most_satisfy"));
                        item.setBadComment(node.getString("most_no_satisfy"));
                        item.setTime(node.getString("pay_time"));
                        item.setCommentImg(node.getString("comment_image"));
                        koubeiItems.add(item);
                    }

                    koubeiAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * One handler for the page-level buttons. Collect, compare and ask_price first require login,
     * and the handlers that use tileInfo return early while it is null.
     */
    @OnClick({R.id.ask_price, R.id.guige_view, R.id.dealer_view,
            R.id.full_screen_view, R.id.collect_btn, R.id.compare_btn, R.id.parameter_view, R.id.panorama_view,
            R.id.service_details
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_btn:
                if (LoginUtils.checkLogin(context) == false) {
                    return;
                }

                // Chooses the request from the current state; the icon and flag change only when
                // the server confirms.
                if (isCollected) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.compare_btn:

                if (LoginUtils.checkLogin(context) == false) {
                    return;
                }

                intent = new Intent(context, KoubeiCompareActivity.class);
                startActivity(intent);
                break;
            case R.id.ask_price:

                if (LoginUtils.checkLogin(context) == false) {
                    return;
                }
                // Guards against a tap made before the detail response has built tileInfo.
                if (tileInfo == null) {
                    return;
                }

                intent = new Intent(context, AskPriceActivity.class);
                intent.putExtra("tileId", tileId);
                intent.putExtra("tileImg", tileInfo.getImg());
                intent.putExtra("tilePrice", tileInfo.getPrice());
                intent.putExtra("tileName", tileInfo.getName());
                startActivity(intent);
                break;
            case R.id.guige_view:
                // The selected tab gets the visible indicator and sp_14 text, the other gets
                // sp_12, and only its list is shown.
                selectedTab = 0;
                guigeIndicator.setVisibility(View.VISIBLE);
                dealerIndicator.setVisibility(View.GONE);
                guigeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                dealerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView3.setVisibility(View.GONE);
                break;
            case R.id.dealer_view:
                selectedTab = 1;
                guigeIndicator.setVisibility(View.GONE);
                dealerIndicator.setVisibility(View.VISIBLE);
                guigeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
                dealerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                recyclerView1.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);
                break;
            case R.id.full_screen_view: //全屏幕看图

                if (tileInfo == null) {
                    return;
                }

                // Builds a single description line such as "品牌: X, 用途: Y, 风格: Z, 色系: W, 材质: V" for
                // the full-screen viewer.
                StringBuffer buffer = new StringBuffer();
                buffer.append("品牌: ")
                        .append(tileInfo.getBrandName())
                        .append(", ")
                        .append("用途: ")
                        .append(tileInfo.getTilePurpose())
                        .append(", ")
                        .append("风格: ")
                        .append(tileInfo.getTileStyle())
                        .append(", ")
                        .append("色系: ")
                        .append(tileInfo.getProductColor())
                        .append(", ")
                        .append("材质: ")
                        .append(tileInfo.getTileMaterial());
                intent = new Intent(context, SelectTilesResultFullScreenActivity.class);
                intent.putExtra("descStr", buffer.toString());
                intent.putExtra("name", tileInfo.getName());
                intent.putExtra("bannerStr", tileInfo.getBigImage());
                // Sends whatever banner images have loaded so far, which is empty if the banner
                // request has not succeeded.
                intent.putStringArrayListExtra("imgList", bannerImages);
                intent.putExtra("price", tileInfo.getPrice());
                startActivity(intent);
                break;
            case R.id.panorama_view: //全景图
                // Passes the URL stored by setupProductViews; the entry is hidden when that URL is
                // blank.
                PanoramaActivity.start(context, productImageUrl, "全景图");
                break;
            case R.id.parameter_view: //参数

                if (tileInfo == null) {
                    return;
                }

                intent = new Intent(context, ProductParametersActivity.class);
                intent.putExtra("productInfo", tileInfo);
                startActivity(intent);
                break;
            case R.id.service_details: //品牌服务详情
                // Brand services have not loaded yet, so there is no popup to show.
                if (servicePopup == null) {
                    return;
                }
                setWindowAlpha(0.4f);
                // Centres the service popup over the window, with banner used only as the anchor.
                servicePopup.showAtLocation(banner, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Fetches the tile, sets the collect state, builds tileInfo from the "tileInfo" node and hands
     * off to setupProductViews.
     */
    private void loadProductDetail() {

        if (tileId == 0) {
            ToastUtils.showToast(context, "产品id为0");
            return;
        }

        ApiClient.getMobileApi().getTileDetails(tileId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "tileDetails");
                if (resultDto.getCode() == 200) {
                    JSONObject jsonNode = json.getJSONObject("result");
                    // The collect state is applied before the tileInfo node is checked, so the
                    // icon is set even when that node is absent.
                    isCollected = jsonNode.getBoolean("isCollect");
                    collectImgView.setImageResource(isCollected ? R.drawable.collect_img : R.drawable.uncollect_img);

                    JSONObject node = jsonNode.getJSONObject("tileInfo");
                    // With no tileInfo node the method stops, and no other section of the page is
                    // loaded.
                    if (node == null) {
                        return;
                    }

                    tileInfo = new ItemSelectTilesType();
                    tileInfo.setBigImage(node.getString("bigImage"));
                    tileInfo.setId(node.getLong("id"));
                    tileInfo.setBrandId(node.getLong("brandId"));
                    tileInfo.setSeriesId(node.getLong("seriesId"));
                    tileInfo.setName(node.getString("productName"));
                    // Stores a display string, so a price of "120" becomes "指导价: ¥ 120", and later
                    // screens receive this formatted text.
                    tileInfo.setPrice("指导价: ¥ " + node.getString("productPrice"));
                    tileInfo.setProductColor("" + node.getString("productColor"));
                    tileInfo.setImg(node.getString("image"));
                    tileInfo.setBigImage(node.getString("bigImage"));
                    tileInfo.setBrandName(node.getString("brandName"));
                    tileInfo.setMaterialName(node.getString("materialName"));
                    tileInfo.setSeriesName(node.getString("seriesName"));
                    tileInfo.setTileModel(node.getString("tileModel"));
                    tileInfo.setPlaceOfOrigin(node.getString("placeOfOrigin"));
                    tileInfo.setTileMaterial(node.getString("tileMaterial"));
                    tileInfo.setThickness(node.getString("thickness"));
                    tileInfo.setWeight(node.getString("weight"));
                    tileInfo.setProductImage(node.getString("productImage"));
                    tileInfo.setTileStyle(node.getString("tileStyle"));
                    tileInfo.setTilePurpose(node.getString("tilePurpose"));

                    // Runs only after tileInfo is fully populated.
                    setupProductViews();
                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the carousel entries, keeps only those of type 1, and starts the banner with them.
     */
    private void loadBannerImages() {

        ApiClient.getMobileApi().getTileBroadcast(tileId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "TileBroadcast");
                if (resultDto.getCode() == 200) {
                    // The full-screen icon appears on any successful response, even one with no
                    // image entries.
                    fullScreenView.setVisibility(View.VISIBLE);//请求成功时显示全屏图标

                    JSONArray jsonArray = json.getJSONArray("result");
                    int count = jsonArray.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject node = jsonArray.getJSONObject(i);

                        //type=1时是图片
                        if (node.getInteger("type") == 1) {
                            bannerImages.add(node.getString("image"));
                        }
                    }
                    // setImages must come before start so the banner begins with the collected
                    // list.
                    banner.setImages(bannerImages);
                    banner.start();

                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server to add the tile to the user's collection and updates the flag and icon only
     * on code 200.
     */
    private void addCollect() {

        ApiClient.getMobileApi().addCollect(tileId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JsonUtils.parseResult(resultDto, "addCollect");
                if (resultDto.getCode() == 200) {
                    ToastUtils.showToast(context, "收藏成功");
                    isCollected = true;
                    collectImgView.setImageResource(R.drawable.collect_img);
                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Reverse of addCollect: clears the flag and icon only after the server returns code 200.
     */
    private void cancelCollect() {
        ApiClient.getMobileApi().cancelCollect(tileId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JsonUtils.parseResult(resultDto, "cancelCollect");
                if (resultDto.getCode() == 200) {
                    ToastUtils.showToast(context, "取消收藏成功");
                    isCollected = false;
                    collectImgView.setImageResource(R.drawable.uncollect_img);
                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * 根据品牌和当前位置获取经销商列表
     */
    private void loadDealers() {

        // The saved location is read as strings and defaults to empty when absent, while the city
        // falls back to a fixed name.
        String lat = SpUtils.getString(context, "sp_user_info", "key_location_latitude", "");
        String lng = SpUtils.getString(context, "sp_user_info", "key_location_longitude", "");
        String city = SpUtils.getString(context, "sp_user_info", "key_location_city", "杭州市");

        // The brand id is sent as a string, and the query is sent in the order city, longitude,
        // latitude.
        ApiClient.getMobileApi().getShopsByBrand(
                String.valueOf(tileInfo.getBrandId()), city, lng, lat).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "byBrandToShop");
                if (resultDto.getCode() == 200) {
                    JSONArray jsonArray = json.getJSONArray("result");
                    int len = jsonArray.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject node = jsonArray.getJSONObject(i);
                        ItemDealer item = new ItemDealer();
                        item.setId(node.getLong("id"));
                        item.setAddress(node.getString("address"));
                        // The distance becomes a label, so "1.5" shows as "距离 1.5km".
                        item.setDistance("距离 " + node.getString("distance") + "km");
                        item.setName(node.getString("shopName"));
                        item.setPhone(node.getString("mobile"));
                        item.setCity(node.getString("city"));
                        // A missing coordinate becomes "0" and an unparsable one is stored as 0,
                        // which the dealer click reads as no location.
                        String latitude = node.getString("latitude") == null ? "0" : node.getString("latitude");
                        String longitude = node.getString("longitude") == null ? "0" : node.getString("longitude");
                        try {
                            item.setLatitude(Double.parseDouble(latitude));
                        } catch (NumberFormatException e) {
                            item.setLatitude(0);
                        }
                        try {
                            item.setLongitude(Double.parseDouble(longitude));
                        } catch (NumberFormatException e) {
                            item.setLongitude(0);
                        }

                        dealers.add(item);
                    }

                    dealerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Loads the spec list. Each row takes its colour from tileInfo, its price from salePrice, and
     * its id and size from the first entry of its norms array.
     */
    private void loadSpecs() {

        ApiClient.getMobileApi().getProductNorms(String.valueOf(tileId)).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "byProductToNorms");
                if (resultDto.getCode() == 200) {

                    JSONArray jsonArray = json.getJSONArray("result");
                    int len = jsonArray.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject node = jsonArray.getJSONObject(i);
                        ItemProductDetailGuige item = new ItemProductDetailGuige();
                        item.setColor(tileInfo.getProductColor());
                        // salePrice is formatted by NumberFormatter.formatTwoDecimals and prefixed
                        // with "¥ ".
                        item.setPrice("¥ " + NumberFormatter.formatTwoDecimals(node.getBigDecimal("salePrice")));

                        JSONArray arr = node.getJSONArray("norms");
                        // When norms is absent, the row keeps no id or size but is still added.
                        if (arr != null) {
                            JSONObject n = arr.getJSONObject(0);

                            item.setId(n.getLong("id"));
                            item.setSize(n.getString("normalValue"));

                        }
                        guigeItems.add(item);
                    }

                    guigeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Lists tiles from the same series as this one, and a tap opens each one in a new detail page.
     */
    private void loadRecommendTiles() {

        ApiClient.getMobileApi().getTilesBySeries(tileInfo.getSeriesId()).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "bySeriesId");
                if (resultDto.getCode() == 200) {
                    JSONArray jsonArray = json.getJSONArray("result");
                    int len = jsonArray.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject node = jsonArray.getJSONObject(i);
                        ItemTuijianTiles item = new ItemTuijianTiles();
                        item.setId(node.getLong("id"));
                        item.setName(node.getString("productName"));
                        item.setImg(node.getString("image"));
                        item.setPrice(node.getString("productPrice"));
                        recommendTiles.add(item);
                    }

                    recommendAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Loads the brand's services, then builds both the name tags and the detail popup from the
     * same list, so the popup exists only after this succeeds.
     */
    private void loadBrandServices() {

        ApiClient.getMobileApi().getBrandService(tileInfo.getBrandId()).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {

                ResultDto resultDto = response.body();
                JSONObject json = JsonUtils.parseResult(resultDto, "brandService");
                if (resultDto.getCode() == 200) {
                    JSONArray jsonArray = json.getJSONArray("result");
                    int len = jsonArray.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject node = jsonArray.getJSONObject(i);
                        ItemService item = new ItemService();
                        item.setImg(node.getString("image"));
                        item.setName(node.getString("serviceName"));
                        item.setDetails(node.getString("content"));
                        services.add(item);
                    }

                    setupServiceFlow();
                    initServicePopup();
                } else {
                    ToastUtils.showCenterToast(context, resultDto.getMessage());
                }
            }
        });
    }

    /**
     * Builds the service popup with width taken from dp_300 and content height, backed by a new
     * adapter over services.
     */
    private void initServicePopup() {

        MultiTypeAdapter adapter = new MultiTypeAdapter(services, this);
        adapter.setClickListener(serviceItemClickListener);
        servicePopup = new ServicePopupWindow(this, adapter, getResources().getDimensionPixelSize(R.dimen.dp_300), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        servicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming applied when the popup was shown.
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the opacity of the whole activity window; popups pass 0.4 when shown and their
     * dismiss listeners pass 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the three map options with ids 1 to 3 and the chooser popup around them. A row tap
     * launches the matching map app toward the selected dealer, or shows a toast if that app is
     * not installed.
     */
    private void initMapPopup() {

        PopBean item1 = new PopBean();
        item1.setId(1);
        item1.setItemName("百度地图");

        PopBean item2 = new PopBean();
        item2.setId(2);
        item2.setItemName("高德地图");

        PopBean item3 = new PopBean();
        item3.setId(3);
        item3.setItemName("腾讯地图");

        mapOptions.add(item1);
        mapOptions.add(item2);
        mapOptions.add(item3);

        mapItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is read as the row index into mapOptions.
                int pos = (int) v.getTag();
                PopBean item = (PopBean) mapOptions.get(pos);

                // Only taps on a row's root view start navigation.
                if (v.getId() == R.id.root_view) {

                    // Ids 1 and 2 choose the first two apps, and any other id, here only 3, falls
                    // to the third.
                    if (item.getId() == 1) {


                        if (MapNavigator.isBaiduInstalled()) {
                            // The origin is passed as 0,0 with an empty name, and the destination
                            // is the dealer's stored coordinates and address.
                            MapNavigator.openBaiduMap(context, 0d, 0d, "",
                                    destLatitude, destLongitude, selectedDealer.getAddress());
                        } else {
                            ToastUtils.showToast(context, "尚未安装百度地图");
                        }
                    } else if (item.getId() == 2) {

                        if (MapNavigator.isGaodeInstalled()) {
                            MapNavigator.openGaodeMap(context, 0d, 0d, "",
                                    destLatitude, destLongitude, selectedDealer.getAddress());
                        } else {
                            ToastUtils.showToast(context, "尚未安装高德地图");
                        }
                    } else {

                        if (MapNavigator.isTencentInstalled()) {
                            MapNavigator.openTencentMap(context, 0d, 0d, "",
                                    destLatitude, destLongitude, selectedDealer.getAddress());
                        } else {
                            ToastUtils.showToast(context, "尚未安装腾讯地图");
                        }
                    }
                    // The chooser closes after any choice, including the not-installed case, which
                    // also restores window opacity through the dismiss listener.
                    mapPopup.dismiss();
                }
            }
        };

        MultiTypeAdapter adapter = new MultiTypeAdapter(mapOptions, this);
        adapter.setClickListener(mapItemClickListener);

        // Spans the full screen width with content height, matching the bottom placement used when
        // it is shown.
        mapPopup = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mapPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }
}
