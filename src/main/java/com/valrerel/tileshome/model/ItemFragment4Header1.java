package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

public class ItemFragment4Header1 implements Visitable {

    /**
     * A nested list of models. Each element resolves its own layout through the factory.
     */
    private List<Visitable> models2;

    public List<Visitable> getModels2() {
        return models2;
    }

    public void setModels2(List<Visitable> models2) {
        this.models2 = models2;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
