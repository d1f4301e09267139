package com.valmeren.mysubscence;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import subtitleserver.SubtitleServer;

/**
 * Runs the app as a user would: the stand-in server on this machine, the app's base URLs pointed at
 * it, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected SubtitleServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** The data file the server loads; a test may write its own. */
    protected Path data() throws Exception {
        return Paths.get(SubtitleServer.DEFAULT_DATA);
    }

    @Before
    public void startServer() throws Exception {
        server = SubtitleServer.start(data(), 0);
        pointAppAt(server.url());
        Application app = RuntimeEnvironment.getApplication();
        // A real device has an ANDROID_ID; Robolectric's may not.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    protected static void pointAppAt(String url) {
        System.setProperty("subscence.api.url", url);
        System.setProperty("subscence.subtitles.url", url);
        System.setProperty("subscence.files.url", url);
    }

    protected void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, where Rx and paging post their results. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, for at most ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment the navigation graph shows now. */
    protected Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** Lays the view out as the screen would, so lists bind their rows. */
    protected void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    protected static int childCount(View view) {
        return ((ViewGroup) view).getChildCount();
    }
}
