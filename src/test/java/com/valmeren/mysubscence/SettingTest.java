/*
 * Robolectric tests of the settings screen against a test server holding one movie with three
 * subtitles. The first test checks the screen's starting values, then picks a language from the
 * dialog, goes back and opens the movie. Its detail screen must then show only that language's
 * subtitle, which shows the choice was saved. The second test stops the server, points the app at
 * a port with nothing listening, and checks for the network snackbar and that the language dialog
 * stays closed.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeren.mysubscence.utilities.layout.Constants;
import com.valmeren.mysubscence.view.detail.DetailFragment1;
import com.valmeren.mysubscence.view.main.MainFragment;
import com.valmeren.mysubscence.view.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.util.Arrays;

public class SettingTest extends AppTest {
    @Override
    protected Path data() throws Exception {
        // The three subtitles each have a different language, so the server's language list has
        // three entries, in the order English, French, Vietnamese.
        return dataFile(Arrays.asList(movie("tt-alpha", "Alpha", false, Arrays.asList(
                subtitle(1, "English", "Alpha.EN"), subtitle(2, "French", "Alpha.FR"), subtitle(3, "Vietnamese", "Alpha.VI")))));
    }

    /**
     * Waits for both the fragment and its view, so callers can look up views on the page that is
     * returned.
     */
    private View openSettings() {
        grantStorage();
        launch();
        activity.findViewById(R.id.imgLocal).performClick();
        waitFor("the settings screen", () -> current() instanceof SettingFragment && current().getView() != null);
        return current().getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingALanguageShowsAndSavesItForTheDetailScreen() {
        View page = openSettings();
        // Vietnamese is shown before any choice, although it is last in the server's list.
        assertEquals("Vietnamese", text(page, R.id.textLanguage));
        assertEquals(Constants.Companion.getAPP_FOLDER().getAbsolutePath(), text(page, R.id.textFolder));
        // The dialog's items come from the loaded language list, so the click waits until the
        // progress view is hidden.
        waitFor("the language list", () -> !shown(page.findViewById(R.id.progressSetting)));

        page.findViewById(R.id.textLanguage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView languages = dialog.getListView();
        assertEquals(3, languages.getCount());
        // The dialog opens with the currently shown language checked.
        assertEquals("Vietnamese", languages.getItemAtPosition(languages.getCheckedItemPosition()));
        // Position 1 is French, since the list keeps the data's order: English is 0, French is 1,
        // Vietnamese is 2.
        languages.performItemClick(null, 1, 1);
        // Runs the pending main-thread work, so the dialog is dismissed and the label updated
        // before the checks.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("French", text(page, R.id.textLanguage));

        Toolbar toolbar = page.findViewById(R.id.toolbar);
        tapBack(toolbar);
        waitFor("the main screen", () -> current() instanceof MainFragment);
        row(filledList(R.id.listMovie), 0).performClick();
        // Of the movie's three subtitles, only the saved language's row should be listed, so the
        // wait is for exactly one child.
        waitFor("the French row", () -> current() instanceof DetailFragment1 && current().getView() != null
                && ((RecyclerView) current().getView().findViewById(R.id.listSubtitle)).getChildCount() == 1);
        assertEquals("French", ((Spinner) current().getView().findViewById(R.id.spinner)).getSelectedItem());
    }

    @Test
    public void unreachableServerSaysSoAndKeepsTheListClosed() throws Exception {
        server.stop();
        // The port comes from freePort and nothing listens on it, so every request the settings
        // screen makes fails.
        pointAppAt("http://127.0.0.1:" + freePort() + "/");
        View page = openSettings();
        waitFor("the snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The snackbar is looked up from the window's decor view, not from the fragment's page.
        assertEquals("Please check your network", text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        page.findViewById(R.id.textLanguage).performClick();
        idle();
        // Passes if no dialog was ever created, or if one was created but is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
