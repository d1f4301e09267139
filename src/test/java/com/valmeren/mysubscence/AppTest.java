/*
 * Base for the app's Robolectric tests. Before each test it starts a SubtitleServer over the
 * data() file, points the app's three base URL properties at it, sets a device id and deletes the
 * app folder; after each test it stops the server. Subclasses call launch to build MainActivity,
 * then drive it through waiting helpers that idle the main looper until a condition holds. The
 * static builders turn movie and subtitle maps into a temporary JSON file, which a subclass can
 * return from data().
 */
package com.valmeren.mysubscence;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmeren.mysubscence.utilities.layout.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import subtitleserver.SubtitleServer;

/**
 * Runs the app as a user would: the stand-in server on this machine, the app's base URLs pointed at
 * it, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The server is set in startServer; controller and activity stay null until launch runs, and
     * subclass helpers check that to launch only once.
     */
    protected SubtitleServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** The data file the server loads; a test may write its own. */
    protected Path data() throws Exception {
        return Paths.get(SubtitleServer.DEFAULT_DATA);
    }

    @Before
    public void startServer() throws Exception {
        // Runs before any launch, so the URL properties are already in place when the activity
        // starts.
        server = SubtitleServer.start(data(), 0);
        pointAppAt(server.url());
        Application app = RuntimeEnvironment.getApplication();
        // A real device has an ANDROID_ID; Robolectric's may not.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // Removes files left by an earlier test, so a check for downloaded files starts from an
        // empty folder.
        delete(Constants.Companion.getAPP_FOLDER());
    }

    /**
     * Depth first: children are deleted before their folder, because File.delete does not remove a
     * folder that still has contents. listFiles is null for a plain file or a missing path, so
     * both fall straight through to delete.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    @After
    public void stopServer() {
        // Guarded because startServer may fail before it assigns the server.
        if (server != null) server.stop();
    }

    /**
     * All three URLs point to the same server. A test may override one afterwards, as the
     * unreachable-server test does for the subtitles URL.
     */
    protected static void pointAppAt(String url) {
        System.setProperty("subscence.api.url", url);
        System.setProperty("subscence.subtitles.url", url);
        System.setProperty("subscence.files.url", url);
    }

    protected void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the oldest storage permission request still open, as the system dialog would. */
    protected void answerStorage(int result) {
        // Granting first means the permission is already held when the result arrives. Any other
        // result leaves it ungranted and reports that code.
        if (result == PackageManager.PERMISSION_GRANTED) grantStorage();
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // Takes the pending permission request off the shadow's queue, delivers the answer for it,
        // then idles so the app's callback runs.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        idle();
    }

    protected MainActivity launch() {
        // setup drives the activity through create, start, resume and visible before it is
        // returned.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, where Rx and paging post their results. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, for at most ten seconds; a condition that throws doesn't hold yet. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is in wall-clock time. Each round idles, checks the condition, then
        // advances the looper clock by 50 ms and sleeps 20 ms, so results posted from background
        // threads can arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            RuntimeException last = null;
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) {
                // Only the failure from the final round is attached as the cause when the wait
                // times out.
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what, last);
            // Advancing the looper clock runs delayed posts, which idle alone leaves waiting.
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
        // The nav host's primary navigation fragment is the destination currently on top.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** Writes a data file of `count` movies titled "<prefix> 1", "<prefix> 2", ...; each third is a series when `series` is set. */
    protected static Path movies(String prefix, int count, boolean series) throws Exception {
        List<Map<String, Object>> movies = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Ids are prefix-i and titles prefix i. For example, movies("M", 6, true) makes M 3
            // and M 6 series and the rest films, all without subtitles.
            movies.add(movie(prefix + "-" + i, prefix + " " + i, series && i % 3 == 0, new ArrayList<>()));
        }
        return dataFile(movies);
    }

    protected static Map<String, Object> movie(String id, String title, boolean series, List<Map<String, Object>> subtitles) {
        Map<String, Object> movie = new LinkedHashMap<>();
        movie.put("id", id);
        movie.put("title", title);
        // Every movie gets year 2020, and is_serie is written as 1 or 0.
        movie.put("year", "2020");
        movie.put("is_serie", series ? 1 : 0);
        movie.put("subtitles", subtitles);
        return movie;
    }

    protected static Map<String, Object> subtitle(int id, String language, String release) {
        Map<String, Object> subtitle = new LinkedHashMap<>();
        subtitle.put("id", id);
        subtitle.put("language", language);
        subtitle.put("release_name", release);
        // Owner, vote and file name all come from the id. For example, id 3 gives owner3, positive
        // 1 and sub-3.zip; even ids give positive 0. The srt body holds one cue whose text is the
        // release name.
        subtitle.put("owner", "owner" + id);
        subtitle.put("positive", id % 2);
        subtitle.put("subscene_file", "sub-" + id + ".zip");
        subtitle.put("srt", "1\n00:00:01,000 --> 00:00:02,000\n" + release + "\n");
        return subtitle;
    }

    protected static Path dataFile(List<Map<String, Object>> movies) throws Exception {
        Path file = Files.createTempFile("movies", ".json");
        // Gson writes the list under a movies key as UTF-8 into a new temp file.
        Files.write(file, new Gson().toJson(Collections.singletonMap("movies", movies)).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the toolbar's navigation (back arrow) button. */
    protected static void tapBack(Toolbar toolbar) {
        // Clicks every ImageButton child of the toolbar, which reaches the navigation button
        // without needing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    protected static int freePort() throws Exception {
        // Binding to port 0 lets the system pick a port, and the socket is then closed, so nothing
        // listens there until a server is started on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling doesn't create the holder at once, so the wait re-checks after layout. Until
        // the holder exists, the lookup throws a NullPointerException, which waitFor treats as not
        // yet.
        list.scrollToPosition(position);
        View[] row = new View[1];
        waitFor("row " + position, () -> (row[0] = list.findViewHolderForAdapterPosition(position).itemView) != null);
        return row[0];
    }

    /** The text of a list row's first line. */
    protected static String title(RecyclerView list, int position) {
        // Relies on the row's root being a ViewGroup whose first child is a TextView.
        return ((TextView) ((ViewGroup) row(list, position)).getChildAt(0)).getText().toString();
    }

    protected RecyclerView filledList(int id) {
        // Waits until the list exists, is shown and has at least one child. It is looked up again
        // on return because it may not exist when the method is called.
        waitFor("a filled list", () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        return activity.findViewById(id);
    }
}
