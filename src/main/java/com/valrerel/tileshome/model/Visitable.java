/*
 * Lets each list model report its own layout id through ItemTypeFactory, so adapters can ask any
 * item for its type without checking its class.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

public interface Visitable {

    /**
     * 用于通过TypeFactory 将这个Model转换为一个相对的type
     *
     * @return 对于Type的id
     */
    int type(ItemTypeFactory typeFactory);

}
