/*
 * Tests FileUtilsKt's zip unpacking and subtitle lookup in a temporary folder. Each subtitle is
 * built from JSON with language English, release name Film.EN and a chosen subscene_file, so the
 * unpacked file is named English_Film.EN.srt. Zips are written by hand: file entries get a short
 * body and names ending in a slash become directory entries.
 */
package com.valmeren.mysubscence.utilities.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.valmeren.mysubscence.model.Subtitle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Gson fills the Subtitle from JSON field names such as release_name and subscene_file, so
     * only those fields need to be given.
     */
    private static Subtitle subtitle(String file) {
        return new Gson().fromJson("{\"language\":\"English\",\"release_name\":\"Film.EN\",\"subscene_file\":\""
                + file + "\"}", Subtitle.class);
    }

    private static void zip(File file, String... entries) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                // A name ending in a slash is a directory entry, so no data is written for it.
                if (!entry.endsWith("/")) zip.write("1\nhello\n".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
    }

    @Test
    public void namesThatLeaveTheTargetFolderAreRefused() throws Exception {
        File base = temp.newFolder("base");
        File outside = temp.newFile("outside.zip");
        zip(outside, "a.srt");
        // "../outside.zip" names a real zip one level above base. unpackZip must return false and
        // leave that zip where it is.
        assertFalse(FileUtilsKt.unpackZip(base.getPath(), subtitle("../outside.zip"), "Film"));
        assertTrue(outside.exists());

        zip(new File(base, "sub.zip"), "a.srt");
        // The folder name "../escaped" would resolve to temp/escaped. The call must return false
        // and that folder must not be created.
        assertFalse(FileUtilsKt.unpackZip(base.getPath(), subtitle("sub.zip"), "../escaped"));
        assertFalse(new File(temp.getRoot(), "escaped").exists());
    }

    @Test
    public void directoryEntriesWriteNoFile() throws Exception {
        File base = temp.newFolder("base");
        zip(new File(base, "sub.zip"), "folder/");
        // A zip holding only a directory entry still unpacks with true, but no .srt file is
        // written, either in Film or in base.
        assertTrue(FileUtilsKt.unpackZip(base.getPath(), subtitle("sub.zip"), "Film"));
        assertFalse(new File(base, "Film/English_Film.EN.srt").exists());
        assertFalse(new File(base, "English_Film.EN.srt").isFile());
    }

    @Test
    public void subtitleLocationLooksOneFolderDownForTheUnpackedName() throws Exception {
        File root = new File(temp.getRoot(), "root");
        assertFalse(FileUtilsKt.getSubtitleLocation(root, subtitle("x.zip")));
        assertTrue(root.mkdirs());
        assertFalse(FileUtilsKt.getSubtitleLocation(root, subtitle("x.zip")));
        assertTrue(new File(root, "English_Film.EN.srt").createNewFile());
        assertFalse(FileUtilsKt.getSubtitleLocation(root, subtitle("x.zip")));
        File film = new File(root, "Film");
        assertTrue(film.mkdirs());
        assertTrue(new File(film, "Film.EN.srt").createNewFile());
        assertFalse(FileUtilsKt.getSubtitleLocation(root, subtitle("x.zip")));
        assertTrue(new File(film, "English_Film.EN.srt").createNewFile());
        assertTrue(FileUtilsKt.getSubtitleLocation(root, subtitle("x.zip")));
    }
}
