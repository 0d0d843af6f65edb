/*
 * Binds one tile in the review ranking list: image, price, name, rank number, score text with a 分
 * suffix, a star bar set from the same score, and a comment count with a 条评价 suffix. Both the row
 * and its comment area send taps to the adapter's shared click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemKoubeiRank;
import com.valrerel.tileshome.view.StarBar;

import java.util.List;

/**
 *  口碑排行榜中瓷砖 holder
 */
public class KoubeiRankHolder extends BaseHolder<ItemKoubeiRank> {

	public KoubeiRankHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemKoubeiRank model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		View root_view = findView(R.id.root_view);
		View comment_view = findView(R.id.comment_view);
		TextView tiles_name = findView(R.id.tiles_name);
		TextView tiles_price = findView(R.id.tiles_price);
		TextView rank_text = findView(R.id.rank_text);
		TextView score = findView(R.id.score);
		TextView comment_num = findView(R.id.comment_num);
		StarBar starBar = findView(R.id.starBar);
		ImageView img_view = findView(R.id.img);
		GlideHelper.getRequestManager(adapter.getContext())
				.load(model.getImg())
				.placeholder(R.mipmap.ic_launcher_round)
				.into(img_view);
		tiles_price.setText(model.getPrice());
		tiles_name.setText(model.getName());
		// String.valueOf keeps the rank from reaching setText(int), which would treat it as a
		// string resource id.
		rank_text.setText(String.valueOf(model.getRank()));
		score.setText(model.getScore() + "分");
		starBar.setStarMark(model.getScore());
		comment_num.setText(model.getCommentNum() + "条评价");
		// Both views carry the same position, so the listener tells a tap on the comment area from
		// a tap on the row by view id.
		comment_view.setTag(position);
		comment_view.setOnClickListener(adapter.getClickListener());
		root_view.setTag(position);
		root_view.setOnClickListener(adapter.getClickListener());
	}
}
