/*
 * Shows a fixed set of ten brand logos from drawable resources, one ImageView per row. The item
 * count is the length of logoResIds, and bindHolder sets each image from that array by position.
 * Clicks are wired once per holder. The handler forwards the tapped view and the holder's current
 * adapter position to the OnLogoClickListener, if one is set.
 */
package com.valrerel.tileshome.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrerel.tileshome.R;

public class BrandLogoAdapter extends RecyclerView.Adapter {

    public interface OnLogoClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Read at click time, so setListener works even after holders exist. While it is null, clicks
     * are ignored.
     */
    public OnLogoClickListener listener;

    private int[] logoResIds = {R.drawable.brand_logo1,
            R.drawable.brand_logo2,
            R.drawable.brand_logo3,
            R.drawable.brand_logo4,
            R.drawable.brand_logo5,
            R.drawable.brand_logo6,
            R.drawable.brand_logo7,
            R.drawable.brand_logo8,
            R.drawable.brand_logo9,
            R.drawable.brand_logo10};

    public BrandLogoAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((LogoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LogoHolder createHolder(ViewGroup parent, int viewType) {
        return new LogoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false));
    }

    public void bindHolder(LogoHolder holder, int position) {
        // position stays within 0..9 because getItemCount returns the array length.
        holder.logoView.setImageResource(logoResIds[position]);
        // The tag mirrors the position, but the click path does not use it; it reads
        // getAdapterPosition instead.
        holder.logoView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return logoResIds.length;
    }

    public void setListener(OnLogoClickListener listener) {
        this.listener = listener;
    }

    class LogoHolder extends RecyclerView.ViewHolder {
        ImageView logoView;

        LogoHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.img);
            // Set once in the constructor rather than on every bind, because getAdapterPosition
            // returns the holder's position at the moment of the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
