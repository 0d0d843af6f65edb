/*
 * Base for adapters over an AZItemEntity list sorted into letter groups. Besides holding and
 * counting the list, it answers the lookups StickyHeaderDecoration uses: the letter at a position
 * and where the next letter group starts. It also finds where a given letter first occurs.
 */
package com.valrerel.tileshome.adapter;

import android.support.v7.widget.RecyclerView;

import com.valrerel.tileshome.model.AZItemEntity;

import java.util.List;

public abstract class LetterSectionAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<AZItemEntity> items;

    public LetterSectionAdapter(List<AZItemEntity> items) {
        this.items = items;
    }

    public List<AZItemEntity> getItems() {
        return items;
    }

    public void setItems(List<AZItemEntity> items) {
        this.items = items;
        // Swapping the list also redraws every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * 根据位置查找对应的字母
     */
    public String getSectionLetter(int position) {
        return items == null || items.isEmpty() ? null : items.get(position).getSortLetters();
    }

    /**
     * 查找指定字母在数据中的位置
     */
    public int getPositionForLetter(String letter) {
        if (items == null || items.isEmpty())
            return -1;
        for (int i = 0; i < items.size(); ++i) {
            // Returns the first match, which is the start of the group when the list is sorted by
            // letter, or -1 when no item has that letter.
            if (items.get(i).getSortLetters().equals(letter))
                return i;
        }
        return -1;
    }

    /**
     * 根据字母所在的位置查找下一个字母的位置
     */
    public int getNextSectionPosition(int position) {
        if (items == null || items.isEmpty() || items.size() <= position + 1)
            return -1;
        // Letters A, A, B, C: position 0 gives 2, position 2 gives 3, and position 3 gives -1 from
        // the size check above.
        for (int i = position + 1; i < items.size(); ++i) {
            if (!items.get(position).getSortLetters().equals(items.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
