/*
 * Checks that KoubeiDetailActivity opened without a review id shows a refusal toast.
 */
package com.valrerel.tileshome.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.server;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KoubeiDetailActivityTest {

    /** Without a review id nothing is fetched. */
    @Test
    public void aMissingReviewIdIsRefused() {
        server();
        // The intent has no extras, so the review id it reads is 0.
        Robolectric.setupActivity(KoubeiDetailActivity.class);
        assertEquals("口碑id为0", ShadowToast.getTextOfLatestToast());
    }
}
