/*
 * Groups a list of hot-tile entries into one Visitable header item, with its layout resolved
 * through the ItemTypeFactory overload for this class.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

public class ItemFragment4Header1 implements Visitable {

    /**
     * Typed as Visitable, so each entry can be any model class and can resolve its own layout.
     */
    private List<Visitable> hotTiles;

    public List<Visitable> getHotTiles() {
        return hotTiles;
    }

    public void setHotTiles(List<Visitable> hotTiles) {
        this.hotTiles = hotTiles;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
