/*
 * Fills one row of a brand comparison list. Each of the thirteen labels in the item view gets one
 * text field from an ItemCompareResult. Four of them (use way, size, fengge and colour series)
 * then get fixed heights read from the same model. bind keeps no state between calls, so a
 * recycled view is fully rewritten each time.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemCompareResult;

import java.util.List;

/**
 *  品牌横向对比
 */
public class CompareResultHolder extends BaseHolder<ItemCompareResult> {

	public CompareResultHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(ItemCompareResult model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		TextView brand = findView(R.id.brand);
		TextView price = findView(R.id.price);
		TextView use_way = findView(R.id.use_way);
		TextView size = findView(R.id.size);
		TextView fengge = findView(R.id.fengge);
		TextView color_series = findView(R.id.color_series);
		TextView material = findView(R.id.material);
		TextView place = findView(R.id.place);
		TextView general_score = findView(R.id.general_score);
		TextView anti_skid = findView(R.id.anti_skid);
		TextView water_suck = findView(R.id.water_suck);
		TextView abrasion = findView(R.id.abrasion);
		TextView style = findView(R.id.style);
		brand.setText(model.getBrand());
		price.setText(model.getPrice());
		use_way.setText(model.getUseWay());
		size.setText(model.getSize());
		fengge.setText(model.getFengge());
		color_series.setText(model.getColorSeries());
		place.setText(model.getPlace());
		material.setText(model.getMaterial());
		general_score.setText(model.getGeneralScore());
		anti_skid.setText(model.getAntiSkid());
		water_suck.setText(model.getWaterSuck());
		abrasion.setText(model.getAbrasion());
		style.setText(model.getStyle());
		// getLayoutParams returns the view's own params object, which is changed in place;
		// setLayoutParams hands it back so the view requests a new layout with the new height. One
		// variable is reused for all four cells. Each height is whatever the model supplies, in
		// pixels or as a LayoutParams constant such as WRAP_CONTENT.
		ViewGroup.LayoutParams layoutParams = use_way.getLayoutParams();
		layoutParams.height = model.getUseWayHeight();
		use_way.setLayoutParams(layoutParams);
		layoutParams = size.getLayoutParams();
		layoutParams.height = model.getSizeHeight();
		size.setLayoutParams(layoutParams);
		layoutParams = fengge.getLayoutParams();
		layoutParams.height = model.getFenggeHeight();
		fengge.setLayoutParams(layoutParams);
		layoutParams = color_series.getLayoutParams();
		layoutParams.height = model.getColorSeriesHeight();
		color_series.setLayoutParams(layoutParams);
	}
}
