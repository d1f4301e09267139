/*
 * Exercises the movie detail screen against a server holding three movies. Alpha has full details
 * and thirty subtitles in French, English and Vietnamese, Beta has one English and one French
 * subtitle, and Gamma has none. Each test opens a movie by list position through open, which
 * grants storage, launches if needed, clicks the row and waits until the subtitle progress bar is
 * no longer shown. The tests then check the bound details, the trailer fallbacks, the language
 * spinner and paging, parceling, the empty case, retry after a network failure and the link for an
 * already downloaded file.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeren.mysubscence.adapter.SubtitleAdapter2;
import com.valmeren.mysubscence.model.Movie;
import com.valmeren.mysubscence.model.Subtitle;
import com.valmeren.mysubscence.utilities.layout.Constants;
import com.valmeren.mysubscence.view.detail.DetailFragment1;
import com.valmeren.mysubscence.view.detail.DetailFragment1Args;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import subtitleserver.SubtitleServer;

public class DetailTest extends AppTest {
    @Override
    protected Path data() throws Exception {
        // The order is deliberate. French appears first and last, 25 English rows are more than
        // one page of 20, and the 3 Vietnamese rows fit on one page.
        List<Map<String, Object>> alphaSubtitles = new ArrayList<>();
        alphaSubtitles.add(subtitle(1, "French", "Alpha.FR.1"));
        for (int i = 1; i <= 25; i++) alphaSubtitles.add(subtitle(100 + i, "English", "Alpha.EN." + i));
        for (int i = 1; i <= 3; i++) alphaSubtitles.add(subtitle(200 + i, "Vietnamese", "Alpha.VI." + i));
        alphaSubtitles.add(subtitle(2, "French", "Alpha.FR.2"));
        Map<String, Object> alpha = movie("tt-alpha", "Alpha", false, alphaSubtitles);
        alpha.put("production", "North Studio");
        alpha.put("runtime", "101 min");
        alpha.put("imdb_rating", "7.5");
        alpha.put("description", "A film about the first letter.");
        alpha.put("director", "Dee Rector");
        // Comma-separated lists; the test expects two genre tags and three actor tags from them.
        alpha.put("genres", "Action,Drama");
        alpha.put("actors", "Ann,Bob,Cid");
        Map<String, Object> beta = movie("tt-beta", "Beta", false,
                new ArrayList<>(Arrays.asList(subtitle(3, "English", "Beta.EN"), subtitle(4, "French", "Beta.FR"))));
        Map<String, Object> gamma = movie("tt-gamma", "Gamma", false, new ArrayList<>());
        return dataFile(Arrays.asList(alpha, beta, gamma));
    }

    /** Opens the movie at the list position and waits for its subtitle request to settle. */
    private DetailFragment1 open(int position) {
        grantStorage();
        // Launches only once per test, so a second open after going back reuses the same activity.
        if (activity == null) launch();
        row(filledList(R.id.listMovie), position).performClick();
        // Settled means the progress bar is missing or hidden, since shown is false for a null
        // view too.
        waitFor("the detail screen", () -> current() instanceof DetailFragment1 && current().getView() != null
                && !shown(current().getView().findViewById(R.id.progressBarSubtitle)));
        return (DetailFragment1) current();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> releases(RecyclerView list) {
        List<String> releases = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only the rows attached as children, so the result is what is laid out, not the
            // whole adapter.
            releases.add(((TextView) list.getChildAt(i).findViewById(R.id.textView16)).getText().toString());
        }
        return releases;
    }

    @Test
    public void showsTheMovie() {
        View root = open(0).getView();
        // The details bind after the fragment appears, so the title is awaited before the other
        // fields are read.
        waitFor("the bound movie", () -> "Alpha".equals(text(root, R.id.textView6)));
        assertEquals("North Studio", text(root, R.id.textView7));
        // The runtime text has no id; it is the second child of layoutYear.
        assertEquals("101 min", ((TextView) ((ViewGroup) root.findViewById(R.id.layoutYear)).getChildAt(1)).getText().toString());
        assertEquals("7.5", text(root, R.id.txtRating));
        assertEquals("A film about the first letter.", text(root, R.id.textView10));
        assertEquals("Dee Rector", text(root, R.id.textView15));
        assertEquals("Subtitles of Alpha", text(root, R.id.textView19));
        TagFlowLayout genres = root.findViewById(R.id.lySkills);
        assertEquals(2, genres.getChildCount());
        assertEquals("Drama", ((TextView) genres.getChildAt(1)).getText().toString());
        assertEquals(3, ((TagFlowLayout) root.findViewById(R.id.lyActor)).getChildCount());
        assertTrue(shown(root.findViewById(R.id.imageView6)));
    }

    @Test
    public void trailerOpensYoutubeElseTheStoreElseTheWebStore() {
        View root = open(0).getView();
        waitFor("the bound movie", () -> "Alpha".equals(text(root, R.id.textView6)));
        View trailer = root.findViewById(R.id.frameLayout);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

        // No YouTube app is installed yet, so the first click starts an intent for the store page
        // through a market URI.
        trailer.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.youtube", store.getDataString());

        // With activity checks on, the market intent has no handler, and the registered https
        // browser gets the web store link instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(browser, web);
        trailer.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.youtube",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Registering a launcher activity and a vnd.youtube viewer under the YouTube package makes
        // the next click target that package with a vnd.youtube: URI.
        ComponentName youtube = new ComponentName(Constants.YOUTUBE_PACKAGE, Constants.YOUTUBE_PACKAGE + ".Main");
        packages.addActivityIfNotPresent(youtube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(youtube, launcher);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("vnd.youtube");
        view.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(youtube, view);
        trailer.performClick();
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Constants.YOUTUBE_PACKAGE, app.getPackage());
        assertTrue(app.getDataString().startsWith("vnd.youtube:"));
    }

    @Test
    public void languagesStartOnTheSavedOneElseTheFirstAndFilterThePagedList() {
        View root = open(0).getView();
        Spinner spinner = root.findViewById(R.id.spinner);
        RecyclerView list = root.findViewById(R.id.listSubtitle);
        // The spinner starts on Vietnamese, not French, so its first choice here is not simply the
        // first language in the list.
        waitFor("the Vietnamese rows", () -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("French", "English", "Vietnamese"),
                Arrays.asList(spinner.getItemAtPosition(0), spinner.getItemAtPosition(1), spinner.getItemAtPosition(2)));
        assertEquals(3, spinner.getCount());
        assertEquals("Vietnamese", spinner.getSelectedItem());
        assertEquals(Arrays.asList("Alpha.VI.1", "Alpha.VI.2", "Alpha.VI.3"), releases(list));

        // Switching to English shows the first page, 20 of its 25 rows.
        spinner.setSelection(1);
        waitFor("the first English page", () -> list.getChildCount() == 20);
        assertEquals("Alpha.EN.1", releases(list).get(0));
        // The loading row and the next page are both reported at index 20, where they go.
        List<Integer> insertedAt = new ArrayList<>();
        // The observer is added only now, so the first page's inserts are not counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt.add(positionStart);
            }
        });
        NestedScrollView scroll = root.findViewById(R.id.scroll);
        // Scrolling the outer view to its content's full height reaches the end of the list, which
        // loads the second page of 5 rows.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        waitFor("the next English page", () -> list.getChildCount() == 25);
        assertEquals("Alpha.EN.25", releases(list).get(24));
        assertEquals(Arrays.asList(20, 20), insertedAt);

        // Back returns to the list; open reuses the running activity because activity is already
        // set.
        activity.onBackPressed();
        View beta = open(1).getView();
        Spinner betaSpinner = beta.findViewById(R.id.spinner);
        waitFor("Beta's rows", () -> ((RecyclerView) beta.findViewById(R.id.listSubtitle)).getChildCount() == 1);
        // Beta has no Vietnamese subtitles, so its spinner starts on English, which shows one row.
        assertEquals("English", betaSpinner.getSelectedItem());
    }

    @Test
    public void theMovieAndASubtitleSurviveAParcel() {
        DetailFragment1 detail = open(0);
        RecyclerView list = detail.getView().findViewById(R.id.listSubtitle);
        waitFor("the Vietnamese rows", () -> list.getChildCount() == 3);
        // The arguments bundle and a subtitle go into one parcel and are read back in the same
        // order, which tests both round trips. The class loaders let the parcel rebuild the app's
        // own types.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(detail.getArguments());
        // Index 1 of the filtered Vietnamese list is Alpha.VI.2, id 202, which is why the file is
        // sub-202.zip.
        parcel.writeParcelable(((SubtitleAdapter2) list.getAdapter()).getFilterDataList$mysubscence().get(1), 0);
        parcel.setDataPosition(0);
        Bundle arguments = parcel.readBundle(Movie.class.getClassLoader());
        Movie movie = DetailFragment1Args.fromBundle(arguments).getMovie();
        assertEquals("tt-alpha", movie.getId());
        assertEquals("Dee Rector", movie.getDirector());
        Subtitle subtitle = parcel.readParcelable(Subtitle.class.getClassLoader());
        assertEquals("Alpha.VI.2", subtitle.getReleaseName());
        assertEquals("Vietnamese", subtitle.getLanguage());
        assertEquals("sub-202.zip", subtitle.getFile());
        parcel.recycle();
    }

    @Test
    public void aMovieWithoutSubtitlesSaysSo() {
        View root = open(2).getView();
        // For Gamma the no-subtitle text appears and the list stays hidden.
        waitFor("the no-subtitle text", () -> shown(root.findViewById(R.id.txtNoSubtitle)));
        assertFalse(shown(root.findViewById(R.id.listSubtitle)));
    }

    @Test
    public void unreachableServerOffersRetryWhichReloads() throws Exception {
        // Nothing listens on a port that was just found free, so only the subtitle request fails;
        // the other URLs still reach the main server.
        int port = freePort();
        System.setProperty("subscence.subtitles.url", "http://127.0.0.1:" + port + "/");
        View root = open(1).getView();
        waitFor("the snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        TextView retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        assertEquals("Please check your network",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // A second server on that same port is started before Retry is pressed, so the retried
        // request succeeds and Beta's single English row loads.
        SubtitleServer second = SubtitleServer.start(data(), port);
        try {
            retry.performClick();
            waitFor("the reloaded rows", () -> ((RecyclerView) root.findViewById(R.id.listSubtitle)).getChildCount() == 1);
        } finally {
            second.stop();
        }
    }

    @Test
    public void aDownloadedRowShowsTheOpenLink() throws Exception {
        // The file is named language_release.srt, inside a folder named after the movie title,
        // within the app folder that is cleared before each test.
        File folder = new File(Constants.Companion.getAPP_FOLDER(), "Alpha");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "Vietnamese_Alpha.VI.2.srt").createNewFile());
        RecyclerView list = open(0).getView().findViewById(R.id.listSubtitle);
        waitFor("the Vietnamese rows", () -> list.getChildCount() == 3);
        // Row 1 is Alpha.VI.2, whose file exists. Row 0, Alpha.VI.1, has no file and keeps the
        // link hidden.
        TextView open = list.getChildAt(1).findViewById(R.id.textOpen);
        assertTrue(shown(open));
        assertEquals("Open", open.getText().toString());
        // The Open text carries one underline span over its four characters.
        assertEquals(1, ((Spanned) open.getText()).getSpans(0, 4, UnderlineSpan.class).length);
        assertFalse(shown(list.getChildAt(0).findViewById(R.id.textOpen)));
    }
}
