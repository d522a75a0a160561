/*
 * Checks that the Unity player view appears only after SDK initialisation has succeeded, using
 * Robolectric to launch the app's launcher activity with the network switched off and then on. The
 * network state is shared across the three launches. The steps must run in this order: decline the
 * dialog, retry, then relaunch offline.
 */
package com.lansaren.chinasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the activity from the app's launcher intent. asSubclass throws if that activity is
     * not a MainActivity. setup() runs create, start and resume.
     */
    private MainActivity start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class), intent).setup().get();
    }

    @Test
    public void unityPlayerStartsOnlyAfterInit() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored for the retry.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        // With no network, the first launch shows no content and leaves an alert dialog.
        assertNull(shadowOf(start()).getContentView());
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs main-looper tasks queued within 500 ms of the click. ShadowProcess only records the
        // kill.
        idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        MainActivity retrying = start();
        shadowOf(manager).setActiveNetworkInfo(online);
        // The positive button retries initialisation, which now has a network.
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertNotNull(shadowOf(retrying).getContentView());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, retrying.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // Initialisation already succeeded in this process, so a later offline launch still shows
        // content.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNotNull(shadowOf(start()).getContentView());
    }
}
