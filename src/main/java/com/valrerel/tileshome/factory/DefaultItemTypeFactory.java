/*
 * Maps each list-item model type to a layout resource id, then maps that id back to the
 * view-holder class that binds it. A caller picks a layoutFor overload by the model's compile-time
 * type and gets an R.layout id, which is also the int that createViewHolder takes as its type.
 * createViewHolder switches on that same number to construct the matching BaseHolder subclass
 * around a view it is given. The two halves share no state and are tied only by the layout ids.
 * Adding a model type therefore means adding an overload here and in ItemTypeFactory, plus a case
 * in the switch.
 */
package com.valrerel.tileshome.factory;

import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.holder.AZItemHolder;
import com.valrerel.tileshome.holder.AskAnswerHolder;
import com.valrerel.tileshome.holder.AskPriceOrderHolder;
import com.valrerel.tileshome.holder.AskPriceVenderHolder;
import com.valrerel.tileshome.holder.AskVenderHolder;
import com.valrerel.tileshome.holder.BaseHolder;
import com.valrerel.tileshome.holder.BottomHolder;
import com.valrerel.tileshome.holder.HotTilesHolder;
import com.valrerel.tileshome.holder.CancelPopHolder;
import com.valrerel.tileshome.holder.CollectHolder;
import com.valrerel.tileshome.holder.CompareResultHolder;
import com.valrerel.tileshome.holder.CourseHolder;
import com.valrerel.tileshome.holder.CourseMemberHolder;
import com.valrerel.tileshome.holder.CurrentCitiesHolder;
import com.valrerel.tileshome.holder.DealerHolder;
import com.valrerel.tileshome.holder.FootprintHolder;
import com.valrerel.tileshome.holder.HomeHeaderHolder;
import com.valrerel.tileshome.holder.HotCitiesHolder;
import com.valrerel.tileshome.holder.HotCityHolder;
import com.valrerel.tileshome.holder.ImgHolder;
import com.valrerel.tileshome.holder.IndexAdHolder;
import com.valrerel.tileshome.holder.IndexBodyHolder;
import com.valrerel.tileshome.holder.IndexTuijianHolder;
import com.valrerel.tileshome.holder.InvestmentHolder;
import com.valrerel.tileshome.holder.KoubeiCompareHolder;
import com.valrerel.tileshome.holder.KoubeiMsgHolder;
import com.valrerel.tileshome.holder.KoubeiRankHolder;
import com.valrerel.tileshome.holder.KoubeiStarHolder;
import com.valrerel.tileshome.holder.KoubeiViewHolder;
import com.valrerel.tileshome.holder.MallFilterHolder;
import com.valrerel.tileshome.holder.MallSortHolder;
import com.valrerel.tileshome.holder.MsgHolder;
import com.valrerel.tileshome.holder.MyPublishHolder;
import com.valrerel.tileshome.holder.PaihangHolder;
import com.valrerel.tileshome.holder.PeitaoServiceHolder;
import com.valrerel.tileshome.holder.PopItemHolder;
import com.valrerel.tileshome.holder.PopSortHolder;
import com.valrerel.tileshome.holder.ProductCommentHolder;
import com.valrerel.tileshome.holder.ProductGuigeHolder;
import com.valrerel.tileshome.holder.ProductParameterHolder;
import com.valrerel.tileshome.holder.QuestionReplyHolder;
import com.valrerel.tileshome.holder.QuestionReplyReplyHolder;
import com.valrerel.tileshome.holder.RecommendBrandHolder;
import com.valrerel.tileshome.holder.RecommendTilesHolder;
import com.valrerel.tileshome.holder.ZhaozhuanMsgHolder;
import com.valrerel.tileshome.holder.ResizeImgHolder;
import com.valrerel.tileshome.holder.SelectCityHolder;
import com.valrerel.tileshome.holder.SelectTilesTypeHolder;
import com.valrerel.tileshome.holder.SeriesHolder;
import com.valrerel.tileshome.holder.ServiceHolder;
import com.valrerel.tileshome.holder.ShareHolder;
import com.valrerel.tileshome.holder.TagHolder;
import com.valrerel.tileshome.holder.TagTypeHolder;
import com.valrerel.tileshome.holder.TaociPeijianHolder;
import com.valrerel.tileshome.holder.TeacherHolder;
import com.valrerel.tileshome.holder.TeacherReplyHolder;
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
 * Has no fields, and every layoutFor ignores its argument, so the result depends only on which
 * overload the compiler selected. One instance can be shared, since no call leaves anything
 * behind.
 */
public class DefaultItemTypeFactory implements ItemTypeFactory {
    /**
     * createViewHolder pairs this layout with MallSortHolder. The model is never read, so a null
     * cast to this type returns the same id.
     */
    @Override
    public int layoutFor(ItemSortShoppingMallgoods model) {
        return R.layout.item_sort_shoppingmall_goods;
    }

    /**
     * item_tuijian_brand is wrapped in RecommendBrandHolder by createViewHolder.
     */
    @Override
    public int layoutFor(ItemTuijianBrand model) {
        return R.layout.item_tuijian_brand;
    }

    /**
     * createViewHolder builds a RecommendTilesHolder for item_tuijian_tiles.
     */
    @Override
    public int layoutFor(ItemTuijianTiles model) {
        return R.layout.item_tuijian_tiles;
    }

    /**
     * The returned id reaches DealerHolder through the matching switch case.
     */
    @Override
    public int layoutFor(ItemDealer model) {
        return R.layout.item_dealer;
    }

    /**
     * createViewHolder builds MallFilterHolder for this id, kept apart from the sort layout
     * returned by the first overload.
     */
    @Override
    public int layoutFor(ItemShoppingMallFilter model) {
        return R.layout.item_shoppingmall_filter;
    }

    /**
     * item_index_tuijian is turned into an IndexTuijianHolder.
     */
    @Override
    public int layoutFor(ItemIndexTuijian model) {
        return R.layout.item_index_tuijian;
    }

    /**
     * item_img goes to ImgHolder. ItemResizeImg has its own layout and ResizeImgHolder, so the two
     * image models never share a holder.
     */
    @Override
    public int layoutFor(ItemImg model) {
        return R.layout.item_img;
    }

    /**
     * Paired with ServiceHolder; ItemPeitaoService uses a different layout and holder.
     */
    @Override
    public int layoutFor(ItemService model) {
        return R.layout.item_service;
    }

    /**
     * createViewHolder wraps this layout in IndexAdHolder.
     */
    @Override
    public int layoutFor(ItemIndexAd model) {
        return R.layout.item_index_ad;
    }

    /**
     * The layout name does not follow the class here: AZItemEntity gets item_brand, which
     * createViewHolder turns into AZItemHolder.
     */
    @Override
    public int layoutFor(AZItemEntity model) {
        return R.layout.item_brand;
    }

    /**
     * ItemMsg maps to item_msg_center, which becomes MsgHolder. ItemKoubeiMsg and ItemZhaozhuanMsg
     * each have their own layouts and holders.
     */
    @Override
    public int layoutFor(ItemMsg model) {
        return R.layout.item_msg_center;
    }

    /**
     * item_ask_vender is bound by AskVenderHolder.
     */
    @Override
    public int layoutFor(ItemAskVender model) {
        return R.layout.item_ask_vender;
    }

    /**
     * The holder name drops the word Order: item_askprice_order_vender becomes
     * AskPriceVenderHolder, separate from the plain order layout in the next overload.
     */
    @Override
    public int layoutFor(ItemAskPriceOrderVender model) {
        return R.layout.item_askprice_order_vender;
    }

    /**
     * item_askprice_order is wrapped in AskPriceOrderHolder.
     */
    @Override
    public int layoutFor(ItemAskPriceOrder model) {
        return R.layout.item_askprice_order;
    }

    /**
     * createViewHolder builds CollectHolder for this id.
     */
    @Override
    public int layoutFor(ItemCollect model) {
        return R.layout.item_collect;
    }

    /**
     * Paired with CompareResultHolder in the switch.
     */
    @Override
    public int layoutFor(ItemCompareResult model) {
        return R.layout.item_compare_result;
    }

    /**
     * item_course goes to CourseHolder; ItemCourseMember has its own layout and
     * CourseMemberHolder.
     */
    @Override
    public int layoutFor(ItemCourse model) {
        return R.layout.item_course;
    }

    /**
     * item_current_cities becomes a CurrentCitiesHolder.
     */
    @Override
    public int layoutFor(ItemCurrentCities model) {
        return R.layout.item_current_cities;
    }

    /**
     * This header layout is built into HomeHeaderHolder, unlike the header1 layout returned by the
     * next overload.
     */
    @Override
    public int layoutFor(ItemFragment4Header model) {
        return R.layout.item_fragment_index4_header;
    }

    @Override
    public int layoutFor(ItemFragment4Header1 model) {
        // createViewHolder pairs this layout with HotTilesHolder, not with a header-named holder.
        // The link exists only through this layout id.
        return R.layout.item_fragment_index4_header1;
    }

    /**
     * ItemHotCities and ItemHotCity look alike but return different ids, item_hot_cities and
     * item_hotcity, and so get HotCitiesHolder and HotCityHolder respectively. Swapping the two
     * returns would bind each model to the other's holder.
     */
    @Override
    public int layoutFor(ItemHotCities model) {
        return R.layout.item_hot_cities;
    }

    @Override
    public int layoutFor(ItemHotCity model) {
        return R.layout.item_hotcity;
    }

    /**
     * item_koubei is wrapped in KoubeiViewHolder.
     */
    @Override
    public int layoutFor(ItemKoubei model) {
        return R.layout.item_koubei;
    }

    /**
     * createViewHolder builds KoubeiCompareHolder for this id.
     */
    @Override
    public int layoutFor(ItemKoubeiCompare model) {
        return R.layout.item_koubei_compare;
    }

    /**
     * The model says DetailStar, but the layout is item_koubeidetail_star and the holder is
     * KoubeiStarHolder.
     */
    @Override
    public int layoutFor(ItemKoubeiDetailStar model) {
        return R.layout.item_koubeidetail_star;
    }

    /**
     * Paired with KoubeiMsgHolder.
     */
    @Override
    public int layoutFor(ItemKoubeiMsg model) {
        return R.layout.item_koubei_msg;
    }

    /**
     * item_koubei_rank becomes a KoubeiRankHolder.
     */
    @Override
    public int layoutFor(ItemKoubeiRank model) {
        return R.layout.item_koubei_rank;
    }

    /**
     * createViewHolder wraps this layout in MyPublishHolder.
     */
    @Override
    public int layoutFor(ItemMyPublish model) {
        return R.layout.item_my_publish;
    }

    /**
     * item_paihang is bound by PaihangHolder.
     */
    @Override
    public int layoutFor(ItemPaihang model) {
        return R.layout.item_paihang;
    }

    /**
     * Paired with PeitaoServiceHolder, distinct from the item_service layout and ServiceHolder.
     */
    @Override
    public int layoutFor(ItemPeitaoService model) {
        return R.layout.item_peitao_service;
    }

    /**
     * item_productdetail_comment goes to ProductCommentHolder.
     */
    @Override
    public int layoutFor(ItemProductDetailComment model) {
        return R.layout.item_productdetail_comment;
    }

    /**
     * createViewHolder builds ProductGuigeHolder for this id.
     */
    @Override
    public int layoutFor(ItemProductDetailGuige model) {
        return R.layout.item_productdetail_guige;
    }

    /**
     * item_product_parameter becomes a ProductParameterHolder.
     */
    @Override
    public int layoutFor(ItemProductParameter model) {
        return R.layout.item_product_parameter;
    }

    /**
     * Top-level replies use item_question_reply and QuestionReplyHolder. Nested replies in the
     * next overload get their own id and QuestionReplyReplyHolder.
     */
    @Override
    public int layoutFor(ItemQuestionReply model) {
        return R.layout.item_question_reply;
    }

    @Override
    public int layoutFor(ItemQuestionReplyReply model) {
        return R.layout.item_question_reply_reply;
    }

    /**
     * item_resize_img is wrapped in ResizeImgHolder.
     */
    @Override
    public int layoutFor(ItemResizeImg model) {
        return R.layout.item_resize_img;
    }

    /**
     * Paired with SelectCityHolder.
     */
    @Override
    public int layoutFor(ItemSelectCity model) {
        return R.layout.item_select_city;
    }

    /**
     * createViewHolder builds SelectTilesTypeHolder for this id.
     */
    @Override
    public int layoutFor(ItemSelectTilesType model) {
        return R.layout.item_select_tiles_type;
    }

    /**
     * item_series becomes a SeriesHolder.
     */
    @Override
    public int layoutFor(ItemSeries model) {
        return R.layout.item_series;
    }

    /**
     * ItemTag and ItemTagType return different ids and so get TagHolder and TagTypeHolder.
     */
    @Override
    public int layoutFor(ItemTag model) {
        return R.layout.item_tag;
    }

    @Override
    public int layoutFor(ItemTagType model) {
        return R.layout.item_tag_type;
    }

    /**
     * item_taoci_peijian is bound by TaociPeijianHolder.
     */
    @Override
    public int layoutFor(ItemTaociPeijian model) {
        return R.layout.item_taoci_peijian;
    }

    /**
     * item_teacher goes to TeacherHolder; teacher replies in the next overload use their own
     * layout and TeacherReplyHolder.
     */
    @Override
    public int layoutFor(ItemTeacher model) {
        return R.layout.item_teacher;
    }

    @Override
    public int layoutFor(ItemTeacherReply model) {
        return R.layout.item_teacher_reply;
    }

    /**
     * createViewHolder pairs item_zhaoshang with InvestmentHolder, so no holder carries the
     * model's name.
     */
    @Override
    public int layoutFor(ItemZhaoshang model) {
        return R.layout.item_zhaoshang;
    }

    /**
     * item_zuji is paired with FootprintHolder in the switch.
     */
    @Override
    public int layoutFor(ItemZuji model) {
        return R.layout.item_zuji;
    }

    /**
     * IndexBody lacks the Item prefix but follows the same path: item_index_body, then
     * IndexBodyHolder.
     */
    @Override
    public int layoutFor(IndexBody model) {
        return R.layout.item_index_body;
    }

    /**
     * item_bottom becomes a BottomHolder.
     */
    @Override
    public int layoutFor(ItemBottom model) {
        return R.layout.item_bottom;
    }

    /**
     * Paired with CourseMemberHolder.
     */
    @Override
    public int layoutFor(ItemCourseMember model) {
        return R.layout.item_course_member;
    }

    /**
     * item_zhaozhuan_msg is wrapped in ZhaozhuanMsgHolder.
     */
    @Override
    public int layoutFor(ItemZhaozhuanMsg model) {
        return R.layout.item_zhaozhuan_msg;
    }

    /**
     * item_msg_ask_answer goes to AskAnswerHolder, not to MsgHolder.
     */
    @Override
    public int layoutFor(ItemMsgAskAnswer model) {
        return R.layout.item_msg_ask_answer;
    }

    /**
     * createViewHolder builds CancelPopHolder for this id.
     */
    @Override
    public int layoutFor(ItemCancelPop model) {
        return R.layout.item_cancel_pop;
    }

    /**
     * PopBean gets item_popup_idverify and PopItemHolder; the layout id, not the class name, is
     * what links them.
     */
    @Override
    public int layoutFor(PopBean model) {
        return R.layout.item_popup_idverify;
    }

    /**
     * item_popup_sort is bound by PopSortHolder.
     */
    @Override
    public int layoutFor(PopSortBean model) {
        return R.layout.item_popup_sort;
    }

    /**
     * This is the only layout returned here without the item_ prefix; createViewHolder still
     * handles layout_share by building a ShareHolder.
     */
    @Override
    public int layoutFor(ShareItem model) {
        return R.layout.layout_share;
    }

    /**
     * Turns a layout id from layoutFor back into a holder wrapping itemView. Case labels must be
     * compile-time constants, so this relies on the R.layout fields being final in this module.
     * Every id that a layoutFor here returns has a case, and any other int, such as 0, yields
     * null. No check is made that itemView was built from that layout; each holder gets itemView
     * exactly as passed.
     */
    @Override
    public BaseHolder createViewHolder(int type, View itemView) {
        // Starts as null because the switch has no default: Java needs the variable definitely
        // assigned before the return, and an unmatched type leaves it untouched.
        BaseHolder holder = null;
        // Every case ends with break. Dropping one would fall through, and the next case would
        // replace holder with its own holder type.
        switch (type){
            case R.layout.item_sort_shoppingmall_goods:
                holder = new MallSortHolder(itemView);
                break;
            case R.layout.item_tuijian_brand:
                holder = new RecommendBrandHolder(itemView);
                break;
            case R.layout.item_tuijian_tiles:
                holder = new RecommendTilesHolder(itemView);
                break;
            case R.layout.item_dealer:
                holder = new DealerHolder(itemView);
                break;
            case R.layout.item_shoppingmall_filter:
                holder = new MallFilterHolder(itemView);
                break;
            case R.layout.item_index_tuijian:
                holder = new IndexTuijianHolder(itemView);
                break;
            case R.layout.item_img:
                holder = new ImgHolder(itemView);
                break;
            case R.layout.item_service:
                holder = new ServiceHolder(itemView);
                break;
            case R.layout.item_index_ad:
                holder = new IndexAdHolder(itemView);
                break;
            case R.layout.item_brand:
                holder = new AZItemHolder(itemView);
                break;
            case R.layout.item_msg_center:
                holder = new MsgHolder(itemView);
                break;
            case R.layout.item_ask_vender:
                holder = new AskVenderHolder(itemView);
                break;
            case R.layout.item_askprice_order_vender:
                holder = new AskPriceVenderHolder(itemView);
                break;
            case R.layout.item_askprice_order:
                holder = new AskPriceOrderHolder(itemView);
                break;
            case R.layout.item_collect:
                holder = new CollectHolder(itemView);
                break;
            case R.layout.item_compare_result:
                holder = new CompareResultHolder(itemView);
                break;
            case R.layout.item_course:
                holder = new CourseHolder(itemView);
                break;
            case R.layout.item_current_cities:
                holder = new CurrentCitiesHolder(itemView);
                break;
            case R.layout.item_fragment_index4_header:
                holder = new HomeHeaderHolder(itemView);
                break;
            case R.layout.item_fragment_index4_header1:
                holder = new HotTilesHolder(itemView);
                break;
            case R.layout.item_hot_cities:
                holder = new HotCitiesHolder(itemView);
                break;
            case R.layout.item_hotcity:
                holder = new HotCityHolder(itemView);
                break;
            case R.layout.item_koubei:
                holder = new KoubeiViewHolder(itemView);
                break;
            case R.layout.item_koubei_compare:
                holder = new KoubeiCompareHolder(itemView);
                break;
            case R.layout.item_koubeidetail_star:
                holder = new KoubeiStarHolder(itemView);
                break;
            case R.layout.item_koubei_msg:
                holder = new KoubeiMsgHolder(itemView);
                break;
            case R.layout.item_koubei_rank:
                holder = new KoubeiRankHolder(itemView);
                break;
            case R.layout.item_my_publish:
                holder = new MyPublishHolder(itemView);
                break;
            case R.layout.item_paihang:
                holder = new PaihangHolder(itemView);
                break;
            case R.layout.item_peitao_service:
                holder = new PeitaoServiceHolder(itemView);
                break;
            case R.layout.item_productdetail_comment:
                holder = new ProductCommentHolder(itemView);
                break;
            case R.layout.item_productdetail_guige:
                holder = new ProductGuigeHolder(itemView);
                break;
            case R.layout.item_product_parameter:
                holder = new ProductParameterHolder(itemView);
                break;
            case R.layout.item_question_reply:
                holder = new QuestionReplyHolder(itemView);
                break;
            case R.layout.item_question_reply_reply:
                holder = new QuestionReplyReplyHolder(itemView);
                break;
            case R.layout.item_resize_img:
                holder = new ResizeImgHolder(itemView);
                break;
            case R.layout.item_select_city:
                holder = new SelectCityHolder(itemView);
                break;
            case R.layout.item_select_tiles_type:
                holder = new SelectTilesTypeHolder(itemView);
                break;
            case R.layout.item_series:
                holder = new SeriesHolder(itemView);
                break;
            case R.layout.item_tag:
                holder = new TagHolder(itemView);
                break;
            case R.layout.item_tag_type:
                holder = new TagTypeHolder(itemView);
                break;
            case R.layout.item_taoci_peijian:
                holder = new TaociPeijianHolder(itemView);
                break;
            case R.layout.item_teacher:
                holder = new TeacherHolder(itemView);
                break;
            case R.layout.item_teacher_reply:
                holder = new TeacherReplyHolder(itemView);
                break;
            case R.layout.item_zhaoshang:
                holder = new InvestmentHolder(itemView);
                break;
            case R.layout.item_zuji:
                holder = new FootprintHolder(itemView);
                break;
            case R.layout.item_index_body:
                holder = new IndexBodyHolder(itemView);
                break;
            case R.layout.item_bottom:
                holder = new BottomHolder(itemView);
                break;
            case R.layout.item_course_member:
                holder = new CourseMemberHolder(itemView);
                break;
            case R.layout.item_zhaozhuan_msg:
                holder = new ZhaozhuanMsgHolder(itemView);
                break;
            case R.layout.item_msg_ask_answer:
                holder = new AskAnswerHolder(itemView);
                break;
            case R.layout.item_cancel_pop:
                holder = new CancelPopHolder(itemView);
                break;
            case R.layout.layout_share:
                holder = new ShareHolder(itemView);
                break;
            // Case order does not matter, since the ids are distinct constants and each case
            // breaks.
            case R.layout.item_popup_idverify:
                holder = new PopItemHolder(itemView);
                break;
            case R.layout.item_popup_sort:
                holder = new PopSortHolder(itemView);
                break;
        }
        // Null here means type matched no case; this method throws nothing for an unknown type.
        return holder;
    }
}
