/*
 * Walks the review publishing flow from the main screen's review tab through a two-step form, then
 * checks what the server stored and where the new review shows up. commit idles the main looper,
 * taps submit and asserts the latest toast, so each missing field is checked in turn. click idles
 * the looper before a tap; type sets an EditText directly. Screens started along the way (date
 * picker, city picker) are fed back through the publish activity's shadow with receiveResult.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemKoubeiMsg;
import com.valrerel.tileshome.model.Visitable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.pickTile;
import static com.valrerel.tileshome.TestSupport.rowView;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.takePhoto;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishKoubeiActivityTest {

    /**
     * Set during the test once the publish screen is built; every helper reads it, so none may run
     * before that.
     */
    private PublishKoubeiActivity publish;

    private void commit(String toast) {
        // Runs everything queued on the main looper first, so results and updates from earlier
        // steps are in place before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.commit_btn).performClick();
        // Reads only the latest toast, so each call checks the single message the current empty
        // field produced.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void type(int id, String text) {
        ((EditText) publish.findViewById(id)).setText(text);
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(id).performClick();
    }

    /** Job 22: 每个漏填项提示一次；选砖、选日期、拍照上传后发布，口碑出现在列表和该瓷砖下 */
    @Test
    public void publishAReview() throws Exception {
        long userId = loggedInUser("13730000001").getLongValue("id");
        // 口碑页的“发口碑”
        MainActivity main = mainActivity();
        main.findViewById(R.id.rb_tab_two).performClick();
        // The tab's fragment is added asynchronously under the tag IndexFragment2, and its feed
        // must have data before the publish button is used.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("IndexFragment2") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("IndexFragment2").getView();
        RecyclerView feed = tab.findViewById(R.id.recycler_view1);
        waitFor(() -> feed.getAdapter().getItemCount() > 0);
        tap(tab.findViewById(R.id.tv_toolbar_right));
        // Builds the publish screen from the intent the main screen fired, so it receives exactly
        // the extras the app passes.
        publish = Robolectric.buildActivity(PublishKoubeiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(publish);
        commit("请选择砖型");
        click(R.id.select_tile_view);
        // Picks a tile through the chooser; the screen must then show 东方经典亮光砖, stored later as
        // tileId 11.
        pickTile(publish, 4, 0, 0);
        assertEquals("东方经典亮光砖", ((TextView) publish.findViewById(R.id.tile_type)).getText().toString());
        commit("请选择购买时间和地区");

        // 日历上点本月1号
        click(R.id.select_time_view);
        Intent pick = shadow.getNextStartedActivity();
        DatePickSingleActivity date = Robolectric.buildActivity(DatePickSingleActivity.class, pick).setup().get();
        // Child 2 of the calendar view is taken as the first week row; its 7 cells are scanned for
        // the one whose text is 1.
        ViewGroup firstWeek = (ViewGroup) ((ViewGroup) date.findViewById(R.id.calendarView)).getChildAt(2);
        for (int i = 0; i < 7; i++) {
            if ("1".equals(((TextView) firstWeek.getChildAt(i)).getText().toString())) {
                firstWeek.getChildAt(i).performClick();
            }
        }
        // Picking a day must close the picker at once, and its result is then delivered to the
        // publish screen by hand.
        assertTrue(date.isFinishing());
        shadow.receiveResult(pick, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added and nothing is zero-padded: month index 4
        // gives 5, so the text is year-5-1.
        String payTime = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-1";
        assertEquals(payTime, ((TextView) publish.findViewById(R.id.buy_time)).getText().toString());
        click(R.id.select_city_view);
        // The city result is fed in with result code 1 and a cityName extra.
        shadow.receiveResult(shadow.getNextStartedActivity(), 1, new Intent().putExtra("cityName", "杭州市"));

        commit("请填写瓷砖使用场景");
        type(R.id.use_way, "客厅");
        commit("请填写购买价格");
        // A lone decimal point still counts as no price.
        type(R.id.price, ".");
        commit("请填写购买价格");
        // 粘贴多出三位小数的价格也只留两位
        type(R.id.price, "85.5056");
        assertEquals("85.50", ((EditText) publish.findViewById(R.id.price)).getText().toString());
        // 85.505 also becomes 85.50 and not 85.51, so extra decimals are cut off, not rounded.
        type(R.id.price, "85.505");
        assertEquals("85.50", ((EditText) publish.findViewById(R.id.price)).getText().toString());
        commit("请填写购买门店");
        type(R.id.shop_name, "东方石韵城北店");
        commit("请填写购买颜色");
        type(R.id.tile_color, "米黄");
        // With every first-step field filled, submit moves to the second step rather than sending
        // anything.
        click(R.id.commit_btn);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.step_info_view2).getVisibility());

        commit("请填写标题");
        type(R.id.comment_title, "亮光砖铺客厅，显得宽敞");
        commit("请填写最满意的地方");
        type(R.id.good_comment, "反光好，显得亮堂");
        commit("请填写最不满意的地方");
        type(R.id.bad_comment, "容易看出脚印");
        commit("请添加口碑图片");

        // 拍照、裁剪后上传
        click(R.id.add_pic_view);
        takePhoto(publish);
        ImageView preview = publish.findViewById(R.id.comment_img);
        // The photo is loaded into the preview asynchronously; a BitmapDrawable there means the
        // picture is ready for upload.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);

        click(R.id.commit_btn);
        waitForToast("发布成功");
        assertTrue(publish.isFinishing());
        JSONObject review = server().store.find("comment", "title", "亮光砖铺客厅，显得宽敞");
        assertEquals(userId, review.getLongValue("userId"));
        assertEquals(11, review.getLongValue("tileId"));
        // New reviews are stored with status 0, which the My Publications screen shows as 审核中.
        assertEquals(0, review.getIntValue("status"));
        assertEquals(payTime, review.getString("payTime"));
        // No scores are set in this flow, so the expected value is five scores of 5.
        assertEquals("[5,5,5,5,5]", review.getString("scores"));
        // The stored image is a URL under the server's files/upload path, showing the photo was
        // uploaded before the review was sent.
        assertTrue(review.getString("commentImage").startsWith(server().baseUrl + "files/upload"));

        // 口碑列表随之刷新，新口碑在最前；该瓷砖的口碑数和口碑里也有它
        List<Visitable> rows = ((MultiTypeAdapter) feed.getAdapter()).getItems();
        // The feed refreshes by itself after publishing, and the new review must be its first
        // item.
        waitFor(() -> !rows.isEmpty() && "亮光砖铺客厅，显得宽敞".equals(((ItemKoubeiMsg) rows.get(0)).getName()));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("typeId", 11L);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, tile).setup().get();
        TextView count = detail.findViewById(R.id.total_comment_num);
        waitFor(() -> "共1条评论".equals(count.getText().toString()));
        RecyclerView reviews = detail.findViewById(R.id.recycler_view2);
        waitFor(() -> reviews.getAdapter().getItemCount() == 1);
        // The detail page shows the stored 85.50 as 85.5, dropping the trailing zero.
        assertEquals("85.5元/m²", ((TextView) rowView(reviews, 0, R.id.price)).getText().toString());
    }
}
