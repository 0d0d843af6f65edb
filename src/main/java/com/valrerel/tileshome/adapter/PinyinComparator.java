/*
 * Orders AZItemEntity objects by sort letter for A-Z lists. "#" goes before every other letter and
 * "@" after every other letter; all others use String.compareTo.
 */
package com.valrerel.tileshome.adapter;

import com.valrerel.tileshome.model.AZItemEntity;

import java.util.Comparator;

/**
 * 按照A-Z顺序排序
 */

public class PinyinComparator implements Comparator {
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareEntities((AZItemEntity) arg0, (AZItemEntity) arg1);
    }

    public int compareEntities(AZItemEntity o1, AZItemEntity o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        // With o1 "@" and o2 "B" this returns 1, so "@" sorts after. With o1 "#" and o2 "B" it
        // falls to the next branch and returns -1.
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return 1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return -1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
