/*
 * Binds the home page header. At the top is an auto-playing image carousel; a tap on a banner
 * opens a detail screen chosen by that banner's type. Below it is a five-column grid of
 * recommended brands backed by a nested MultiTypeAdapter. Both parts read from the
 * ItemFragment4Header passed in. Grid taps are resolved against the holder's own items list, which
 * bind refills before the grid adapter is created.
 */
package com.valrerel.tileshome.holder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ArticleDetailActivity;
import com.valrerel.tileshome.activity.BrandDetailActivity;
import com.valrerel.tileshome.activity.KoubeiDetailActivity;
import com.valrerel.tileshome.activity.ProductDetailActivity;
import com.valrerel.tileshome.activity.RuzhuActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.BannerData;
import com.valrerel.tileshome.model.ItemFragment4Header;
import com.valrerel.tileshome.model.ItemTuijianBrand;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  轮播图与推荐品牌 holder
 */
public class HomeHeaderHolder extends BaseHolder<ItemFragment4Header> {

	/**
	 * Shared between bind and the grid click listener: the listener indexes into it with the
	 * tapped cell's tag, so it must hold the same brands, in the same order, that the grid adapter
	 * shows.
	 */
	private List<Visitable> items = new ArrayList<>();
	
	public HomeHeaderHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(final ItemFragment4Header header, final int position, final MultiTypeAdapter adapter, List<Integer> payloads) {
		Banner banner = findView(R.id.banner);
		RecyclerView recyclerView = findView(R.id.recycler_view1);
		//设置banner样式
		banner.setBannerStyle(1);
		//设置图片加载器
		banner.setImageLoader(new BannerImageLoader());
		//设置banner动画效果
		banner.setBannerAnimation(Transformer.DepthPage);
		//设置自动轮播
		banner.isAutoPlay(true);
		//设置轮播时间
		banner.setDelayTime(3500);
		//设置指示器位置
		banner.setIndicatorGravity(6);
		// The banner position indexes getBannerList while the pictures come from getBannerImgs, so
		// the two lists must keep the same order and length. Type 3 opens BrandDetailActivity with
		// brandId; 4 opens ProductDetailActivity with the tile id under the "typeId" key; 5 opens
		// ArticleDetailActivity with a url; 6 starts RuzhuActivity with no extras; 7 opens
		// KoubeiDetailActivity with commentId. Any other type does nothing.
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int pos) {
				BannerData data = (BannerData) header.getBannerList().get(pos);
				switch (data.getType()) {
					case 3: {
						Intent intent = new Intent(adapter.getContext(), BrandDetailActivity.class);
						intent.putExtra("brandId", data.getBrandId());
						adapter.getContext().startActivity(intent);
						break;
					}
					case 4: {
						Intent intent = new Intent(adapter.getContext(), ProductDetailActivity.class);
						intent.putExtra("typeId", data.getTileId());
						adapter.getContext().startActivity(intent);
						break;
					}
					case 5: {
						Intent intent = new Intent(adapter.getContext(), ArticleDetailActivity.class);
						intent.putExtra("url", data.getUrl());
						adapter.getContext().startActivity(intent);
					}
					break;
					case 6: {
						Intent intent = new Intent(adapter.getContext(), RuzhuActivity.class);
						adapter.getContext().startActivity(intent);
					}
					break;
					case 7: {
						Intent intent = new Intent(adapter.getContext(), KoubeiDetailActivity.class);
						intent.putExtra("commentId", data.getCommentId());
						adapter.getContext().startActivity(intent);
					}
					break;
				}
			}
		});
		banner.setImages(header.getBannerImgs());
		banner.start();
		items.clear();
		items.addAll(header.getHotBrands());
		MultiTypeAdapter brandAdapter = new MultiTypeAdapter(items, adapter.getContext());
		recyclerView.setLayoutManager(new GridLayoutManager(adapter.getContext(), 5));
		recyclerView.setAdapter(brandAdapter);
		// Set after setAdapter. Taps on any view other than root_view are ignored.
		brandAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.root_view) {
					int position = (int) v.getTag();
					ItemTuijianBrand model = (ItemTuijianBrand) items.get(position);
					Intent intent = new Intent(adapter.getContext(), BrandDetailActivity.class);
					intent.putExtra("brandId", model.getId());
					intent.putExtra("brandName", model.getName());
					adapter.getContext().startActivity(intent);
				}
			}
		});
	}
}
