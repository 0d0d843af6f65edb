/*
 * Follows the path from a brand (id 2) to its series list, into one series' tile models, and then
 * to a single tile. Each screen is built from the intent the previous screen started, so the ids
 * travel only through extras.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectSeriesActivityTest {

    /** Job 12: a brand's series, then that series' tile models, then a tile's page. */
    @Test
    public void browseSeriesThenTileModelsThenATile() {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSeriesActivity.class).putExtra("brandId", 2L);
        SelectSeriesActivity seriesScreen = Robolectric.buildActivity(SelectSeriesActivity.class, intent).setup().get();
        RecyclerView seriesList = seriesScreen.findViewById(R.id.recycler_view);
        // The series list loads asynchronously, and rows cannot be read before both series are
        // bound.
        waitFor(() -> seriesList.getAdapter().getItemCount() == 2);
        assertEquals("臻品系列", ((TextView) row(seriesList, 1).findViewById(R.id.series_name)).getText().toString());
        // The second series is opened; its tile models are what the next screen lists.
        row(seriesList, 1).findViewById(R.id.root_view).performClick();

        Intent types = shadowOf(seriesScreen).getNextStartedActivity();
        SelectTilesTypeActivity typeScreen = Robolectric.buildActivity(SelectTilesTypeActivity.class, types).setup().get();
        RecyclerView typeList = typeScreen.findViewById(R.id.recycler_view);
        waitFor(() -> typeList.getAdapter().getItemCount() == 2);
        assertEquals("百瑞臻品亮光砖", ((TextView) row(typeList, 0).findViewById(R.id.name)).getText().toString());
        // The price row holds a fixed label and a space before the number, so the text must match
        // exactly.
        assertEquals("指导价: ¥ 109.91", ((TextView) row(typeList, 0).findViewById(R.id.price)).getText().toString());
        assertEquals("白色", ((TextView) row(typeList, 0).findViewById(R.id.tag)).getText().toString());
        row(typeList, 0).findViewById(R.id.root_view).performClick();

        Intent tile = shadowOf(typeScreen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), tile.getComponent().getClassName());
        // The product screen receives the tile model's id as the typeId extra, 7 for the first
        // model here.
        assertEquals(7, tile.getLongExtra("typeId", 0));
    }
}
