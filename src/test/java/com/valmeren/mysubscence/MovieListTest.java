/*
 * Tests of the movie list on the first tab, served by a local SubtitleServer that data() fills
 * with 60 movies. They check paging in blocks of 15 with more loaded on scroll, the offline text
 * and retry button once a server restarted on the same port is back, a reload through the
 * pull-to-refresh listener, and the storage request made before a movie's detail opens.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmeren.mysubscence.view.detail.DetailFragment1;

import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.file.Path;

import subtitleserver.SubtitleServer;

public class MovieListTest extends AppTest {
    @Override
    protected Path data() throws Exception {
        return movies("Movie", 60, false);
    }

    @Test
    public void showsPagesOfFifteenAndLoadsMoreOnScroll() {
        launch();
        RecyclerView list = filledList(R.id.listMovie);
        assertEquals("Movie 1", title(list, 0));
        int loaded = list.getAdapter().getItemCount();
        // The first load is whole pages of 15 but fewer than all 60 movies.
        assertEquals(0, loaded % 15);
        assertTrue(loaded < 60);

        // Scrolling to the last loaded row must fetch another whole page of 15.
        list.scrollToPosition(loaded - 1);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > loaded);
        assertEquals(0, list.getAdapter().getItemCount() % 15);
    }

    @Test
    public void offlineShowsRetryWhichReloads() throws Exception {
        // With the server stopped and the app pointed at a free port, every request fails and the
        // offline state shows.
        server.stop();
        int port = freePort();
        pointAppAt("http://127.0.0.1:" + port + "/");
        launch();
        waitFor("the offline text", () -> shown(activity.findViewById(R.id.txt_offline)));
        assertTrue(shown(activity.findViewById(R.id.btn_retry)));
        assertFalse(shown(activity.findViewById(R.id.listMovie)));

        // The new server takes the same port the app already uses, so Retry reaches it.
        server = SubtitleServer.start(movies("Back", 5, false), port);
        activity.findViewById(R.id.btn_retry).performClick();
        RecyclerView list = filledList(R.id.listMovie);
        assertEquals("Back 1", title(list, 0));
        assertFalse(shown(activity.findViewById(R.id.txt_offline)));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        launch();
        assertEquals("Movie 1", title(filledList(R.id.listMovie), 0));
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/", "$1"));
        server.stop();
        server = SubtitleServer.start(movies("Fresh", 5, false), port);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // The private listener is read by reflection, and onRefresh is called directly, as a swipe
        // would, without simulating the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor("the reloaded list", () -> "Fresh 1".equals(title(activity.findViewById(R.id.listMovie), 0)));
        // When the reload ends, the refresh spinner must be off.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void tappingAMovieAsksForStorageThenOpensItsDetail() {
        launch();
        // The main screen asks at start; the user says no there first.
        answerStorage(PackageManager.PERMISSION_DENIED);
        RecyclerView list = filledList(R.id.listMovie);
        // Row 1 is "Movie 2". With storage denied, tapping it requests WRITE_EXTERNAL_STORAGE
        // again and stays on the list.
        row(list, 1).performClick();
        idle();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(current() instanceof DetailFragment1);

        // Granting the request opens the detail screen for the movie that was tapped.
        answerStorage(PackageManager.PERMISSION_GRANTED);
        waitFor("the detail screen", () -> current() instanceof DetailFragment1 && current().getView() != null);
        DetailFragment1 detail = (DetailFragment1) current();
        assertEquals("Movie 2", detail.getMovie().getTitle());
    }
}
