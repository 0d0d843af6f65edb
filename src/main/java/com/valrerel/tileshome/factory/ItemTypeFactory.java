/*
 * Declares the contract behind the list-item mapping: one layoutFor overload per model type, each
 * giving an R.layout id, plus createViewHolder, which takes such an id and returns a BaseHolder
 * for a given view. Because the overloads differ only in parameter type, the compiler picks one
 * from the argument's declared type, so the mapping needs no instanceof checks or type fields in
 * the models. In DefaultItemTypeFactory, the ints returned by layoutFor are exactly the values
 * that createViewHolder switches on.
 */
package com.valrerel.tileshome.factory;

import android.view.View;

import com.valrerel.tileshome.holder.BaseHolder;
import com.valrerel.tileshome.model.AZItemEntity;
import com.valrerel.tileshome.model.IndexBody;
import com.valrerel.tileshome.model.ItemAskPriceOrder;
import com.valrerel.tileshome.model.ItemAskPriceOrderVender;
import com.valrerel.tileshome.model.ItemAskVender;
import com.valrerel.tileshome.model.ItemBottom;
import com.valrerel.tileshome.model.ItemCancelPop;
import com.valrerel.tileshome.model.ItemCollect;
import com.valrerel.tileshome.model.ItemCompareResult;
import com.valrerel.tileshome.model.ItemCourse;
import com.valrerel.tileshome.model.ItemCourseMember;
import com.valrerel.tileshome.model.ItemCurrentCities;
import com.valrerel.tileshome.model.ItemDealer;
import com.valrerel.tileshome.model.ItemFragment4Header;
import com.valrerel.tileshome.model.ItemFragment4Header1;
import com.valrerel.tileshome.model.ItemHotCities;
import com.valrerel.tileshome.model.ItemHotCity;
import com.valrerel.tileshome.model.ItemImg;
import com.valrerel.tileshome.model.ItemIndexAd;
import com.valrerel.tileshome.model.ItemIndexTuijian;
import com.valrerel.tileshome.model.ItemKoubei;
import com.valrerel.tileshome.model.ItemKoubeiCompare;
import com.valrerel.tileshome.model.ItemKoubeiDetailStar;
import com.valrerel.tileshome.model.ItemKoubeiMsg;
import com.valrerel.tileshome.model.ItemKoubeiRank;
import com.valrerel.tileshome.model.ItemMsg;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;
import com.valrerel.tileshome.model.ItemMyPublish;
import com.valrerel.tileshome.model.ItemPaihang;
import com.valrerel.tileshome.model.ItemPeitaoService;
import com.valrerel.tileshome.model.ItemProductDetailComment;
import com.valrerel.tileshome.model.ItemProductDetailGuige;
import com.valrerel.tileshome.model.ItemProductParameter;
import com.valrerel.tileshome.model.ItemQuestionReply;
import com.valrerel.tileshome.model.ItemQuestionReplyReply;
import com.valrerel.tileshome.model.ItemResizeImg;
import com.valrerel.tileshome.model.ItemSelectCity;
import com.valrerel.tileshome.model.ItemSelectTilesType;
import com.valrerel.tileshome.model.ItemSeries;
import com.valrerel.tileshome.model.ItemService;
import com.valrerel.tileshome.model.ItemShoppingMallFilter;
import com.valrerel.tileshome.model.ItemSortShoppingMallgoods;
import com.valrerel.tileshome.model.ItemTag;
import com.valrerel.tileshome.model.ItemTagType;
import com.valrerel.tileshome.model.ItemTaociPeijian;
import com.valrerel.tileshome.model.ItemTeacher;
import com.valrerel.tileshome.model.ItemTeacherReply;
import com.valrerel.tileshome.model.ItemTuijianBrand;
import com.valrerel.tileshome.model.ItemTuijianTiles;
import com.valrerel.tileshome.model.ItemZhaoshang;
import com.valrerel.tileshome.model.ItemZhaozhuanMsg;
import com.valrerel.tileshome.model.ItemZuji;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.PopSortBean;
import com.valrerel.tileshome.model.ShareItem;

/**
 * An implementing class must supply every overload, so adding one here stops
 * DefaultItemTypeFactory compiling until it gets a matching method. The matching switch case is
 * not enforced by the compiler; if it is forgotten, createViewHolder returns null for the new id.
 */
public interface ItemTypeFactory {
    /**
     * A caller holding a model only as Object or some shared supertype matches none of these
     * overloads and fails to compile, unless that type is itself listed. The argument must be
     * statically typed as the concrete model.
     */
    int layoutFor(ItemSortShoppingMallgoods model);
    int layoutFor(ItemTuijianBrand model);
    int layoutFor(ItemTuijianTiles model);
    int layoutFor(ItemDealer model);
    int layoutFor(ItemShoppingMallFilter model);

    /**
     * A bare null literal is ambiguous among these overloads and will not compile, while a null
     * cast to one model type selects that overload.
     */
    int layoutFor(ItemIndexTuijian model);
    int layoutFor(ItemImg model);
    int layoutFor(ItemService model);
    int layoutFor(ItemIndexAd model);

    int layoutFor(AZItemEntity model);
    int layoutFor(ItemMsg model);
    int layoutFor(ItemAskVender model);
    int layoutFor(ItemAskPriceOrderVender model);
    int layoutFor(ItemAskPriceOrder model);
    int layoutFor(ItemCollect model);
    int layoutFor(ItemCompareResult model);
    int layoutFor(ItemCourse model);
    int layoutFor(ItemCurrentCities model);
    int layoutFor(ItemFragment4Header model);
    int layoutFor(ItemFragment4Header1 model);
    int layoutFor(ItemHotCities model);
    int layoutFor(ItemHotCity model);
    int layoutFor(ItemKoubei model);
    int layoutFor(ItemKoubeiCompare model);
    int layoutFor(ItemKoubeiDetailStar model);
    int layoutFor(ItemKoubeiMsg model);
    int layoutFor(ItemKoubeiRank model);
    int layoutFor(ItemMyPublish model);
    int layoutFor(ItemPaihang model);
    int layoutFor(ItemPeitaoService model);
    int layoutFor(ItemProductDetailComment model);
    int layoutFor(ItemProductDetailGuige model);
    int layoutFor(ItemProductParameter model);
    int layoutFor(ItemQuestionReply model);
    int layoutFor(ItemQuestionReplyReply model);
    int layoutFor(ItemResizeImg model);
    int layoutFor(ItemSelectCity model);
    int layoutFor(ItemSelectTilesType model);
    int layoutFor(ItemSeries model);
    int layoutFor(ItemTag model);
    int layoutFor(ItemTagType model);
    int layoutFor(ItemTaociPeijian model);
    int layoutFor(ItemTeacher model);
    int layoutFor(ItemTeacherReply model);
    int layoutFor(ItemZhaoshang model);
    int layoutFor(ItemZuji model);

    int layoutFor(IndexBody model);
    int layoutFor(ItemBottom model);
    int layoutFor(ItemCourseMember model);
    int layoutFor(ItemZhaozhuanMsg model);
    int layoutFor(ItemMsgAskAnswer model);
    int layoutFor(ItemCancelPop model);

    int layoutFor(PopBean model);
    int layoutFor(PopSortBean model);
    int layoutFor(ShareItem model);

    /**
     * type is expected to come from a layoutFor overload. The interface does not say what happens
     * for other values; the default implementation returns null for them.
     */
    BaseHolder createViewHolder(int type, View itemView);

}
