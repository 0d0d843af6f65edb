/*
 * Supplies images for HTML text shown in a TextView. Each image source gets a screen-sized
 * BoundsBitmapDrawable placeholder at once, while an AsyncTask fetches the URL with HTTP GET,
 * decodes the bitmap, stretches it to the screen rect and sets it as the placeholder's
 * wrappedDrawable. The TextView is then asked to lay out again so the placeholder draws the loaded
 * image. A failed download or decode leaves the placeholder empty.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 解析富文本中的图片
 */

public class HtmlImageGetter implements Html.ImageGetter {

    Context context;
    TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html takes the returned drawable right away, so its bounds must already be final for the
        // text to reserve the space.
        BoundsBitmapDrawable drawable = new BoundsBitmapDrawable(context);
        // Each image source starts its own task.
        new ImageLoadTask(drawable).execute(source);
        return drawable;
    }

    public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        BoundsBitmapDrawable drawable;

        public ImageLoadTask(BoundsBitmapDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // onPostExecute runs on the main thread, so touching the TextView here is allowed.
            applyDrawable(result);
        }

        protected void applyDrawable(Drawable result) {
            if (result != null) {
                // Only a non-null result fills the placeholder; on failure it keeps drawing
                // nothing.
                drawable.wrappedDrawable = result;
                textView.requestLayout();
            }
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Runs on a worker thread; only params[0] is used as the URL.
            return runLoad(params);
        }

        protected Drawable runLoad(String... params) {
            return loadDrawable(params[0]);
        }

        public Drawable loadDrawable(String url) {
            try {
                InputStream is = openStream(url);
                // Needs context to be an Activity, because ScreenUtils casts it.
                Rect screenRect = ScreenUtils.getScreenRect(context);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // The bitmap is forced to the screen rect size, e.g. 1080 × 607, whatever its own
                // aspect ratio.
                bitmap = Bitmap.createScaledBitmap(bitmap, screenRect.right, screenRect.bottom, true);
                Drawable d = new BitmapDrawable(bitmap);
                d.setBounds(screenRect);
                return d;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private static InputStream openStream(String urlString) {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            // Connect and read each time out after 10 s; on any error the method prints it and
            // returns null.
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.connect();
            return urlConnection.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
