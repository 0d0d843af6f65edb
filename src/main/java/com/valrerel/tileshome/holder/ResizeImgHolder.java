/*
 * Shows an ItemResizeImg in a SubsamplingScaleImageView. Glide downloads the image to a local
 * file, and when the file is ready the view gets its URI together with a fixed starting state. The
 * view receives a file URI rather than a decoded bitmap, so it does its own tiling and
 * subsampling.
 */
package com.valrerel.tileshome.holder;

import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemResizeImg;

import java.io.File;
import java.util.List;

public class ResizeImgHolder extends BaseHolder<ItemResizeImg> {

    public ResizeImgHolder(View itemView) {
        super(itemView);
    }

    /**
     * The download of the latest bind; cancelled when the row is bound again, so an earlier item's
     * image cannot arrive late and replace the current one.
     */
    private SimpleTarget<File> imageTarget;

    @Override
    public void bind(ItemResizeImg model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        final SubsamplingScaleImageView imageView = findView(R.id.img);
        // Clearing comes before the new request so a download still running from the previous bind
        // cannot finish into this view. On the first bind imageTarget is still null, which Glide's
        // clear accepts.
        GlideHelper.getRequestManager(adapter.getContext()).clear(imageTarget);
        GlideHelper.getRequestManager(adapter.getContext())
                .download(model.getImg())
                .into(imageTarget = new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {
                    // Each image opens at scale 1, centred on source point (0, 0), with
                    // orientation 0, instead of the scale and centre the view would pick on its
                    // own.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)),
                            new ImageViewState(1f, new PointF(0, 0), 0));

            }
        });
    }
}
