/*
 * Binds one review message row with a title, a description and an icon, then sends row taps to the
 * adapter's shared click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemKoubeiMsg;

import java.util.List;

/**
 *  口碑消息
 */
public class KoubeiMsgHolder extends BaseHolder<ItemKoubeiMsg> {

	public KoubeiMsgHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemKoubeiMsg model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		View root_view = findView(R.id.root_view);
		TextView title = findView(R.id.title);
		TextView desc = findView(R.id.desc);
		ImageView img_view = findView(R.id.img);
		// A null image source means a local drawable, so the model's resource id is set directly.
		// Otherwise the image goes through the image request with the ic_launcher_round
		// placeholder.
		if (model.getImg() == null) {
			img_view.setImageResource(model.getImgSrcId());
		} else {
			GlideHelper.getRequestManager(adapter.getContext())
					.load(model.getImg())
					.placeholder(R.mipmap.ic_launcher_round)
					.into(img_view);
		}
		title.setText(model.getName());
		desc.setText(model.getDesc());
		root_view.setTag(position);
		root_view.setOnClickListener(adapter.getClickListener());
	}
}
