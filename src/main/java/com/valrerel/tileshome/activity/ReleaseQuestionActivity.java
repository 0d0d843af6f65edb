/*
 * Lets the user post a question with a title, a body and an optional image. add_pic_view dims the
 * window and opens a two-item popup that starts either a gallery pick or a camera capture for a
 * result. onActivityResult sends either photo through a crop step. The cropped image is then
 * compressed and uploaded, and uploadImage stores the server's savePath in uploadedPath.
 * commit_btn checks that title and content are non-empty, then releaseQuestion sends them with
 * uploadedPath. The steps pass state through the fields imagePath, cropUri, requestBody,
 * cachedBitmap and uploadedPath, so each step relies on the one before it having set its field.
 */
package com.valrerel.tileshome.activity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.event.QuestionRefreshEvent;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BitmapUtils;
import com.valrerel.tileshome.util.ImageUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.valrerel.tileshome.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布问题
 */
public class ReleaseQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;// toolbar中间标题
    /**
     * Also serves as the anchor view when the image popup is shown.
     */
    @BindView(R.id.title)
    ClearEditText title;
    @BindView(R.id.content)
    ClearEditText content;
    @BindView(R.id.image_view1)
    ImageView imageView1;
    @BindView(R.id.image_view2)
    ImageView imageView2;

    private String titleText;              //标题文字
    private String contentText;            //内容文字
    private String imagePath;              //原图片的路径
    private Uri cropUri;                   //裁剪后的图片uri
    private MultipartBody requestBody; //上传图片请求参数
    /**
     * The decoded crop result, which is shown in imageView1 only once its upload succeeds. Being
     * static, it is shared by every instance of this activity.
     */
    private static Bitmap cachedBitmap;
    /**
     * Stays null until an upload succeeds, and each later successful upload replaces it.
     */
    private String uploadedPath;           //上传成功的图片路径
    private Intent intent;

    /**
     * The popup's rows. A clicked row's tag is read as an index into this list.
     */
    private List<Visitable> popItems = new ArrayList<>();
    /*请求识别码*/
    public static final int REQUEST_CAPTURE = 100; //调用相机拍照
    public static final int REQUEST_PICK = 101;    //从相册中选择
    public static final int REQUEST_CROP = 102;    //截取原图

    /**
     * Built in initPopup from initView, so it exists before add_pic_view can be clicked.
     */
    private ActionPopupWindow imagePopup;
    private View.OnClickListener popupClickListener;

    @Override
    protected void initView() {
        setupToolbar();
    }

    private void setupToolbar() {
        mTvToolbarTitle.setText("发布问题");
        // Builds the popup as part of screen setup.
        initPopup();
    }

    @OnClick({R.id.add_pic_view, R.id.commit_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pic_view:
                //弹窗选择拍照或者相册获取图片
                setWindowAlpha(0.4f);
                // Gravity.BOTTOM with zero offsets places the popup at the bottom edge of the
                // window. The title view only supplies the window to attach to.
                imagePopup.showAtLocation(title, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.commit_btn:
                // Trimming makes whitespace-only input count as empty, so it is rejected by the
                // checks below.
                titleText = title.getText().toString().trim();
                contentText = content.getText().toString().trim();
                if (titleText.equals("")) {
                    ToastUtils.showToast(context, "请输入标题");
                    return;
                }
                if (contentText.equals("")) {
                    ToastUtils.showToast(context, "请输入内容");
                    return;
                }
                // Reached with or without an uploaded image. If no image was uploaded,
                // uploadedPath is still null.
                releaseQuestion();

                break;
        }
    }

    /**
     * 初始化弹窗
     */
    private void initPopup() {
        // The item ids, not their list positions, choose the branch in the click listener: id 1
        // means gallery and any other id means camera.
        PopBean pb1 = new PopBean();
        pb1.setId(1);
        pb1.setItemName("相册获取");
        PopBean pb2 = new PopBean();
        pb2.setId(2);
        pb2.setItemName("相机拍照");

        popItems.add(pb1);
        popItems.add(pb2);

        popupClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                PopBean bean = (PopBean) popItems.get(position);
                switch (v.getId()) {
                    case R.id.root_view:
                        if (bean.getId() == 1) {
                            //相册获取照片
                            pickFromGallery();
                        } else {
                            //相机拍照获取图片
                            imagePath = ImageUtils.createImagePath();
                            captureImage(imagePath);
                        }
                        // Dismissing also fires the dismiss listener, which restores the window
                        // alpha.
                        imagePopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };

        MultiTypeAdapter adapter = new MultiTypeAdapter(popItems, this);
        adapter.setClickListener(popupClickListener);
        imagePopup = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Restores full opacity however the popup closes, including a tap outside it.
        imagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the opacity of the whole activity window: 0.4 dims it behind the popup, and 1.0
     * restores it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 从相册中选取图片
     */
    public void pickFromGallery() {
        // The result comes back under REQUEST_PICK as a content Uri in the returned intent.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 用系统相机进行照片捕获
     *
     * @param savePath 拍摄照片的保存路径
     */
    private void captureImage(String savePath) {
        File imageFile = new File(savePath);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to that file. For that reason
        // REQUEST_CAPTURE reads imagePath rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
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
        // Restores the path saved above, so a camera result that arrives after the activity is
        // recreated can still find its file.
        imagePath = savedInstanceState.getString("imagePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick, capture or crop is dropped without a message.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE: // 从相机回来时，对照片进行裁剪操作
                File imageFile = new File(imagePath);
                File cropFile = new File(ImageUtils.createImagePath());
                // Each crop writes to a new file, and cropUri remembers it so REQUEST_CROP can
                // decode the result.
                cropUri = Uri.fromFile(cropFile);
                ImageUtils.cropImage(ReleaseQuestionActivity.this, imageFile, cropFile, REQUEST_CROP);
                break;
            case REQUEST_PICK:
                if (data != null) {
                    // Asks the media store for the DATA column of the picked Uri to get a file
                    // path. If the cursor or the path is null, the case stops without cropping.
                    Cursor cursor = managedQuery(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null) break;
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // Only the first row is read, because the pick returns one image.
                    cursor.moveToFirst();
                    imagePath = cursor.getString(column_index);
                    if (imagePath == null) break;
                    File imageFile1 = new File(imagePath);
                    File cropFile1 = new File(ImageUtils.createImagePath());
                    cropUri = Uri.fromFile(cropFile1);
                    ImageUtils.cropImage(ReleaseQuestionActivity.this, imageFile1, cropFile1, REQUEST_CROP);
                }
                break;
            case REQUEST_CROP: //裁剪完成后上传图片
                // A crop result with no intent shows an error toast. A missing cropUri skips the
                // upload without any message.
                if (data != null) {
                    if (cropUri != null) {
                        cachedBitmap = BitmapUtils.decodeUri(cropUri);
                        //压缩图片，得到保存后的路径
                        String path = ImageUtils.compressBitmap(cachedBitmap, 80);
                        //构建上传图片的请求参数
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        // The part is named "imgFile", uses the compressed file's path as its
                        // filename, and is declared as image/png.
                        builder.addFormDataPart("imgFile", path,
                                okhttp3.RequestBody.create(MediaType.parse("image/png"), new File(path)));
                        requestBody = builder.build();
                        // The upload starts as soon as the crop finishes, without further
                        // confirmation.
                        uploadImage();
                    }
                } else {
                    ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 上传图片
     */
    private void uploadImage() {
        ApiClient
                .getMobileApi()
                .uploadImg(requestBody)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject jsonNode = JsonUtils.parseResult(response.body(), "uploadImg");
                        if (response.body().getCode() == 200) {
                            // On code 200, the uploaded location is read from result.savePath and
                            // kept for releaseQuestion.
                            JSONObject result = jsonNode.getJSONObject("result");
                            uploadedPath = result.getString("savePath");
                            // The preview goes into imageView1 and imageView2 is hidden, which
                            // happens only after the server accepts the upload.
                            imageView1.setImageBitmap(cachedBitmap);
                            imageView2.setVisibility(View.GONE);

                        } else {
                            ToastUtils.showCenterToast(ReleaseQuestionActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }


    /**
     * 发布问题
     */
    private void releaseQuestion() {
        // Sends the title and content captured at the last commit click, along with whatever
        // uploadedPath holds at that moment.
        ApiClient
                .getMobileApi()
                .releaseQuestion(titleText, contentText, uploadedPath)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtils.parseResult(response.body(), "releaseQuestion");
                        // Only on code 200 is QuestionRefreshEvent raised and the screen closed.
                        // Otherwise the user stays here with the server's message.
                        if (response.body().getCode() == 200) {
                            EventBus.getDefault().post(new QuestionRefreshEvent());
                            finish();
                        } else {
                            ToastUtils.showCenterToast(ReleaseQuestionActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_question;
    }
}
