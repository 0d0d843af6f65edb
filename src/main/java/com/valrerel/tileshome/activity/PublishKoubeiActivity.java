/*
 * Runs a two-step form for publishing a tile review: step one collects the tile, its use, price,
 * purchase time, region, shop and colour, and step two collects a title, good and bad points, an
 * optional reason, five rated aspects and one picture. The step field, driven by the two step tabs
 * and the commit button, decides whether a press validates step one or submits. Child activities
 * and an EventBus event fill in the tile, date and city. A popup starts a gallery or camera pick,
 * whose image is cropped, compressed and uploaded, and the returned path must exist before the
 * review can be submitted.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.IdNameBean;
import com.valrerel.tileshome.event.RefreshKoubeiEvent;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BitmapUtils;
import com.valrerel.tileshome.util.ImageUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.valrerel.tileshome.view.ClearEditText;
import com.valrerel.tileshome.view.StarBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class PublishKoubeiActivity extends BaseActivity {

    /**
     * Request codes for the camera, gallery and crop flow in onActivityResult; they are distinct
     * from 500 and 501, which the date and city pickers use.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_GALLERY = 101;
    public static final int REQUEST_CROP = 102;

    /**
     * Static, so it outlives this instance; it holds the cropped bitmap between decoding in
     * onActivityResult and display in uploadImage once the upload succeeds.
     */
    private static Bitmap selectedBitmap;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    //第一步
    @BindView(R.id.tile_type)
    TextView tileType;//瓷砖型号
    @BindView(R.id.use_way)
    ClearEditText useWay;//使用场景
    @BindView(R.id.price)
    EditText price;//购买价格
    @BindView(R.id.buy_time)
    TextView buyTime;//购买时间
    @BindView(R.id.buy_address)
    TextView buyAddress;//购买地区
    @BindView(R.id.shop_name)
    ClearEditText shopName;//购买门店
    @BindView(R.id.tile_color)
    ClearEditText tileColor;//购买颜色
    @BindView(R.id.starBar)
    StarBar starBar;//瓷砖总体评分
    //第二步
    @BindView(R.id.comment_title)
    ClearEditText commentTitle;//标题
    @BindView(R.id.comment_img)
    ImageView commentImg;//口碑图片
    @BindView(R.id.good_comment)
    ClearEditText goodComment;//最满意的地方
    @BindView(R.id.bad_comment)
    ClearEditText badComment;//最不满意的地方
    @BindView(R.id.buy_reason)
    ClearEditText buyReason;//购买原因（非必填）
    //提交
    @BindView(R.id.commit_btn)
    TextView commitBtn;

    @BindView(R.id.tiles_info)
    TextView tilesInfo;

    //第一步 label
    @BindView(R.id.step_no1)
    TextView stepNo1;
    @BindView(R.id.step_title1)
    TextView stepTitle1;
    @BindView(R.id.step_view1)
    LinearLayout stepView1;
    //第二步 label
    @BindView(R.id.step_no2)
    TextView stepNo2;
    @BindView(R.id.step_title2)
    TextView stepTitle2;
    @BindView(R.id.step_view2)
    LinearLayout stepView2;

    //第一步信息
    @BindView(R.id.step_info_view1)
    LinearLayout step_info_view1;

    //第二步信息
    @BindView(R.id.step_info_view2)
    LinearLayout step_info_view2;

    @BindView(R.id.anti_skid_et)
    ClearEditText antiSkidEt;//防滑性能
    @BindView(R.id.anti_skid_star)
    StarBar antiSkidStar;
    @BindView(R.id.water_suck_et)
    ClearEditText waterSuckEt;//吸水率
    @BindView(R.id.water_suck_star)
    StarBar waterSuckStar;
    @BindView(R.id.abrasion_et)
    ClearEditText abrasionEt;//耐磨度
    @BindView(R.id.abrasion_star)
    StarBar abrasionStar;
    @BindView(R.id.style_et)
    ClearEditText styleEt;//款式
    @BindView(R.id.style_star)
    StarBar styleStar;
    @BindView(R.id.cost_performance_et)
    ClearEditText costPerformanceEt;//性价比
    @BindView(R.id.cost_performance_star)
    StarBar costPerformanceStar;


    /**
     * Shared by the popup adapter and popupClickListener, which looks items up by the position
     * stored in each clicked view's tag.
     */
    private List<Visitable> popItems = new ArrayList<>();
    private ActionPopupWindow popupWindow;
    private View.OnClickListener popupClickListener;
    private Intent intent;
    /**
     * 0 while step one is shown and 1 after checkStepOne passes; the commit button validates step
     * one at 0 and submits at any other value.
     */
    private int step;


    //发布口碑参数
    private long tileId;
    private String useWayText;
    private String priceText;
    private String buyTimeText;
    private String buyAddressText;
    private String shopNameText;
    private String tileColorText;
    private String commentTitleText;
    private String goodCommentText;
    private String badCommentText;
    private String buyReasonText;
    /**
     * The five aspect descriptions default to this placeholder text, and the commit path restores
     * it whenever the matching field is left blank.
     */
    private String antiSkidText = "未填写";
    private String waterSuckText = "未填写";
    private String abrasionText = "未填写";
    private String styleText = "未填写";
    private String costPerformanceText = "未填写";

    /**
     * Null until an upload returns a savePath; the commit path refuses to submit while it is null
     * or empty.
     */
    private String uploadedImageUrl;

    int antiSkidScore;
    int waterSuckScore;
    int abrasionScore;
    int styleScore;
    int costPerformanceScore;

    /**
     * Rebuilt on each submit: imageUrls holds the single uploaded path, and scores and
     * descriptions hold five entries in the same aspect order, so index i of both refers to one
     * aspect.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> scores = new ArrayList<>();
    List<String> descriptions = new ArrayList<>();

    /**
     * Besides being request codes, the first two values double as imageSource values, which
     * uploadImage compares to choose the temp file to delete.
     */
    private int cameraRequestCode = 1;
    private int galleryRequestCode = 2;
    private int cropRequestCode = 3;

    /**
     * Set just before a crop starts so the REQUEST_CROP result knows which file to decode.
     */
    private Uri cropOutputUri;
    private String imagePath;
    /**
     * 1 for the camera and 2 for the gallery once openCamera or pickImageFromGallery runs; it
     * stays 0 otherwise, and then uploadImage deletes no file.
     */
    private int imageSource;

    private File cameraFile;
    /**
     * Fixed file name at the storage root, so each gallery crop overwrites the previous one.
     */
    private File galleryCropFile = new File(Environment.getExternalStorageDirectory(), "cutimgurl.jpg");
    private String metaDir = Environment.getExternalStorageDirectory() + "/meta/";

    /**
     * Built from the compressed image in onActivityResult and read by uploadImage; it is replaced
     * on every new crop.
     */
    private MultipartBody requestBody;

    /**
     * Receives the chosen tile from EventBus; tileId and the label change together, which is what
     * checkStepOne's tileId check relies on.
     */
    @Subscribe
    public void onSelectTileEvent(IdNameBean event){
        this.tileId = event.getId();
        tileType.setText(event.getName());
    }
    @Override
    protected int getLayoutId() {
        // Registration happens here, when the layout is requested, so the subscriber is live
        // before any tile can be picked; onDestroy undoes it.
        EventBus.getDefault().register(this);
        return R.layout.activity_publish_koubei;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("发口碑");

        //初始化star控件，让星星可以选择
        starBar.setClickMark(true);
        starBar.setIntegerMark(true);
        starBar.setStarMark(5.0f);

        antiSkidStar.setClickMark(true);
        antiSkidStar.setIntegerMark(true);
        antiSkidStar.setStarMark(5.0f);
        waterSuckStar.setClickMark(true);
        waterSuckStar.setIntegerMark(true);
        waterSuckStar.setStarMark(5.0f);
        abrasionStar.setClickMark(true);
        abrasionStar.setIntegerMark(true);
        abrasionStar.setStarMark(5.0f);
        styleStar.setClickMark(true);
        styleStar.setIntegerMark(true);
        styleStar.setStarMark(5.0f);
        costPerformanceStar.setClickMark(true);
        costPerformanceStar.setIntegerMark(true);
        costPerformanceStar.setStarMark(5.0f);

        initPopupWindow();
        // Limits the price to two decimals by trimming the last character; for "12.345" the length
        // 6 minus the dot index 2 gives 4, which exceeds 3, so it becomes "12.34", and the
        // resulting setText fires this watcher again, where 5 minus 2 gives 3 and the text is
        // kept.
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                //小数点后最多保留两位
                if (text != null && text.contains(".") && (text.length() - text.indexOf(".")) > 3) {
                    price.setText(text.substring(0, text.length() - 1));
                    //光标移到最后
                    price.setSelection(price.length());
                }
            }
        });
    }

    /**
     * Reads every step-one field, then checks them in a fixed order and stops at the first failure
     * with a toast, leaving step at 0; only when all pass does it swap the tab colours, show the
     * step-two panel and set step to 1.
     */
    private void checkStepOne() {
        useWayText = useWay.getText().toString().trim();
        priceText = price.getText().toString().trim();
        shopNameText = shopName.getText().toString().trim();
        tileColorText = tileColor.getText().toString().trim();
        buyTimeText = buyTime.getText().toString().trim();
        buyAddressText = buyAddress.getText().toString().trim();

        // Zero means onSelectTileEvent has not run yet.
        if (tileId == 0l) {
            ToastUtils.showToast(context, "请选择砖型");
            return;
        }
        // The time and region labels still showing the placeholder text means the picker results
        // never arrived.
        if (buyTimeText.equals("请选择") || buyAddressText.equals("请选择")) {
            ToastUtils.showToast(context, "请选择购买时间和地区");
            return;
        }
        if (useWayText.equals("")) {
            ToastUtils.showToast(context, "请填写瓷砖使用场景");
            return;
        }
        // A lone "." is rejected because submitComment parses priceText with Double.parseDouble,
        // which would throw on it.
        if (priceText.equals("") || priceText.equals(".")) {
            ToastUtils.showToast(context, "请填写购买价格");
            return;
        }
        if (shopNameText.equals("")) {
            ToastUtils.showToast(context, "请填写购买门店");
            return;
        }
        if (tileColorText.equals("")) {
            ToastUtils.showToast(context, "请填写购买颜色");
            return;
        }


        stepNo1.setTextColor(getResources().getColor(R.color.black));
        stepTitle1.setTextColor(getResources().getColor(R.color.black));

        stepNo2.setTextColor(getResources().getColor(R.color.white));
        stepTitle2.setTextColor(getResources().getColor(R.color.white));


        stepView1.setBackgroundColor(getResources().getColor(R.color.white));
        stepView2.setBackgroundResource(R.drawable.koubei_step_bg);


        tilesInfo.setText("使用感受");

        commitBtn.setText("发表口碑");

        step_info_view1.setVisibility(View.GONE);
        step_info_view2.setVisibility(View.VISIBLE);

        step = 1;
    }

    @OnClick({R.id.select_tile_view, R.id.select_time_view, R.id.select_city_view, R.id.step_view1, R.id.step_view2, R.id.add_pic_view, R.id.commit_btn})
    void onClick(View v) {
        switch (v.getId()) {

            // Going back to step one only switches the panels and labels; typed values are kept
            // and step becomes 0, so the next commit press validates again.
            case R.id.step_view1:
                stepNo2.setTextColor(getResources().getColor(R.color.black));
                stepTitle2.setTextColor(getResources().getColor(R.color.black));

                stepNo1.setTextColor(getResources().getColor(R.color.white));
                stepTitle1.setTextColor(getResources().getColor(R.color.white));

                stepView2.setBackgroundColor(getResources().getColor(R.color.white));
                stepView1.setBackgroundResource(R.drawable.koubei_step_bg);

                step_info_view1.setVisibility(View.VISIBLE);
                step_info_view2.setVisibility(View.GONE);
                step = 0;

                tilesInfo.setText("瓷砖信息");
                commitBtn.setText("下一步");

                break;
            // The second tab cannot bypass validation: it goes through the same checkStepOne as
            // the commit button.
            case R.id.step_view2:
                checkStepOne();
                break;
            case R.id.add_pic_view:
                // Dims the window while the popup is open; the popup's dismiss listener sets the
                // alpha back to 1.
                setBackgroundAlpha(0.4f);
                popupWindow.showAtLocation(stepView1, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.select_tile_view:
                // No result is requested here; the chosen tile comes back through
                // onSelectTileEvent instead.
                intent=new Intent(context,BrandListActivity.class);
                intent.putExtra("selectTileFlag",1);
                startActivity(intent);
                break;
            case R.id.select_time_view://选择时间
                // The date and city pickers answer through onActivityResult with codes 500 and
                // 501.
                intent = new Intent(context, DatePickSingleActivity.class);
                startActivityForResult(intent, 500);
                break;
            case R.id.select_city_view://选择地区
                intent = new Intent(context, SelectCityActivity.class);
                startActivityForResult(intent, 501);
                break;
            case R.id.commit_btn://下一步
                if (step == 0) {
                    checkStepOne();
                } else {
                    // Step-two fields are validated in order title, best point, worst point,
                    // uploaded picture; the first empty one shows a toast and returns before any
                    // request.
                    commentTitleText = commentTitle.getText().toString().trim();
                    goodCommentText = goodComment.getText().toString().trim();
                    badCommentText = badComment.getText().toString().trim();
                    buyReasonText = buyReason.getText().toString().trim();

                    if (commentTitleText.equals("")) {
                        ToastUtils.showToast(context, "请填写标题");
                        return;
                    }
                    if (goodCommentText.equals("")) {
                        ToastUtils.showToast(context, "请填写最满意的地方");
                        return;
                    }
                    if (badCommentText.equals("")) {
                        ToastUtils.showToast(context, "请填写最不满意的地方");
                        return;
                    }
                    if (uploadedImageUrl == null || uploadedImageUrl.equals("")) {
                        ToastUtils.showToast(context, "请添加口碑图片");
                        return;
                    }
                    // Cleared first so repeated submit presses do not pile up entries.
                    imageUrls.clear();
                    imageUrls.add(uploadedImageUrl);

                    if (buyReasonText.equals("")) {
                        buyReasonText = "未填写";
                    }

                    antiSkidText = antiSkidEt.getText().toString().trim();
                    waterSuckText = waterSuckEt.getText().toString().trim();
                    abrasionText = abrasionEt.getText().toString().trim();
                    styleText = styleEt.getText().toString().trim();
                    costPerformanceText = costPerformanceEt.getText().toString().trim();


                    if(antiSkidText.equals("")){
                        antiSkidText = "未填写";
                    }
                    if(waterSuckText.equals("")){
                        waterSuckText = "未填写";
                    }
                    if(abrasionText.equals("")){
                        abrasionText = "未填写";
                    }
                    if(styleText.equals("")){
                        styleText = "未填写";
                    }
                    if(costPerformanceText.equals("")){
                        costPerformanceText = "未填写";
                    }

                    // The bars allow whole marks only, so the cast just drops a zero fraction, for
                    // example 4.0f gives 4, sent as the string "4".
                    antiSkidScore = (int) antiSkidStar.getStarMark();
                    waterSuckScore = (int) waterSuckStar.getStarMark();
                    abrasionScore = (int) abrasionStar.getStarMark();
                    styleScore = (int) styleStar.getStarMark();
                    costPerformanceScore = (int) costPerformanceStar.getStarMark();

                    scores.clear();
                    scores.add(antiSkidScore+"");
                    scores.add(waterSuckScore+"");
                    scores.add(abrasionScore+"");
                    scores.add(styleScore+"");
                    scores.add(costPerformanceScore+"");

                    descriptions.clear();
                    descriptions.add(antiSkidText);
                    descriptions.add(waterSuckText);
                    descriptions.add(abrasionText);
                    descriptions.add(styleText);
                    descriptions.add(costPerformanceText);
                    submitComment();
                }
                break;
        }
    }

    /**
     * Builds a two-item chooser: id 1 opens the gallery and any other id runs the camera with a
     * fresh imagePath; the popup closes after either choice.
     */
    private void initPopupWindow() {

        //添加选择窗口的选项按钮
        PopBean bean = new PopBean();
        bean.setId(1);
        bean.setItemName("相册获取");

        PopBean bean2 = new PopBean();
        bean2.setId(2);
        bean2.setItemName("相机拍照");

        popItems.add(bean);
        popItems.add(bean2);

        popupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must hold an Integer position into popItems, or the cast here fails.
                int position = (int) view.getTag();
                final PopBean item = (PopBean) popItems.get(position);
                switch (view.getId()) {
                    case R.id.root_view:
                        if (item.getId() == 1) {
                            openAlbum();
                        } else {
                            // imagePath is set before the camera starts because the REQUEST_CAMERA
                            // result reads the photo from this path rather than from the returned
                            // intent.
                            imagePath = ImageUtils.createImagePath();
                            startCameraCapture(imagePath);
                        }
                        popupWindow.dismiss();
                        break;
                }
            }
        };

        final MultiTypeAdapter adapter = new MultiTypeAdapter(popItems, this);
        adapter.setClickListener(popupClickListener);

        popupWindow = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Undoes the dimming from the add-picture click however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, for example 0.4 while the chooser is shown.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Picks from external images and answers with REQUEST_GALLERY, handled in onActivityResult.
     */
    public void openAlbum() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);

        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, REQUEST_GALLERY);
    }

    /**
     * 启动相机
     */
    private void startCameraCapture(String path) {

        File file = new File(path);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            //兼容android 7.0以上
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        startActivityForResult(captureIntent, REQUEST_CAMERA);
    }

    /**
     * 从图库中选择图片
     */
    public void pickImageFromGallery() {
        // Records the gallery as the image source before starting the pick with
        // galleryRequestCode.
        imageSource = 2;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, galleryRequestCode);
    }

    /**
     * 相机拍照获取图片
     */
    private void openCamera() {
        // Does nothing unless some app can handle the capture intent; otherwise it creates the
        // one-level meta folder if absent, names the photo by the current time in milliseconds,
        // and passes its URI the same two ways as startCameraCapture.
        imageSource = 1;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File fileDir = new File(metaDir);
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            cameraFile = new File(metaDir, System.currentTimeMillis() + ".jpg");
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                Uri uri = Uri.fromFile(cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * 图片裁剪
     */
    private void cropImage(Uri uri) {


        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);

        if (imageSource == 1) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(galleryCropFile));
        }

        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 判断sdcard是否被挂载
     */
    private boolean isSdCardMounted() {
        // True only for the fully mounted state; read-only or absent storage gives false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    // The camera writes to imagePath; it is kept across a recreation so the photo can be read back.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key may be absent, in which case getString leaves imagePath null.
        imagePath = savedInstanceState.getString("imagePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The pickers signal success with result code 1; RESULT_OK is -1, so these results never
        // reach the switch below, and data must be non-null here.
        if (requestCode == 500 && resultCode == 1) {
            buyTimeText = data.getStringExtra("startTime");
            buyTime.setText(buyTimeText);
        }

        if (requestCode == 501 && resultCode == 1) {
            buyAddressText = data.getStringExtra("cityName");
            buyAddress.setText(buyAddressText);
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The local cameraFile hides the field of the same name; the photo comes from
                // imagePath, and cropOutputUri is saved so the crop result can be decoded later.
                case REQUEST_CAMERA: {
                    final File cameraFile = new File(imagePath);
                    File cropFile = new File(ImageUtils.createImagePath());
                    cropOutputUri = Uri.fromFile(cropFile);
                    ImageUtils.cropImage(this, cameraFile, cropFile, REQUEST_CROP);
                }
                break;
                case REQUEST_GALLERY: {
                    if (data != null) {
                        // Turns the picked content URI into a file path through the DATA column; a
                        // null cursor or null path breaks out, so nothing is cropped.
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualImageCursor = managedQuery(originalUri, proj, null, null, null);
                        if (actualImageCursor == null) break;
                        int originalColumn_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualImageCursor.moveToFirst();
                        imagePath = actualImageCursor.getString(originalColumn_index);
                        if (imagePath == null) break;

                        File cameraFile = new File(imagePath);
                        File cropFile = new File(ImageUtils.createImagePath());
                        cropOutputUri = Uri.fromFile(cropFile);
                        ImageUtils.cropImage(this, cameraFile, cropFile, REQUEST_CROP);
                    }
                }
                break;
                case REQUEST_CROP:
                    // A crop result with no data counts as a failure and only shows the error
                    // toast.
                    if (data != null) {
                        if (cropOutputUri != null) {
                            // Decodes the crop, compresses it at quality 80 to a file, and wraps
                            // that file as the "imgFile" form part, whose name is the file path;
                            // requestBody must be set before uploadImage runs.
                            selectedBitmap = BitmapUtils.decodeUri(cropOutputUri);
                            String picturePath = ImageUtils.compressBitmap(selectedBitmap, 80);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("imgFile", picturePath, RequestBody.create(MediaType.parse("image/png"), new File(picturePath)));
                            requestBody = builder.build();

                            uploadImage();//上传图片
                        }
                    } else {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                    }
                    break;
                default:
                    break;
            }
        }
        // The base class sees every result only after this activity has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // On code 200 it stores result.savePath as uploadedImageUrl, the value the submit check
        // needs, deletes the temp file matching imageSource and shows the cropped bitmap; any
        // other code only shows the server message, and the stored path is left unchanged.
        ApiClient.getMobileApi().uploadImg(requestBody).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject node = JsonUtils.parseResult(response.body(), "uploadImg");
                if (response.body().getCode() == 200) {
                    JSONObject result = node.getJSONObject("result");
                    uploadedImageUrl = result.getString("savePath");
                    if (imageSource == cameraRequestCode) {
                        cameraFile.delete();
                    } else if (imageSource == galleryRequestCode) {
                        galleryCropFile.delete();
                    }
                    commentImg.setImageBitmap(selectedBitmap);
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 提交口碑
     */
    private void submitComment() {
        // Sends all collected fields, with price parsed to a double and the overall rating as the
        // raw star mark; on code 200 it posts RefreshKoubeiEvent so subscribers can reload and
        // closes the activity, otherwise it stays open showing the server message.
        ApiClient.getMobileApi().putComment(tileId, useWayText, Double.parseDouble(priceText), buyTimeText, buyAddressText, shopNameText, tileColorText, starBar.getStarMark(), commentTitleText, imageUrls, goodCommentText, badCommentText, buyReasonText,scores,descriptions).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "putComment");
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "发布成功");
                    EventBus.getDefault().post(new RefreshKoubeiEvent());
                    finish();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

}
