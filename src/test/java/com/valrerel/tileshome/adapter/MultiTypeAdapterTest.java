/*
 * Builds one item of each of ten model types and puts them in a MultiTypeAdapter. For each
 * position it checks that the view type equals the expected layout id, then creates and binds a
 * holder by calling the adapter directly and reads one text view from it. The arrays rows,
 * layoutAndView and texts are parallel, so index i in each describes the same item.
 */
package com.valrerel.tileshome.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.model.AZItemEntity;
import com.valrerel.tileshome.model.ItemBrand;
import com.valrerel.tileshome.model.ItemCourse;
import com.valrerel.tileshome.model.ItemDealer;
import com.valrerel.tileshome.model.ItemHotCity;
import com.valrerel.tileshome.model.ItemKoubeiRank;
import com.valrerel.tileshome.model.ItemMsg;
import com.valrerel.tileshome.model.ItemMyPublish;
import com.valrerel.tileshome.model.ItemTeacher;
import com.valrerel.tileshome.model.ItemZhaoshang;
import com.valrerel.tileshome.model.PopBean;
import com.valrerel.tileshome.model.Visitable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    @Test
    public void eachRowGetsItsLayoutAndHolderAndShowsItsFields() {
        ItemMsg msg = new ItemMsg();
        msg.setContent("您的口碑已审核");
        ItemBrand brand = new ItemBrand();
        brand.setName("马可波罗");
        AZItemEntity az = new AZItemEntity();
        // The AZ entry gets its text through a nested ItemBrand, so the brand name is what its row
        // shows.
        az.setBrand(brand);
        az.setSortLetters("M");
        ItemDealer dealer = new ItemDealer();
        dealer.setName("西湖建材店");
        ItemCourse course = new ItemCourse();
        course.setCourseName("铺贴入门");
        // Only one text per item is asserted; play count, comment count and score are set but not
        // checked.
        course.setPlayNum(12);
        ItemHotCity city = new ItemHotCity();
        city.setName("杭州市");
        PopBean pop = new PopBean();
        pop.setItemName("全部");
        ItemZhaoshang shop = new ItemZhaoshang();
        shop.setName("东鹏加盟");
        ItemTeacher teacher = new ItemTeacher();
        teacher.setTitle("王老师");
        ItemMyPublish publish = new ItemMyPublish();
        publish.setTitle("客厅地砖");
        ItemKoubeiRank rank = new ItemKoubeiRank();
        rank.setName("仿古砖");
        rank.setCommentNum(3);
        rank.setScore(4.5f);

        List<Visitable> rows = Arrays.asList(msg, az, dealer, course, city, pop, shop, teacher, publish, rank);
        // Each pair holds the layout id expected as the view type and the id of the text view to
        // read in it. item_teacher and item_my_publish both read R.id.title.
        int[][] layoutAndView = {
                {R.layout.item_msg_center, R.id.content}, {R.layout.item_brand, R.id.text_item_name},
                {R.layout.item_dealer, R.id.dealer_name}, {R.layout.item_course, R.id.course_name},
                {R.layout.item_hotcity, R.id.city_name}, {R.layout.item_popup_idverify, R.id.pop_item},
                {R.layout.item_zhaoshang, R.id.vender_name}, {R.layout.item_teacher, R.id.title},
                {R.layout.item_my_publish, R.id.title}, {R.layout.item_koubei_rank, R.id.tiles_name}};
        String[] texts = {"您的口碑已审核", "马可波罗", "西湖建材店", "铺贴入门", "杭州市", "全部", "东鹏加盟", "王老师", "客厅地砖", "仿古砖"};

        Context context = RuntimeEnvironment.getApplication();
        MultiTypeAdapter adapter = new MultiTypeAdapter(rows, context);
        // A RecyclerView with a layout manager serves as the parent, so onCreateViewHolder can
        // inflate against it without any screen.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < rows.size(); i++) {
            int type = adapter.getItemViewType(i);
            // The view type is the layout resource id itself.
            assertEquals(layoutAndView[i][0], type);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, i);
            assertEquals(texts[i], ((TextView) holder.itemView.findViewById(layoutAndView[i][1])).getText().toString());
        }
    }
}
