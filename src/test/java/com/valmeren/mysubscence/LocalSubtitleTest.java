/*
 * Tests of the Downloaded tab, which lists each folder under the app folder as a header row
 * followed by its files, named without ".srt". file() creates a file and sets its folder's time to
 * fix the order; downloadedTab selects the third tab and waits until loading is done. rows() turns
 * the list into strings so whole orderings can be compared. sharedFile() reads the chooser the app
 * started and returns the file inside its SEND intent. The tests cover newest-first order, the
 * search filter and clear icon, the empty state, and opening the screen with a file preselected.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valmeren.mysubscence.utilities.layout.Constants;
import com.valmeren.mysubscence.view.local.LocalSubtitleFragment;
import com.valmeren.mysubscence.view.main.MainFragment;
import com.valmeren.mysubscence.view.main.MainFragmentDirections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalSubtitleTest extends AppTest {
    /**
     * Base of every test folder and the path the page shows after "Location: ".
     */
    private final File root = Constants.Companion.getAPP_FOLDER();

    /**
     * The result of mkdirs is not checked, so two files can share a folder. createNewFile must
     * return true, so each name is used only once.
     */
    private File file(String folder, String name, long modified) throws Exception {
        File dir = new File(root, folder);
        dir.mkdirs();
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        // The time is set on the folder, which decides the order, and only after the file exists,
        // because adding a file can change the folder's own time.
        dir.setLastModified(modified);
        return file;
    }

    private View downloadedTab() {
        grantStorage();
        launch();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor("the Downloaded page", () -> {
            View path = activity.findViewById(R.id.textSubtitlePath);
            // The progress bar must also be hidden, so the list has finished loading before the
            // test reads it.
            return path != null && path.isShown() && !shown(activity.findViewById(R.id.progressBar));
        });
        // The root view is returned so the search field, clear icon and list can be found from it.
        return activity.findViewById(R.id.textSubtitlePath).getRootView();
    }

    /** Each row's text: a header's folder name, or "- " and a file's name. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row with a txtLanguage view is a folder header; any other row is a file, read from
            // textView18. Example: ["Newer Film", "- French_Newer.FR"].
            TextView header = row.findViewById(R.id.txtLanguage);
            rows.add(header != null ? header.getText().toString()
                    : "- " + ((TextView) row.findViewById(R.id.textView18)).getText());
        }
        return rows;
    }

    private static Uri sharedFile() {
        // Each call consumes the next started activity, so successive shares are read in order.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void listsFoldersNewestFirstFiltersThemAndSharesATappedFile() throws Exception {
        // The folders get times of 1,000,000 and 2,000,000 ms, so "Newer Film" must be listed
        // first.
        file("Older Film", "English_Older.EN.srt", 1_000_000L);
        File newer = file("Newer Film", "French_Newer.FR.srt", 2_000_000L);
        View page = downloadedTab();
        assertEquals("Location: " + root.getAbsolutePath(), ((TextView) page.findViewById(R.id.textSubtitlePath)).getText().toString());
        RecyclerView list = filledList(R.id.listSubtitle);
        assertEquals(Arrays.asList("Newer Film", "- French_Newer.FR", "Older Film", "- English_Older.EN"), rows(list));

        EditText search = page.findViewById(R.id.txt_local_search);
        // "OLDER" matches "Older Film" despite the case difference, and leaves 2 rows: the header
        // and its file.
        search.setText("OLDER");
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Older Film", "- English_Older.EN"), rows(list));
        page.findViewById(R.id.imgClear).performClick();
        assertEquals("", search.getText().toString());
        // Clearing brings back all 4 rows and hides the clear icon.
        waitFor("the whole list", () -> list.getAdapter().getItemCount() == 4);
        assertFalse(shown(page.findViewById(R.id.imgClear)));

        row(list, 1).performClick();
        assertEquals(Uri.parse("file://" + newer.getAbsolutePath()), sharedFile());
    }

    @Test
    public void anEmptyFolderShowsTheNoSubtitleText() {
        // No files are created, so the app folder has nothing to list.
        View page = downloadedTab();
        assertTrue(shown(page.findViewById(R.id.textNoSubtitle)));
        assertFalse(shown(page.findViewById(R.id.listSubtitle)));
    }

    @Test
    public void openedWithAFileSelectsItAndSharesTheSelectedRow() throws Exception {
        // Both files sit in one folder with the same time, so only their names tell the rows
        // apart.
        File first = file("Film", "English_Film.1.srt", 1_000_000L);
        File second = file("Film", "English_Film.2.srt", 1_000_000L);
        grantStorage();
        launch();
        NavHostFragment.findNavController(current())
                .navigate(MainFragmentDirections.Companion.actionMainFragmentToLocalSubtitleFragment(second.getAbsolutePath()));
        waitFor("the selected file", () -> current() instanceof LocalSubtitleFragment
                && shown(current().getView().findViewById(R.id.imgShare)));
        View page = current().getView();
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        assertTrue(shown(toolbar) && toolbar.getNavigationIcon() != null);
        RecyclerView list = page.findViewById(R.id.listSubtitle);
        // The indices are looked up by text because the order of files within a folder is not
        // asserted.
        int selected = rows(list).indexOf("- English_Film.2");
        int other = rows(list).indexOf("- English_Film.1");
        View share = page.findViewById(R.id.imgShare);
        share.performClick();
        assertEquals(Uri.parse("file://" + second.getAbsolutePath()), sharedFile());

        // Tapping the other row moves the selection to it, so share now sends the first file.
        row(list, other).performClick();
        idle();
        share.performClick();
        assertEquals(Uri.parse("file://" + first.getAbsolutePath()), sharedFile());
        // Only the tapped row stays selected: the earlier one is drawn unselected again.
        assertEquals(android.graphics.Color.WHITE, ((TextView) row(list, other).findViewById(R.id.textView18)).getCurrentTextColor());
        // The newly tapped row is drawn in a colour other than white.
        assertTrue(((TextView) row(list, selected).findViewById(R.id.textView18)).getCurrentTextColor() != android.graphics.Color.WHITE);

        // Tapping the selected row again clears the selection and hides the share icon.
        row(list, other).performClick();
        idle();
        assertFalse(shown(share));

        // The toolbar's navigation icon goes back to the main screen.
        tapBack(toolbar);
        waitFor("the main screen", () -> current() instanceof MainFragment);
    }
}
