/*
 * Binds one brand card in the review comparison list: image, price and name, a delete icon shown
 * only while the model is editable, and a selection icon drawn from the model's selected flag.
 * Four views share the adapter's click listener: the delete icon, the card, the select icon and
 * the detail area.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemKoubeiCompare;

import java.util.List;

/**
 *  口碑对比品牌
 */
public class KoubeiCompareHolder extends BaseHolder<ItemKoubeiCompare> {

	public KoubeiCompareHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemKoubeiCompare model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		View root_view = findView(R.id.root_view);
		TextView price = findView(R.id.price);
		TextView tiles_name = findView(R.id.tiles_name);
		ImageView img_view = findView(R.id.img);
		ImageView delete_img = findView(R.id.delete_img);
		ImageView select_img = findView(R.id.select_img);
		View detail_view = findView(R.id.detail);
		GlideHelper.getRequestManager(adapter.getContext())
				.load(model.getImg())
				.placeholder(R.mipmap.ic_launcher_round)
				.into(img_view);
		price.setText(model.getPrice());
		tiles_name.setText(model.getName());
		delete_img.setVisibility(model.isCanEdit() ? View.VISIBLE : View.GONE);
		select_img.setImageResource(model.isSelected() ? R.drawable.selected : R.drawable.unselect);
		// All four carry the same position tag, so the shared listener must tell the actions apart
		// by view id. The tag is set on delete_img even while it is GONE, and a GONE view cannot
		// receive taps.
		delete_img.setTag(position);
		delete_img.setOnClickListener(adapter.getClickListener());
		root_view.setTag(position);
		root_view.setOnClickListener(adapter.getClickListener());
		select_img.setTag(position);
		select_img.setOnClickListener(adapter.getClickListener());
		detail_view.setTag(position);
		detail_view.setOnClickListener(adapter.getClickListener());
	}
}
