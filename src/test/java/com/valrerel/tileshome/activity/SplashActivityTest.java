/*
 * Drives the splash screen through its start paths: a first run goes to the guide, a later run
 * goes to main, and with no network the splash shows a toast and waits. The boolean key_is_first
 * in the sp_app_info preferences decides first versus later run, and the guide's final button must
 * set it to false. Network state is set on the ConnectivityManager shadow before the splash is
 * created, and the last test checks that a splash closed while offline launches nothing once the
 * network returns.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Polls through waitFor because the splash may not have started its target yet when setup
     * returns. The one-element array lets the lambda store the intent it found, and the method
     * returns it.
     */
    private static Intent next(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A finger moving 300 px to the left in 50 ms. */
    static void swipeLeft(android.app.Activity activity) {
        // All three events share down time t: down at x 500, a move to 350 at t+25, and up at 200
        // at t+50, all at y 300.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, 350, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 300, 0));
    }

    @Test
    public void firstStartOpensTheGuideWhoseButtonLeadsToMain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent guideIntent = next(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewFlipper pages = guide.findViewById(R.id.Viewflipper);
        // Three swipes are made but index 2 is expected, so the test depends on the flipper not
        // going past child 2.
        swipeLeft(guide);
        swipeLeft(guide);
        swipeLeft(guide);
        assertEquals(2, pages.getDisplayedChild());
        guide.findViewById(R.id.jump_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The default of true passed to getBoolean means a missing key also fails this assert, so
        // the button must actually write false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_info", Context.MODE_PRIVATE)
                .getBoolean("key_is_first", true));
    }

    @Test
    public void laterStartOpensMain() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_info", Context.MODE_PRIVATE).edit()
                .putBoolean("key_is_first", false).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void offlineStartWaitsForTheNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitForToast("请检查网络连接");
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Restoring a connected wifi network must be enough for the splash to go on, and it goes
        // to the guide because key_is_first is unset here. The toast count of 1 shows the offline
        // warning was not repeated while it waited.
        assertEquals(GuideActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** 离线时按返回离开闪屏页，之后联网也不再打开别的页面 */
    @Test
    public void leavingTheOfflineSplashOpensNothingLater() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitForToast("请检查网络连接");
        // Pausing, stopping and destroying the controller is the back-out path. The later network
        // change must not launch anything from the destroyed activity.
        splash.pause().stop().destroy();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Three seconds of wall time give any delayed launch the chance to happen before the null
        // check.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
