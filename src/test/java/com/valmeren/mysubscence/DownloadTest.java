/*
 * Robolectric tests of downloading subtitles from a movie's detail screen. The served catalogue
 * holds one movie, "Alpha", with three Vietnamese subtitles, and the third has no file entry.
 * openAlpha opens that movie and waits until all three subtitle rows exist. Each test then taps a
 * row by child index and checks the toast, the download text and overlay, the .srt written under
 * the movie's folder, and, through selectedFile, which file the downloaded-subtitles screen
 * selects.
 */
package com.valmeren.mysubscence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeren.mysubscence.model.LocalSubtitle;
import com.valmeren.mysubscence.utilities.layout.Constants;
import com.valmeren.mysubscence.view.detail.DetailFragment1;
import com.valmeren.mysubscence.view.local.LocalSubtitleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

public class DownloadTest extends AppTest {
    /**
     * Folder named after the movie title inside the app folder. The tests expect each file in it
     * to be named "<language>_<subtitle name>.srt".
     */
    private final File folder = new File(Constants.Companion.getAPP_FOLDER(), "Alpha");

    @Override
    protected Path data() throws Exception {
        // Removing "subscene_file" leaves subtitle 3 with nothing to download. It becomes row
        // index 2, which the corrupted-file test taps.
        Map<String, Object> noFile = subtitle(3, "Vietnamese", "Alpha.NOFILE");
        noFile.remove("subscene_file");
        return dataFile(Arrays.asList(movie("tt-alpha", "Alpha", false, Arrays.asList(
                subtitle(1, "Vietnamese", "Alpha.VI.1"), subtitle(2, "Vietnamese", "Alpha.VI.2"), noFile))));
    }

    private View openAlpha() {
        grantStorage();
        launch();
        row(filledList(R.id.listMovie), 0).performClick();
        // Waiting for exactly three child views means every subtitle row is bound before a test
        // picks one by index 0 to 2.
        waitFor("Alpha's subtitles", () -> current() instanceof DetailFragment1 && current().getView() != null
                && ((RecyclerView) current().getView().findViewById(R.id.listSubtitle)).getChildCount() == 3);
        return current().getView();
    }

    private static RecyclerView subtitles(View detail) {
        return detail.findViewById(R.id.listSubtitle);
    }

    /** Waits for the downloaded-subtitles screen and returns the file it selected. */
    private LocalSubtitle selectedFile() {
        // The wait ends only once the share icon is shown on the local screen, and the list is
        // read only after that.
        waitFor("the downloaded-subtitles screen", () -> current() instanceof LocalSubtitleFragment
                && shown(current().getView().findViewById(R.id.imgShare)));
        RecyclerView list = current().getView().findViewById(R.id.listSubtitle);
        // Any adapter item that is not a LocalSubtitle is skipped, and the first selected file is
        // returned. If none is selected, the test fails with the AssertionError below.
        for (Object item : ((com.valmeren.mysubscence.adapter.SubtitleAdapter) list.getAdapter()).getDataList$mysubscence()) {
            if (item instanceof LocalSubtitle && ((LocalSubtitle) item).isSelected()) return (LocalSubtitle) item;
        }
        throw new AssertionError("no file selected");
    }

    @Test
    public void tappingASubtitleDownloadsUnpacksAndOpensTheFile() throws Exception {
        View detail = openAlpha();
        // Child 1 is subtitle 2, "Alpha.VI.2", so the unpacked file must be
        // "Vietnamese_Alpha.VI.2.srt" and its text must contain that name.
        subtitles(detail).getChildAt(1).performClick();
        LocalSubtitle selected = selectedFile();

        File srt = new File(folder, "Vietnamese_Alpha.VI.2.srt");
        assertEquals(srt.getAbsolutePath(), selected.getFullPath());
        assertTrue(new String(Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8).contains("Alpha.VI.2"));
        // The archive is named after subtitle id 2 and must be gone after it has been unpacked.
        assertFalse(new File(Constants.Companion.getAPP_FOLDER(), "sub-2.zip").exists());
        assertEquals("Download subtitle success", ShadowToast.getTextOfLatestToast());
        assertEquals("100%", ((TextView) detail.findViewById(R.id.txtDownload)).getText().toString());
    }

    @Test
    public void aSubtitleWithoutFileOrAFailedDownloadIsReportedCorrupted() throws Exception {
        View detail = openAlpha();
        View overlay = detail.findViewById(R.id.layoutDownload);
        // Child 2 is the subtitle without a file, and the corrupted message appears at once.
        subtitles(detail).getChildAt(2).performClick();
        assertEquals("Subtitle file has been corrupted", ShadowToast.getTextOfLatestToast());
        waitFor("the hidden overlay", () -> overlay.getVisibility() == View.GONE);

        // Clearing the toast record keeps the first corrupted toast from satisfying the later
        // wait.
        ShadowToast.reset();
        // A server that takes the connection and never answers, until it is closed.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The files base URL points at the silent socket, so downloading row 0 connects but
            // never gets a reply.
            System.setProperty("subscence.files.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            subtitles(detail).getChildAt(0).performClick();
            assertEquals("Downloading…", ((TextView) detail.findViewById(R.id.txtDownload)).getText().toString());
            // After a second of main-looper time with no answer, the overlay must still be up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, overlay.getVisibility());
        }
        // Leaving the try block closes the socket. The dropped download must then give the same
        // corrupted message, and the app stays on the detail screen.
        waitFor("the failure", () -> "Subtitle file has been corrupted".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the hidden overlay", () -> overlay.getVisibility() == View.GONE);
        assertTrue(current() instanceof DetailFragment1);
    }

    @Test
    public void theOpenLinkOpensTheDownloadedFile() throws Exception {
        // mkdirs must return true, so the movie folder must not exist yet. The empty file stands
        // for subtitle 1, which was already downloaded.
        assertTrue(folder.mkdirs());
        File srt = new File(folder, "Vietnamese_Alpha.VI.1.srt");
        assertTrue(srt.createNewFile());
        View detail = openAlpha();
        // Row 0's Open link must select the existing file on the local screen.
        subtitles(detail).getChildAt(0).findViewById(R.id.textOpen).performClick();
        assertEquals(srt.getAbsolutePath(), selectedFile().getFullPath());
    }
}
