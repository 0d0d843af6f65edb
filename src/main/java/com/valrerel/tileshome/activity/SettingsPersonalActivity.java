/*
 * Lets the user change their avatar and nickname. initView fills the toolbar, nickname, phone and
 * avatar from preferences and builds a two-item popup. Tapping the avatar row opens that popup,
 * which starts either a gallery pick or a camera capture, and both routes end in a crop request.
 * The crop result is decoded, compressed and uploaded, and the returned path is recorded on the
 * profile by a second request. The nickname row opens a dialog that sends the trimmed text in its
 * own profile request, while imagePath and cropUri carry state between the camera, crop and result
 * callbacks.
 */
package com.valrerel.tileshome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.event.RefreshUserInfoEvent;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BitmapUtils;
import com.valrerel.tileshome.util.ImageUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.valrerel.tileshome.view.CircleImageView;
import com.valrerel.tileshome.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for editing the signed-in user's avatar and nickname. Values are read from the
 * "sp_user_info" preferences. A change is written back there only after the server accepts it, and
 * a RefreshUserInfoEvent is then posted so other screens can refresh.
 */
public class SettingsPersonalActivity extends BaseActivity {

    /**
     * Decoded crop result, set before the upload and shown in headimg only after the profile
     * update succeeds; being static, it is shared by every instance of this activity.
     */
    private static Bitmap avatarBitmap;
    /**
     * Request codes that route onActivityResult: capture and pick both lead into a crop request,
     * and the crop result leads to the upload.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK_IMAGE = 101;
    public static final int REQUEST_CROP = 102;


    /**
     * File URI the crop output is written to, set just before each crop request; a null value when
     * REQUEST_CROP returns skips the upload.
     */
    private Uri cropUri;
    /**
     * Camera target path for REQUEST_CAPTURE, or the gallery file path from the media query; the
     * capture branch relies on it still holding the path set before the camera opened.
     */
    private String imagePath;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;


    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;

    /**
     * Multipart form built from the compressed crop file in onActivityResult and sent by
     * uploadAvatar.
     */
    private MultipartBody uploadBody;
    private Intent launchIntent;
    /**
     * Server path returned by the image upload; passed to the profile request and, on success,
     * stored as key_user_logo.
     */
    private String avatarUrl;

    private ActionPopupWindow popupWindow;
    private View.OnClickListener itemClickListener;
    /**
     * Backs the avatar popup; a clicked row's tag is its index here, and initPopup appends to this
     * list each time it runs.
     */
    private List<Visitable> popItems = new ArrayList<>();
    /**
     * Prefill for the nickname dialog; it starts empty and is set only after a nickname change
     * succeeds.
     */
    private String nickName = "";

    @Override
    protected void initView() {
        loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_personal;
    }

    /**
     * Each preference read defaults to an empty string; Glide shows the round launcher icon as
     * placeholder for the logo.
     */
    private void loadUserInfo() {
        mTvToolbarTitle.setText("个人资料");
        String nick = SpUtils.getString(context, "sp_user_info", "key_user_nick", "");
        username.setText(nick);

        String phone = SpUtils.getString(context, "sp_user_info", "key_user_phone", "");
        mobile.setText(phone);

        String logo = SpUtils.getString(context, "sp_user_info", "key_user_logo", "");
        GlideHelper.getRequestManager(context).load(logo).placeholder(R.mipmap.ic_launcher_round).into(headimg);

        initPopup();
    }

    /**
     * The avatar row dims the window to 0.4f alpha before showing the popup at the bottom; the
     * popup's dismiss listener restores full alpha.
     */
    @OnClick({R.id.headimg_view, R.id.username_view})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.headimg_view:
                setBackgroundAlpha(0.4f);
                popupWindow.showAtLocation(headimg, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.username_view:
                showNicknameDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Builds two items, id 1 for the gallery and id 2 for the camera, plus one click listener
     * shared by all rows, which reads each row's tag as an Integer index into popItems.
     */
    private void initPopup() {

        PopBean bean1 = new PopBean();
        bean1.setId(1);
        bean1.setItemName("相册获取");

        PopBean bean2 = new PopBean();
        bean2.setId(2);
        bean2.setItemName("相机拍照");

        popItems.add(bean1);
        popItems.add(bean2);

        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag is the row index, e.g. tag 1 selects bean2 (id 2), which takes the
                // camera branch.
                int index = (Integer) view.getTag();
                PopBean bean = (PopBean) popItems.get(index);
                switch (view.getId()) {
                    case R.id.root_view:
                        // Any id other than 1 counts as the camera; the new path is kept in
                        // imagePath because the REQUEST_CAPTURE branch reads the photo from there.
                        if (bean.getId() == 1) {
                            pickImageFromGallery();
                        } else {
                            imagePath = ImageUtils.createImagePath();
                            captureImage(imagePath);
                        }
                        // Dismissing also fires the dismiss listener that resets the window alpha.
                        popupWindow.dismiss();
                        break;

                    default:
                        break;
                }
            }
        };
        MultiTypeAdapter adapter = new MultiTypeAdapter(popItems, this);
        adapter.setClickListener(itemClickListener);
        popupWindow = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. Confirm sends the trimmed text
     * and closes only when it is non-empty, so blank or whitespace-only input keeps the dialog
     * open with nothing sent.
     */
    private void showNicknameDialog() {
        //实例化一个对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_nickname, null);
        //加载到dialog当中
        builder.setView(view);
        builder.setCancelable(false);
        //创建dialog对象,赋给dialog
        final Dialog dialog = builder.create();
        dialog.show();

        View cancelView = view.findViewById(R.id.cancel_btn);
        View confirmView = view.findViewById(R.id.confirm_btn);

        final ClearEditText nickText = view.findViewById(R.id.nick_edittext);
        nickText.setText(nickName);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick = nickText.getText().toString().trim();
                if (!nick.equals("")) {
                    updateNickname(nick);
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Sets the alpha of this activity's whole window: 0.4f dims it behind a popup and 1f restores
     * it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 图片来源：相册
     */
    public void pickImageFromGallery() {
        // The picked content URI is resolved to a file path in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }


    /**
     * From Android N on, the camera gets a FileProvider content URI with authority package name
     * plus ".fileprovider"; older versions get a plain file URI. The camera writes the photo to
     * that file, so the result handler reads imagePath rather than the returned intent.
     */
    private void captureImage(String filename) {
        File file = new File(filename);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, capture or crop, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (data != null) {
                        Uri uri = data.getData();
                        // Queries the DATA column to turn the picked content URI into a file path,
                        // which cropImage needs as a File.
                        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        // 读不到图片路径时（没有结果、没有该列或没有行）不裁剪
                        if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || !cursor.moveToFirst()) return;
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        imagePath = cursor.getString(columnIndex);
                        // A row can hold a null path; returning here skips the crop and leaves
                        // cropUri as it was.
                        if (imagePath == null) return;
                        File file = new File(imagePath);
                        // Crop output goes to a new file whose URI is kept in cropUri so the
                        // REQUEST_CROP branch can decode it.
                        File cropFile = new File(ImageUtils.createImagePath());
                        cropUri = Uri.fromFile(cropFile);
                        ImageUtils.cropImage(this, file, cropFile, REQUEST_CROP);
                    }

                    break;
                // This branch does not read data; the photo is at imagePath, set by the popup or
                // restored from saved state.
                case REQUEST_CAPTURE: {
                    File file = new File(imagePath);
                    File cropFile = new File(ImageUtils.createImagePath());
                    cropUri = Uri.fromFile(cropFile);
                    ImageUtils.cropImage(this, file, cropFile, REQUEST_CROP);
                    break;
                }
                case REQUEST_CROP:
                    // A null intent from the crop is reported as a lost image and nothing is
                    // uploaded.
                    if (data == null) {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                        return;
                    }
                    if (cropUri != null) {
                        // Decodes the crop file, compresses it at quality 80, and sends the
                        // compressed file as form field "imgFile" with its path as the filename
                        // and image/png as the part type.
                        avatarBitmap = BitmapUtils.decodeUri(cropUri);
                        String avatarFile = ImageUtils.compressBitmap(avatarBitmap, 80);
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        builder.addFormDataPart("imgFile", avatarFile, RequestBody.create(MediaType.parse("image/png"), new File(avatarFile)));
                        uploadBody = builder.build();

                        // First of two chained requests; nothing is shown or saved locally until
                        // the second one succeeds.
                        uploadAvatar();
                    }
                    break;
            }
        }
    }

    // 相机或裁剪程序打开期间界面可能被回收重建，拍照路径和裁剪输出随界面状态保存和恢复
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
        outState.putParcelable("cropUri", cropUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the values saved above before onActivityResult delivers a capture or crop
        // result to the recreated activity.
        super.onRestoreInstanceState(savedInstanceState);
        imagePath = savedInstanceState.getString("imagePath");
        cropUri = savedInstanceState.getParcelable("cropUri");
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // On code 200 the body's result.savePath becomes avatarUrl and saveAvatarInfo is chained;
        // any other code shows the server's message.
        Call<ResultDto> uploadCall = ApiClient.getMobileApi().uploadImg(uploadBody);
        uploadCall.enqueue(new ApiCallback<ResultDto>(this.context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "uploadImg");
                switch (response.body().getCode()) {
                    case 200:
                        JSONObject resultNode = jsonNode.getJSONObject("result");
                        avatarUrl = resultNode.getString("savePath");
                        saveAvatarInfo();
                        break;

                    default:
                        ToastUtils.showCenterToast(context, response.body().getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Sends only the avatar path, with null for the nickname. On code 200 it shows the new bitmap,
     * overwrites key_user_logo and posts RefreshUserInfoEvent; other codes leave the old avatar
     * and preferences as they were.
     */
    private void saveAvatarInfo() {
        Call<ResultDto> infoCall = ApiClient.getMobileApi().changeUserInfo(null, avatarUrl);
        infoCall.enqueue(new ApiCallback<ResultDto>(this.context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "updateUserinfo");
                switch (response.body().getCode()) {
                    case 200: {
                        headimg.setImageBitmap(avatarBitmap);
                        ToastUtils.showCenterToast(context, "头像上传成功");
                        //更新本地
                        SpUtils.putString(context, "sp_user_info", "key_user_logo", avatarUrl);
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                        break;
                    }
                    default:
                        ToastUtils.showCenterToast(context, response.body().getMessage());

                        break;
                }
            }
        });
    }

    /**
     * Sends only the nickname, with a null avatar. The parameter shadows the field, so on code 200
     * the field is set through SettingsPersonalActivity.this, which also makes the next dialog
     * prefill with the new name.
     */
    private void updateNickname(final String nickName) {
        Call<ResultDto> infoCall = ApiClient.getMobileApi().changeUserInfo(nickName, null);
        infoCall.enqueue(new ApiCallback<ResultDto>(this.context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "updateUserinfo");
                switch (response.body().getCode()) {
                    case 200: {
                        SettingsPersonalActivity.this.nickName = nickName;
                        username.setText(SettingsPersonalActivity.this.nickName);
                        ToastUtils.showCenterToast(context, "修改成功");
                        //更新本地
                        SpUtils.putString(context, "sp_user_info", "key_user_nick", nickName);
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                        break;
                    }
                    default:
                        ToastUtils.showCenterToast(context, response.body().getMessage());

                        break;
                }
            }
        });
    }
}
