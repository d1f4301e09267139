/*
 * Tests of the main screen: its three tab titles, switching to the TV tab inside the ViewPager2,
 * and the "Warning" dialog shown after storage access is denied.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmeren.mysubscence.view.tv.TVSubtitlesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    @Test
    public void startsOnTheTabsAndSwitchesToTv() {
        launch();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Movie Subtitles", tabs.getTabAt(0).getText().toString());
        assertEquals("TV Subtitles", tabs.getTabAt(1).getText().toString());
        assertEquals("Downloaded", tabs.getTabAt(2).getText().toString());

        tabs.getTabAt(1).select();
        waitFor("the TV page", () -> {
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, so "f1" is
            // the TV page at position 1.
            Fragment tv = current().getChildFragmentManager().findFragmentByTag("f1");
            return tv instanceof TVSubtitlesFragment && tv.isResumed() && tv.getView().isShown();
        });
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void denyingStorageWithoutRationaleShowsTheWarning() {
        launch();
        // The dialog checked is the latest one Robolectric recorded after the denial.
        answerStorage(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is read from AppCompat's own alertTitle view inside the dialog layout.
        assertEquals("Warning", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
