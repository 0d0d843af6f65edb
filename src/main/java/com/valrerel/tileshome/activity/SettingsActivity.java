/*
 * Shows the signed-in user's settings screen: it fills the name, phone, avatar, cache size and app
 * version from the sp_user_info preferences and the package manager, and sends taps on each row
 * through onClick. Changing the avatar runs as a chain: the popup picks gallery or camera,
 * onActivityResult sends the image through cropping, uploadAvatar posts the compressed file, and
 * updateAvatarInfo records the path the server returns. Nickname changes and logout write the same
 * preferences and post RefreshUserInfoEvent so other screens reload. imagePath and cropUri are
 * shared between the launch methods and onActivityResult, and the save and restore hooks keep them
 * when the activity is recreated.
 */
package com.valrerel.tileshome.activity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.event.RefreshUserInfoEvent;
import com.valrerel.tileshome.util.BitmapUtils;
import com.valrerel.tileshome.util.CacheUtils;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.DownloadApkTask;
import com.valrerel.tileshome.util.ImageUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.response.CheckNewVersionResponse;
import com.valrerel.tileshome.view.ActionPopupWindow;
import com.valrerel.tileshome.view.CircleImageView;
import com.valrerel.tileshome.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.cache_text)
    TextView cache_text;
    @BindView(R.id.current_version)
    TextView currentVersion;

    /**
     * Built once in initPhotoPopup; its dismiss listener restores the window alpha that is lowered
     * when the popup is shown.
     */
    private ActionPopupWindow photoPopup;
    /**
     * Backing list for the popup adapter; the click listener reads an entry by the position stored
     * in the clicked view's tag, so the order of entries decides which row runs which action.
     */
    private List<Visitable> popItems = new ArrayList<>();
    /**
     * Last nickname the server accepted on this screen. It starts empty and prefills the nickname
     * dialog, so the first dialog opens with an empty field even though the row shows the stored
     * nickname.
     */
    private String nickname = "";
    /**
     * Reused for each screen this activity starts; only the latest value is read.
     */
    private Intent intent;
    private View.OnClickListener popItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        initViews();
    }

    /**
     * Reads the three profile values from sp_user_info, with empty strings as defaults, then
     * builds the popup and starts the about-us request, so both run on every call.
     */
    private void initViews() {
        mTvToolbarTitle.setText("设置");
        //用户昵称
        String nick = SpUtils.getString(context, "sp_user_info", "key_user_nick", "");
        username.setText(nick);

        //手机号
        String phone = SpUtils.getString(context, "sp_user_info", "key_user_phone", "");
        mobile.setText(phone);

        //用户头像
        String logo = SpUtils.getString(context, "sp_user_info", "key_user_logo", "");
        // The placeholder stays shown until the image at the stored logo address loads.
        GlideHelper.getRequestManager(context).load(logo).placeholder(R.mipmap.ic_launcher_round).into(headimg);

        //缓存大小
        cache_text.setText(CacheUtils.getTotalCacheSize(context));
        //获取版本号
        PackageManager packageManager = this.getPackageManager();
        // versionName is only display text here; a NameNotFoundException leaves the version label
        // as the layout defines it.
        try {
            //getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            currentVersion.setText(packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Each call appends two more entries to popItems, because initPhotoPopup adds to the list
        // rather than replacing it.
        initPhotoPopup();
        loadAboutUsUrl();
    }

    /**
     * Runs only after the user confirms the dialog from the change_pwd_view row. It opens the
     * password-reset screen with a title extra, so that screen shows the change-password heading.
     */
    DialogInterface.OnClickListener changePwdListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            intent = new Intent(context, ForgetPwdActivity.class);
            intent.putExtra("title", "修改密码");
            startActivity(intent);
        }
    };

    //关于我们页面地址
    String aboutUsUrl = "http://admin.shop.example/html/about_us.html";

    /**
     * One handler for every bound row, told apart by view id; an id not listed in the switch
     * reaches default and does nothing.
     */
    @OnClick({R.id.clean_cache_view, R.id.change_pwd_view, R.id.aboutus_view, R.id.version_view, R.id.logout_btn, R.id.headimg_view, R.id.username_view
            , R.id.mobile_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_pwd_view:
                //修改密码
                DialogUtils.showConfirm(context, changePwdListener, "确定要修改密码?");
                break;
            case R.id.aboutus_view:
                //关于我们
                intent = new Intent(context, AboutusActivity.class);
                startActivity(intent);
                break;
            case R.id.version_view:
                //app版本更新
                checkAppVersion();
                break;
            case R.id.logout_btn:
                //退出登录
                intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                // The login screen is started before the session keys are rewritten and this
                // activity finishes, so the login screen is already queued when the stored profile
                // is emptied.
                SpUtils.putBoolean(context, "sp_user_info", "key_had_login", false);
                SpUtils.putString(context, "sp_user_info", "key_user_token", "Just for Swagger Test,The userId is 1");
                //清空登录信息
                SpUtils.putString(context, "sp_user_info", "key_user_phone", "");
                SpUtils.putString(context, "sp_user_info", "key_user_nick", "");
                SpUtils.putString(context, "sp_user_info", "key_user_logo", "");
                SpUtils.putString(context, "sp_user_info", "key_user_reccode", "");
                // Lets screens still in the back stack reload the now-empty profile.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                finish();
                break;
            case R.id.headimg_view:
                //change avatar
                setWindowAlpha(0.4f);
                photoPopup.showAtLocation(headimg, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.username_view:
                //change nickname
                showNicknameDialog();
                break;
            case R.id.mobile_view:
                //personal info page
                intent = new Intent(context, SettingsPersonalActivity.class);
                startActivity(intent);
                break;
            case R.id.clean_cache_view:
                //cleanup cache.
                CacheUtils.clearAllCache(context);
                cache_text.setText(CacheUtils.getTotalCacheSize(context));
                break;
            default:
                break;
        }
    }

    //获取关于我们url
    private void loadAboutUsUrl() {
        // On code 200 the aboutUs string of the result node replaces aboutUsUrl; any other code
        // shows the server's message. parseResult is called before the code check, but its return
        // value is read only on success.
        ApiClient.getMobileApi().getMyAgreement().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "myAgreement");
                if (response.body().getCode() == 200) {
                    JSONObject resultNode = jsonNode.getJSONObject("result");
                    aboutUsUrl = resultNode.getString("aboutUs");
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    //app版本更新
    private void checkAppVersion() {
        // Compares the installed versionCode with the server's. For example, installed 12 against
        // server 13 opens the update dialog, while 13 against 13 shows the already-latest toast.
        PackageManager packageManager = this.getPackageManager();
        try {
            //getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            final int versionCode = info.versionCode;
            ApiClient.getMobileApi().checkNewVersion(0).enqueue(new ApiCallback<ResultDto<CheckNewVersionResponse>>(SettingsActivity.this, null) {
                @Override
                public void onSuccess(Call<ResultDto<CheckNewVersionResponse>> call, Response<ResultDto<CheckNewVersionResponse>> response) {
                    ResultDto<CheckNewVersionResponse> body = response.body();
                    if (body.getCode() == 200) {
                        final CheckNewVersionResponse result = body.getResult();
                        if (versionCode < result.versionCode) {
                            String newVersionCode = "检测到新版本" + result.versionName;
                            String newVersionSize = "新版本大小: " + result.size + "M";
                            String newVersionLog = result.versionContent;
                            TextView tvNewVersionCode, tvNewVersionSize, tvNewVersionLog;
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                            // The dialog starts non-cancelable. Only a non-forced update (isForced
                            // 0) turns cancelling back on and adds the later button, so a forced
                            // update leaves the user with the download button only.
                            builder.setCancelable(false);
                            View promptView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.layout_app_update_log, null);
                            tvNewVersionCode = promptView.findViewById(R.id.tv_new_version_code);
                            tvNewVersionSize = promptView.findViewById(R.id.tv_new_version_size);
                            tvNewVersionLog = promptView.findViewById(R.id.tv_new_version_log);
                            tvNewVersionCode.setText(newVersionCode);
                            tvNewVersionSize.setText(newVersionSize);
                            // Hides the change-log line when the server sends no text or an empty
                            // string.
                            if (newVersionLog != null && !newVersionLog.equals("")) {
                                tvNewVersionLog.setText("更新内容:" + newVersionLog);
                            } else {
                                tvNewVersionLog.setVisibility(View.GONE);
                            }
                            builder.setView(promptView);
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String newVersionUrl = result.url;
                                    // The progress dialog is handed to DownloadApkTask, which
                                    // downloads from the url the server sent; pressing the button
                                    // already closes the update dialog.
                                    ProgressDialog progressDialog = new ProgressDialog(SettingsActivity.this);
                                    progressDialog.setMessage("正在下载...");
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    progressDialog.setCancelable(false);
                                    final DownloadApkTask downloadApkTask = new DownloadApkTask(SettingsActivity.this, progressDialog);
                                    downloadApkTask.execute(newVersionUrl);
                                }
                            });
                            //非强制更新时可取消
                            if (result.isForced == 0) {
                                builder.setCancelable(true);
                                // The empty listener only lets the button close the dialog.
                                builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            }
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            ToastUtils.showToast(context, "当前已经是最新版本");
                        }
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Item ids, not positions, choose the action: id 1 opens the gallery, and any other id opens
     * the camera.
     */
    private void initPhotoPopup() {
        PopBean popBean = new PopBean();
        popBean.setId(1);
        popBean.setItemName("相册获取");

        PopBean popBean2 = new PopBean();
        popBean2.setId(2);
        popBean2.setItemName("相机拍照");

        popItems.add(popBean);
        popItems.add(popBean2);

        popItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the clicked view's tag; the cast to Integer requires
                // every row that reaches this listener to carry one.
                int position = (Integer) v.getTag();
                PopBean tmpBean = (PopBean) popItems.get(position);
                switch (v.getId()) {
                    case R.id.root_view:
                        if (tmpBean.getId() == 1) {
                            //从相册选择
                            pickPhotoFromGallery();
                        } else {
                            //take photo
                            imagePath = ImageUtils.createImagePath();
                            // imagePath is set before the camera starts because onActivityResult
                            // opens this same file for REQUEST_CAPTURE.
                            captureImageTo(imagePath);
                        }
                        // Dismissing fires the dismiss listener, which restores the window alpha.
                        photoPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        MultiTypeAdapter adapter = new MultiTypeAdapter(popItems, this);
        adapter.setClickListener(popItemClickListener);
        photoPopup = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it. Confirm trims the input
     * and ignores blank text, leaving the dialog open; a non-blank name goes to updateNickname,
     * and the dialog closes without waiting for the server's reply.
     */
    private void showNicknameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_nickname, null);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        final View cancelBtn = contentView.findViewById(R.id.cancel_btn);
        final View confirmBtn = contentView.findViewById(R.id.confirm_btn);
        ClearEditText text = contentView.findViewById(R.id.nick_edittext);
        text.setText(nickname);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local hides the nickname field; the field changes only in updateNickname,
                // after a 200 reply.
                final String nickname = text.getText().toString().trim();
                if (!nickname.equals("")) {
                    updateNickname(nickname);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque); used to dim
     * the screen behind the photo popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Output file of the pending crop; it is set just before cropImage starts and read when
     * REQUEST_CROP returns.
     */
    private Uri cropUri;
    /**
     * Request codes that onActivityResult switches on; they only need to differ from each other.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;
    /**
     * Server-side path from uploadImg, which is passed on to changeUserInfo and stored as
     * key_user_logo.
     */
    private String uploadedPath;

    /**
     * ACTION_PICK on the external images collection returns a content Uri in data, which
     * onActivityResult turns into a file path.
     */
    public void pickPhotoFromGallery() {
        // 从相册中去获取
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    private String imagePath;

    private void captureImageTo(String filename) {
        File file = new File(filename);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Cropped avatar kept from decoding until the server confirms the profile change, when
     * updateAvatarInfo shows it in headimg; being static, it is shared by all instances.
     */
    private static Bitmap avatarBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // Capture and pick both crop into a fresh file from createImagePath, and
                    // record its Uri in cropUri before cropping starts.
                    File captureFile = new File(imagePath);
                    File targetFile = new File(ImageUtils.createImagePath());
                    cropUri = Uri.fromFile(targetFile);
                    ImageUtils.cropImage(this, captureFile, targetFile, REQUEST_CROP);
                    break;
                case REQUEST_PICK:
                    if (data != null) {
                        // managedQuery ties the cursor to the activity's lifecycle.
                        Cursor cursor = managedQuery(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        // 读不到图片路径时（没有结果、没有该列或没有行）不裁剪
                        if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || !cursor.moveToFirst()) return;
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        imagePath = cursor.getString(column_index);
                        // A DATA column with no value gives a null path, and the code returns
                        // before cropping.
                        if (imagePath == null) return;
                        File pickFile = new File(imagePath);
                        File cropFile = new File(ImageUtils.createImagePath());
                        cropUri = Uri.fromFile(cropFile);
                        ImageUtils.cropImage(this, pickFile, cropFile, REQUEST_CROP);
                    }
                    break;
                case REQUEST_CROP:
                    // A null data intent on a successful crop only shows the error toast, and
                    // nothing is uploaded.
                    if (data != null) {
                        if (cropUri != null) {
                            avatarBitmap = BitmapUtils.decodeUri(cropUri);
                            // Compresses at quality 80, then sends the file as form part imgFile
                            // labelled image/png.
                            String avatarPath = ImageUtils.compressBitmap(avatarBitmap, 80);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("imgFile", avatarPath, okhttp3.RequestBody.create(MediaType.parse("image/png"), new File(avatarPath)));
                            // uploadBody is a field so uploadAvatar can read it; the upload starts
                            // right after it is stored.
                            uploadBody = builder.build();
                            uploadAvatar();
                        }
                    } else {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                    }
                    break;
                default:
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
        super.onRestoreInstanceState(savedInstanceState);
        imagePath = savedInstanceState.getString("imagePath");
        cropUri = savedInstanceState.getParcelable("cropUri");
    }

    private MultipartBody uploadBody;

    //用户头像上传
    private void uploadAvatar() {
        // Step two of the avatar chain: on code 200 the savePath of the result node becomes
        // uploadedPath and updateAvatarInfo runs; any other code shows the server's message and
        // ends the chain.
        ApiClient.getMobileApi().uploadImg(uploadBody).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "uploadImg");
                if (response.body().getCode() == 200) {
                    JSONObject resultNode = jsonNode.getJSONObject("result");
                    uploadedPath = resultNode.getString("savePath");
                    //update avator.
                    updateAvatarInfo();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    //修改用户信息(修改用户头像)
    private void updateAvatarInfo() {
        // Sends only the avatar path, with a null nickname. The new image appears, and the logo
        // preference changes, only after a 200 reply.
        ApiClient.getMobileApi().changeUserInfo(null, uploadedPath).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "updateUserinfo");
                if (response.body().getCode() == 200) {
                    headimg.setImageBitmap(avatarBitmap);
                    //提示上传成功
                    ToastUtils.showCenterToast(context, "头像上传成功");
                    //更新用户头像路径
                    SpUtils.putString(context, "sp_user_info", "key_user_logo", uploadedPath);
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    //修改用户信息(修改用户昵称)
    private void updateNickname(final String nick) {
        // Sends only the nickname. The field, label, preference and event all update together on a
        // 200 reply, so a failed call leaves every one of them unchanged.
        ApiClient.getMobileApi().changeUserInfo(nick, null).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "updateUserinfo");
                if (response.body().getCode() == 200) {
                    nickname = nick;
                    username.setText(nickname);
                    //提示修改成功
                    ToastUtils.showCenterToast(context, "修改成功");
                    //更新用户昵称
                    SpUtils.putString(context, "sp_user_info", "key_user_nick", nickname);
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
