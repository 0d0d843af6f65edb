package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure.htmltextview), which no
 * reachable registry serves: fetches each image of the HTML over HTTP in the background and draws
 * it into the TextView once loaded (scaled to the view's width when matchParentWidth).
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final String baseUrl;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.textView = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable drawable = new UrlDrawable();
        String url = baseUrl == null || source.contains("://") ? source : baseUrl + source;
        new LoadTask(drawable).execute(url);
        return drawable;
    }

    /** 图片加载前为空，加载后画出图片 */
    private static class UrlDrawable extends BitmapDrawable {

        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }

    private class LoadTask extends AsyncTask<String, Void, Bitmap> {

        private final UrlDrawable drawable;

        LoadTask(UrlDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try (InputStream in = new URL(urls[0]).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int viewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (matchParentWidth && viewWidth > 0) {
                height = height * viewWidth / width;
                width = viewWidth;
            }
            drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
            drawable.image.setBounds(0, 0, width, height);
            drawable.setBounds(0, 0, width, height);
            //重新设置文字让TextView按图片大小排版
            textView.setText(textView.getText());
        }
    }
}
