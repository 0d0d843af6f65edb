/*
 * Feeds a RecyclerView from a list of Visitable items of mixed kinds. Each item reports its view
 * type through type(holderFactory), and that type is used directly as a layout resource:
 * createHolder inflates it and asks the DefaultItemTypeFactory for the matching BaseHolder.
 * bindHolder gives every holder the item, its position, this adapter and the shared positions
 * list. Holders can therefore reach the context and click listener through the getters and share
 * state in that one list.
 */
package com.valrerel.tileshome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.tileshome.factory.DefaultItemTypeFactory;
import com.valrerel.tileshome.factory.ItemTypeFactory;
import com.valrerel.tileshome.holder.BaseHolder;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

    private List<Visitable> items;
    private ItemTypeFactory holderFactory;
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * One list shared by reference with every holder on bind. setPositions swaps the list that
     * later binds receive.
     */
    private List<Integer> positions = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createHolder.
        bindHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MultiTypeAdapter(List<Visitable> items, Context context) {
        this.items = items;
        this.holderFactory = new DefaultItemTypeFactory();
        this.context = context;
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout id, so type() must return a layout resource id for each
        // item.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return holderFactory.createViewHolder(viewType, view);
    }

    public void bindHolder(BaseHolder holder, int position) {
        holder.bind(items.get(position), position, this, positions);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getLayoutManager();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // items must be non-null here. getItemCount returns 0 for a null list, so no position is
        // asked for in that case.
        return items.get(position).type(holderFactory);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public void setPositions(List<Integer> positions) {
        this.positions = positions;
    }

    public List<Visitable> getItems() {
        return items;
    }

    public void setItems(List<Visitable> items) {
        // Only swaps the reference; the caller must notify the adapter for the list to redraw.
        this.items = items;
    }
}
