/*
 * Downloads an APK from the first URL given to execute and hands it to the system installer,
 * showing progress in a caller-supplied ProgressDialog. onPreExecute shows the dialog,
 * doInBackground streams the response to a fixed file and publishes percentages, onProgressUpdate
 * turns the dialog into a 0–100 bar, and onPostExecute dismisses it and then toasts a failure or
 * launches installation. A null File is the only failure signal between the steps.
 */
package com.valrerel.tileshome.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：进度显示在传入的对话框中，下载完成后打开安装界面
 */
public class DownloadApkTask extends AsyncTask<String, Integer, File> {

    private Context context;
    private ProgressDialog dialog;

    public DownloadApkTask(Context context, ProgressDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        // The same file name in the app's external Downloads directory is reused each run, so a
        // new download overwrites the previous one.
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tileshome.apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // getContentLength returns -1 when the server sends no length; then no progress is
            // published and the dialog keeps its initial style.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            int len;
            int count = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                count += len;
                //已知总大小时显示百分比进度
                if (total > 0) {
                    // Example: 500000 of 2000000 bytes gives 500000 * 100 / 2000000 = 25.
                    publishProgress(count * 100 / total);
                }
            }
            out.close();
            in.close();
            conn.disconnect();
            return apkFile;
        } catch (IOException e) {
            LogUtils.error("DownloadApkTask", e.getMessage());
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File apkFile) {
        dialog.dismiss();
        if (apkFile == null) {
            ToastUtils.showToast(context, "下载失败");
            return;
        }
        //打开安装界面
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file Uri can't be shared with another app, so FileProvider builds
            // a content Uri; its authority must match a provider declared as the package name plus
            // .fileprovider.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri; NEW_TASK lets the launch work
        // when the context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
