/*
 * Tests the region and street wheel popups against the test server. Each test creates a popup on a
 * bare Activity and registers a listener that copies the chosen Province values into an array. It
 * shows the popup with toggle() on the decor view and waits until the server's data has made the
 * wheels visible. names() and pick() read and click a wheel's items through the WheelPicker's
 * first child. The tests also read the popups' areas, cities and streets fields to know when a
 * reply has been applied.
 */
package com.valrerel.tileshome.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aigestudio.wheelpicker.WheelPicker;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.model.Province;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PickerPopupTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Gets the server ready before each test, since every popup fetches its wheels from it.
        server();
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** The names a wheel shows. */
    private static List<String> names(View popup, int wheel) {
        // Relies on the WheelPicker's child 0 being a ViewGroup with one TextView per item; any
        // other layout makes the casts throw.
        ViewGroup items = (ViewGroup) ((WheelPicker) popup.findViewById(wheel)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            names.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static void pick(View popup, int wheel, String name) {
        ViewGroup items = (ViewGroup) ((WheelPicker) popup.findViewById(wheel)).getChildAt(0);
        // If the name is not shown, indexOf gives -1 and getChildAt(-1) gives null, so
        // performClick throws.
        items.getChildAt(names(popup, wheel).indexOf(name)).performClick();
    }

    /** 省 → 市 → 区三个滚轮从服务器取数据，确定时报出所选 */
    @Test
    public void regionWheelsCascadeFromTheServer() {
        RegionPickerPopup popup = new RegionPickerPopup(activity);
        Province[] chosen = new Province[3];
        // Each level the popup has no choice for arrives as null, which the later asserts depend
        // on.
        popup.setListener((province, city, area) -> {
            chosen[0] = province;
            chosen[1] = city;
            chosen[2] = area;
        });
        popup.toggle(activity.getWindow().getDecorView());
        View view = popup.getContentView();
        waitFor(() -> view.findViewById(R.id.wheel_city).getVisibility() == View.VISIBLE);
        // Once the cities have arrived, the province wheel must list Zhejiang at index 3.
        assertEquals("浙江省", names(view, R.id.wheel_province).get(3));

        pick(view, R.id.wheel_province, "浙江省");
        // Picking a province reloads its cities and then the first city's areas. Four area names
        // mean that cascade has finished.
        waitFor(() -> names(view, R.id.wheel_area).size() == 4);
        assertEquals("[杭州市, 宁波市, 温州市]", names(view, R.id.wheel_city).toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.wheel_area).getVisibility());
        // Confirming must report all three chosen names and dismiss the popup.
        pick(view, R.id.wheel_area, "滨江区");
        view.findViewById(R.id.btn_confirm).performClick();
        assertEquals("浙江省 杭州市 滨江区", chosen[0].getName() + " " + chosen[1].getName() + " " + chosen[2].getName());
        assertFalse(popup.isShowing());
    }

    /** 换到没有区的市、没有市的省，确定时不再带上前一个市的区、前一个省的市 */
    @Test
    public void placesWithoutSubregionsDropTheEarlierOnes() {
        JSONObject hainan = new JSONObject();
        hainan.put("name", "海南省");
        // The province without cities is inserted under the store's lock, so the insert does not
        // interleave with code reading the store under that lock.
        synchronized (server().store) {
            server().store.insert("province", hainan);
        }
        RegionPickerPopup popup = new RegionPickerPopup(activity);
        Province[] chosen = new Province[3];
        popup.setListener((province, city, area) -> {
            chosen[0] = province;
            chosen[1] = city;
            chosen[2] = area;
        });
        popup.toggle(activity.getWindow().getDecorView());
        View view = popup.getContentView();
        waitFor(() -> view.findViewById(R.id.wheel_city).getVisibility() == View.VISIBLE);
        pick(view, R.id.wheel_province, "浙江省");
        waitFor(() -> names(view, R.id.wheel_area).size() == 4);
        pick(view, R.id.wheel_city, "宁波市");
        // The chosen city has no areas, so the test waits until areas is empty. Confirming must
        // then give a null area, not the previous city's area.
        waitFor(() -> popup.areas.isEmpty());
        view.findViewById(R.id.btn_confirm).performClick();
        assertEquals("宁波市", chosen[1].getName());
        assertNull(chosen[2]);

        // The same popup is reopened and given a province with no cities. After cities empties,
        // confirming must give a null city.
        popup.toggle(activity.getWindow().getDecorView());
        pick(view, R.id.wheel_province, "海南省");
        waitFor(() -> popup.cities.isEmpty());
        view.findViewById(R.id.btn_confirm).performClick();
        assertEquals("海南省", chosen[0].getName());
        assertNull(chosen[1]);
        // Removes the extra province so later tests see the store's province list unchanged.
        server().store.table("province").remove(hainan);
    }

    /** 区的街道滚轮从服务器取数据，确定时报出所选 */
    @Test
    public void streetWheelShowsTheDistrictsStreets() {
        // The popup is built with a district id. Its street wheel must list that district's two
        // streets, and picking the second street must report id 4010302.
        StreetPickerPopup popup = new StreetPickerPopup(activity, 40103);
        Province[] chosen = new Province[1];
        popup.setListener(street -> chosen[0] = street);
        popup.toggle(activity.getWindow().getDecorView());
        View view = popup.getContentView();
        waitFor(() -> view.findViewById(R.id.wheel_street).getVisibility() == View.VISIBLE);
        assertEquals("[西兴街道, 长河街道]", names(view, R.id.wheel_street).toString());
        pick(view, R.id.wheel_street, "长河街道");
        view.findViewById(R.id.btn_confirm).performClick();
        assertEquals(4010302, chosen[0].getId());
        assertFalse(popup.isShowing());

        // 换到没有街道的区（浦东新区）后，确定不再报出前一个区的街道
        chosen[0] = null;
        popup.setRegionId(20101);
        // Waiting until streets is empty makes sure the new district's empty reply has replaced
        // the old streets before confirm is pressed.
        waitFor(() -> popup.streets.isEmpty());
        popup.toggle(activity.getWindow().getDecorView());
        view.findViewById(R.id.btn_confirm).performClick();
        assertNull(chosen[0]);
    }
}
