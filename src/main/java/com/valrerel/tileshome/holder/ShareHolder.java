/*
 * Binds the share panel's six action views. It hides the copy-link view when the bean's copy-link
 * flag is set, and gives each view the panel position as tag along with the adapter's shared click
 * listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ShareItem;

import java.util.List;

public class ShareHolder extends BaseHolder<ShareItem> {

    public ShareHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShareItem bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View weixin = findView(R.id.weixin);
        View pengyouquan = findView(R.id.pengyouquan);
        View sina = findView(R.id.sina);
        View qq = findView(R.id.qq);
        View copy = findView(R.id.copy_link);
        View save = findView(R.id.save_pic);
        if (bean.isCopyLink()) {
            copy.setVisibility(View.GONE);
        }

        // All six views carry the same tag value, so the listener must tell the actions apart by
        // the clicked view, not by the tag.
        weixin.setTag(position);
        pengyouquan.setTag(position);
        sina.setTag(position);
        qq.setTag(position);
        copy.setTag(position);
        save.setTag(position);

        weixin.setOnClickListener(adapter.getClickListener());
        pengyouquan.setOnClickListener(adapter.getClickListener());
        sina.setOnClickListener(adapter.getClickListener());
        qq.setOnClickListener(adapter.getClickListener());
        copy.setOnClickListener(adapter.getClickListener());
        save.setOnClickListener(adapter.getClickListener());
    }
}
