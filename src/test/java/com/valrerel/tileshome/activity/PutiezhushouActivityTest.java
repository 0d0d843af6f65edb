/*
 * Drives the tiling assistant screen from start to finish under Robolectric. It waits for the five
 * tag groups to load, then commits with choices missing and reads each refusal toast. After that
 * it commits full choices and follows the started intents into the result or panorama screen. The
 * activity and groups fields are set once by the test and read by choose and commit, so both
 * helpers work only after setup. The second run re-taps only group 0 and relies on the style and
 * colour tags chosen earlier still being selected.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PutiezhushouActivityTest {

    /**
     * Set by the test method before choose or commit runs; both helpers dereference it.
     */
    private PutiezhushouActivity activity;
    private RecyclerView groups;

    /** Taps a tag of a group: 0 用途, 1 风格, 2 材质, 3 尺寸, 4 颜色. */
    private void choose(int group, int tag) {
        RecyclerView tags = row(groups, group).findViewById(R.id.recycler_view);
        row(tags, tag).findViewById(R.id.tag_text).performClick();
    }

    private void commit() {
        // Runs the main looper's pending work first, so the taps made by choose are handled before
        // the commit button reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.commit_btn).performClick();
    }

    /** Job 18: each missing choice is refused; a full choice opens the matching tiles, or the panorama first. */
    @Test
    public void theTilingAssistant() {
        server();
        activity = Robolectric.setupActivity(PutiezhushouActivity.class);
        groups = activity.findViewById(R.id.recycler_view);
        // The group rows come from an asynchronous load, and row() cannot reach a group that has
        // not been bound yet.
        waitFor(() -> groups.getAdapter().getItemCount() == 5);

        // With nothing chosen, the refusal is for purpose. The later refusals go purpose, style,
        // colour, so material and size are never demanded before colour.
        commit();
        assertEquals("请选择用途", ShadowToast.getTextOfLatestToast());
        choose(0, 1);
        commit();
        assertEquals("请选择风格", ShadowToast.getTextOfLatestToast());
        choose(1, 0);
        commit();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        choose(4, 0);
        commit();
        // 卫生间、现代、白色：没有全景图，直接看结果
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTilesResultActivity.class.getName(), result.getComponent().getClassName());
        // The started intent is replayed into a new controller, so the result screen loads its
        // tile only from the extras the assistant put in.
        SelectTilesResultActivity resultScreen = Robolectric.buildActivity(SelectTilesResultActivity.class, result).setup().get();
        TextView name = resultScreen.findViewById(R.id.tiles_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("安澜经典木纹砖", name.getText().toString());
        assertEquals("¥67.13", ((TextView) resultScreen.findViewById(R.id.tiles_price)).getText().toString());

        // 客厅、现代、白色：先看全景图，再查看详情
        choose(0, 0);
        commit();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent panorama = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanoramaActivity.class.getName(), panorama.getComponent().getClassName());
        PanoramaActivity panoramaScreen = Robolectric.buildActivity(PanoramaActivity.class, panorama).setup().get();
        // The panorama's right toolbar button starts the detail screen, which is then built from
        // that intent.
        panoramaScreen.findViewById(R.id.tv_toolbar_right).performClick();
        SelectTilesResultActivity detailScreen = Robolectric.buildActivity(SelectTilesResultActivity.class,
                shadowOf(panoramaScreen).getNextStartedActivity()).setup().get();
        TextView detailName = detailScreen.findViewById(R.id.tiles_name);
        waitFor(() -> detailName.getText().length() > 0);
        assertEquals("锦程经典仿古砖", detailName.getText().toString());
    }
}
