/*
 * Lists brands as rows, each with a name and a logo image. The AZItemEntity list lives in
 * LetterSectionAdapter, which lets StickyHeaderDecoration draw letter headers over this list. The
 * RecyclerView create and bind callbacks are routed to createHolder and bindHolder. Every row's
 * root view gets the same click listener and carries its position as a tag.
 */
package com.valrerel.tileshome.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.model.AZItemEntity;

import java.util.List;

/**
 * 品牌适配器
 */

public class BrandAdapter extends LetterSectionAdapter<AZItemEntity, RecyclerView.ViewHolder> {

    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createHolder.
        bindHolder((BrandHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BrandAdapter(List<AZItemEntity> items, View.OnClickListener clickListener) {
        super(items);
        this.clickListener = clickListener;
    }

    public BrandHolder createHolder(ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter, parent, false));
    }

    public void bindHolder(BrandHolder holder, int position) {
        // Each item must carry a brand; both the name and the image source come from getBrand().
        holder.nameView.setText(items.get(position).getBrand().getName());
        // Glide takes its context from the row view and loads getImg() into the image view of this
        // holder.
        Glide.with(holder.nameView.getContext())
                .load(items.get(position).getBrand().getImg())
                .into(holder.brandImage);
        // The shared listener reads this tag to learn which item was tapped.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(clickListener);
    }

    static class BrandHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView brandImage;
        View rootView;

        BrandHolder(View itemView) {
            super(itemView);
            // The three ids are looked up in item_adapter once per holder, not on every bind.
            nameView = (TextView) itemView.findViewById(R.id.text_item_name);
            brandImage = (ImageView) itemView.findViewById(R.id.brand_img);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }
}
