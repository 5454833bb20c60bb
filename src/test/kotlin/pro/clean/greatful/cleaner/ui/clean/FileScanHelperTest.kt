/*
 * Calls FileScanHelper.createTrashInfo directly on files in a fresh temporary directory. It checks
 * the type, size and name returned, or that the result is null. The APK cases register archive
 * info for the file's path in the shadowed PackageManager. They install the package only when
 * asked, because the expected result depends on that install.
 */
package pro.clean.greatful.cleaner.ui.clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scan.FileScanHelper
import java.io.File
import java.nio.file.Files

/**
 * Which files count as junk and under which type: logs, temporary files, and APKs of apps that
 * are already installed; by suffix in any case, with the real size; empty files never.
 */
@RunWith(RobolectricTestRunner::class)
class FileScanHelperTest {

    /**
     * A new directory per test instance, so created files start from an empty folder.
     */
    private val dir = Files.createTempDirectory("junk").toFile()

    private fun file(name: String, size: Int) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    private fun apkOf(file: File, pkg: String, installed: Boolean): File {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.setPackageArchiveInfo(file.path, info)
        if (installed) pm.installPackage(info)
        return file
    }

    @Test
    fun junkTypeComesFromTheSuffix() {
        // A 300-byte .log yields type 1003 with its real size and name.
        FileScanHelper.createTrashInfo(file("a.log", 300))!!.let {
            assertEquals(1003, it.type)
            assertEquals(300L, it.size)
            assertEquals("a.log", it.name)
        }
        // Both .TMP in upper case and .temp give 1004.
        assertEquals(1004, FileScanHelper.createTrashInfo(file("b.TMP", 10))!!.type)
        assertEquals(1004, FileScanHelper.createTrashInfo(file("c.temp", 10))!!.type)
        assertEquals(1001, FileScanHelper.createTrashInfo(apkOf(file("d.apk", 10), "com.example.d", true))!!.type)
        // An APK whose package is not installed is not junk.
        assertNull(FileScanHelper.createTrashInfo(apkOf(file("e.apk", 10), "com.example.e", false)))
        assertNull(FileScanHelper.createTrashInfo(file("f.txt", 10)))
        // A zero-length file is ruled out even with a junk suffix.
        assertNull(FileScanHelper.createTrashInfo(file("g.log", 0)))
        // h.log becomes a directory holding readme; only readme is passed, and its name has no
        // junk suffix.
        assertNull(FileScanHelper.createTrashInfo(file("h.log/readme", 10)))
    }
}
