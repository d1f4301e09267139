/*
 * Tests of search over 70 films in which every third one is a series. openSearch taps the search
 * bar and returns the query field once the search screen is up. Typing fills a quick list with at
 * most the first ten matches, minus series; it also covers the no-film text, the close button and
 * the empty query. The keyboard search action opens a paged results screen, which loads pages of
 * 20 with series removed. From either list, a tapped film opens its detail screen.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeren.mysubscence.data.network.NetworkState;
import com.valmeren.mysubscence.view.detail.DetailFragment1;
import com.valmeren.mysubscence.view.main.MainFragment;
import com.valmeren.mysubscence.view.search.SearchFragment;
import com.valmeren.mysubscence.view.searchDetail.SearchDetailViewModel;
import com.valmeren.mysubscence.view.searchDetail.dataSource.dataSource.SearchMovieDetailFragment;

import org.junit.Test;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class SearchTest extends AppTest {
    @Override
    protected Path data() throws Exception {
        // Every third film is a series.
        return movies("Film", 70, true);
    }

    private EditText openSearch() {
        launch();
        activity.findViewById(R.id.layout_search_bar).performClick();
        waitFor("the search screen", () -> current() instanceof SearchFragment && current().getView() != null);
        return activity.findViewById(R.id.search_view);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(title(list, i));
        }
        return titles;
    }

    @Test
    public void typingListsTheFirstTenMatchesWithoutSeries() {
        EditText field = openSearch();
        // The first ten matches are Film 1 and Film 10 to 18. Dropping 12, 15 and 18 leaves the
        // seven titles asserted.
        field.setText("Film 1");
        RecyclerView list = filledList(R.id.listSearch);
        // "Film 1", "Film 10" to "Film 18" are the first ten matches; 12, 15 and 18 are series.
        assertEquals(List.of("Film 1", "Film 10", "Film 11", "Film 13", "Film 14", "Film 16", "Film 17"), titles(list));

        field.setText("no such film");
        waitFor("the no-film text", () -> shown(activity.findViewById(R.id.txtNoFilm)));
        // With no match, the list is hidden and the no-film text is shown.
        assertFalse(shown(list));

        field.setText("Film 2");
        // The wait is for "Film 2" at the top, because the old results stay until the new ones
        // arrive.
        waitFor("the new results", () -> shown(list) && "Film 2".equals(title(list, 0)));
        // The close button empties the field and hides itself.
        activity.findViewById(R.id.search_close_button).performClick();
        assertEquals("", field.getText().toString());
        assertFalse(shown(activity.findViewById(R.id.search_close_button)));

        // An empty query matches every film.
        waitFor("all films", () -> "Film 1".equals(title(list, 0)));

        // With the empty query, row 1 is "Film 2", and tapping it opens that film's detail.
        row(list, 1).performClick();
        waitFor("the detail screen", () -> current() instanceof DetailFragment1);
        assertEquals("Film 2", ((DetailFragment1) current()).getMovie().getTitle());
    }

    @Test
    public void backButtonReturnsToTheMainScreen() {
        openSearch();
        activity.findViewById(R.id.search_back_button).performClick();
        waitFor("the main screen", () -> current() instanceof MainFragment);
    }

    @Test
    public void searchActionOpensPagedResultsWithoutSeries() {
        EditText field = openSearch();
        field.setText("Film");
        // This has the same effect as pressing the search key on the keyboard, and the query
        // becomes the toolbar title of the results screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the results screen", () -> current() instanceof SearchMovieDetailFragment && current().getView() != null);
        Toolbar toolbar = current().getView().findViewById(R.id.toolbar);
        assertEquals("Film", toolbar.getTitle().toString());
        assertTrue(toolbar.getNavigationIcon() != null);

        RecyclerView list = filledList(R.id.listMovie);
        int loaded = list.getAdapter().getItemCount();
        // Pages of 20 from the server, each without its series: 14 or 13 rows a page.
        assertTrue(loaded >= 14 && loaded < 70);
        // The first page's titles are saved so that its first row can be checked after the next
        // page arrives.
        List<String> shown = titles(list);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > loaded);
        for (String title : titles(list)) {
            // substring(5) drops "Film " to leave the number. For example, "Film 14" gives 14, and
            // 14 % 3 = 2, so it is not a series.
            assertTrue(title, Integer.parseInt(title.substring(5)) % 3 != 0);
        }
        assertEquals("Film 1", shown.get(0));
        // Once the pages have loaded, the results view model reports SUCCESS.
        assertEquals(NetworkState.SUCCESS,
                new ViewModelProvider(current()).get(SearchDetailViewModel.class).getNetworkState().getValue());

        row(list, 1).performClick();
        waitFor("the detail screen", () -> current() instanceof DetailFragment1);
        assertEquals("Film 2", ((DetailFragment1) current()).getMovie().getTitle());
    }
}
