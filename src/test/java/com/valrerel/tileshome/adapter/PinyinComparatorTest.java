/*
 * Sorts six entries by their sort letters with PinyinComparator and checks that the two # entries
 * come first and the letters follow in A to Z order, with duplicates kept.
 */
package com.valrerel.tileshome.adapter;

import com.valrerel.tileshome.model.AZItemEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PinyinComparatorTest {

    @Test
    public void sortsByInitialsWithHashFirst() {
        List<AZItemEntity> brands = new ArrayList<>();
        for (String letter : new String[]{"M", "#", "D", "A", "#", "M"}) {
            AZItemEntity brand = new AZItemEntity();
            brand.setSortLetters(letter);
            brands.add(brand);
        }
        Collections.sort(brands, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (AZItemEntity brand : brands) {
            order.append(brand.getSortLetters());
        }
        assertEquals("##ADMM", order.toString());
        // The two # entries compare as equal, and both are still present after the sort.
        assertEquals(0, new PinyinComparator().compare(brands.get(0), brands.get(1)));
    }
}
