/*
 * Extracts a downloaded subtitle archive into a folder named after the title under a base path,
 * then deletes the archive. Every output file name comes from the subtitle's language and release
 * name rather than from the zip entry. Each resolved path is checked with isInsideDir, so text
 * from the subtitle or the title cannot place files outside the base directory.
 * getSubtitleLocation later checks for that same file name one folder level below a root, to tell
 * whether a subtitle is already on disk.
 */
package com.valmeren.mysubscence.utilities.utils

import com.valmeren.mysubscence.model.Subtitle

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * The subtitle must be non-null because of the !!. The function returns true only after every
 * entry is read and the archive is deleted. It returns false on an IOException or an
 * IllegalArgumentException, and either can happen partway, after some files have already been
 * written.
 */
fun unpackZip(path: String, subtitle: Subtitle?, title: String): Boolean {
    val zipName = subtitle!!.file

    var inputStream: InputStream? = null
    val zipInputStream: ZipInputStream
    try {
        val baseDir = File(path + File.separator)
        val zipFile = File(path + File.separator + zipName)
        // The archive name comes from subtitle.file and could contain "..", so it is checked
        // before the archive is opened.
        if (!isInsideDir(baseDir, zipFile)) {
            throw IOException("Archive is outside of the target directory")
        }
        inputStream = FileInputStream(zipFile)
        zipInputStream = ZipInputStream(inputStream)
        var zipEntry: ZipEntry? = null
        val buffer = ByteArray(1024)
        // nextEntry returns null once the archive has no more entries, which ends the loop.
        while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
            val filename = subtitle.language + "_" + subtitle.releaseName + ".srt"
            if (zipEntry!!.isDirectory) {
                val entryDir = File(path, filename)
                if (!isInsideDir(baseDir, entryDir)) {
                    throw IOException("Entry is outside of the target directory")
                }
                entryDir.mkdirs()
                continue
            }

            val titleDir = File(path, title)
            val outFile = File(titleDir.absolutePath + File.separator + filename)
            // The title folder and the target file are both checked, because either the title or
            // the subtitle fields could contain path segments.
            if (!isInsideDir(baseDir, titleDir) || !isInsideDir(baseDir, outFile)) {
                throw IOException("Entry is outside of the target directory")
            }

            if (!titleDir.exists()) {
                titleDir.mkdirs()
            }

            // use closes the output stream even if a read or write throws. The copy loop stops
            // when read returns -1 at the end of the current entry.
            FileOutputStream(outFile).use { fileOutputStream ->
                var len: Int = zipInputStream.read(buffer)
                while (len != -1) {
                    fileOutputStream.write(buffer, 0, len)
                    len = zipInputStream.read(buffer)

                }
            }

            zipInputStream.closeEntry()
        }
        zipInputStream.close()
        // The archive is removed only after a complete pass. Its boolean result is ignored.
        zipFile.delete()
        return true
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        return false
    } finally {
        // Releases the archive's file handle on every path; closing it twice is harmless.
        inputStream?.close()
    }

}

/**
 * Canonical paths resolve "." and ".." and symbolic links, and getting them can throw IOException,
 * which the caller catches. Adding a trailing separator means base "/d/sub" accepts "/d/sub/a.srt"
 * but rejects "/d/subX".
 */
private fun isInsideDir(baseDir: File, target: File): Boolean {
    val base = baseDir.canonicalPath
    val targetPath = target.canonicalPath
    val prefix = if (base.endsWith(File.separator)) base else base + File.separator
    return targetPath == base || targetPath.startsWith(prefix)
}

/**
 * Returns false when root is missing or has no entries. Only direct subdirectories are searched,
 * for a file named language_releaseName.srt.
 */
fun getSubtitleLocation(root: File, subtitle: Subtitle): Boolean {
    if (!root.exists()) return false
    // listFiles returns null when root is not a directory or cannot be read, and isNullOrEmpty
    // treats that case as empty.
    if (root.listFiles().isNullOrEmpty()) return false
    for (location in root.listFiles()) {
        if (location.isDirectory) {

            val filename = subtitle.language + "_" + subtitle.releaseName + ".srt"

            if (File(location, filename).exists()) return true

        }
    }
    return false
}
