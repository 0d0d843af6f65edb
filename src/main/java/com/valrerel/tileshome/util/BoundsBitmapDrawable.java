/*
 * A placeholder drawable whose bounds are the screen rect from construction on; it draws
 * wrappedDrawable once that field is set, and draws nothing before that, so the space is reserved
 * early.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class BoundsBitmapDrawable extends BitmapDrawable {

    protected Drawable wrappedDrawable;

    public BoundsBitmapDrawable(Context context) {
        this.setBounds(ScreenUtils.getScreenRect(context));
    }

    @Override
    public void draw(Canvas canvas) {
        Log.d("test", "this="+this.getBounds());
        if (wrappedDrawable != null) {
            Log.d("test", "draw="+wrappedDrawable.getBounds());
            wrappedDrawable.draw(canvas);
        }
    };
}
