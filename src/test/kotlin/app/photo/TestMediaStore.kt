/*
 * Stands in for MediaStore with one in-memory SQLite table, registered under MediaStore.AUTHORITY.
 * The where helper turns a URI's media segment and trailing id into SQL conditions and ANDs them
 * with the caller's selection. Query, update and delete therefore all filter rows the same way.
 * The companion helpers write files and add their rows, build JPEG bytes and timestamps, and run
 * the main looper until a condition holds.
 */
package app.photo

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.Random

/**
 * The phone's MediaStore for the tests: one table of files on the shadowed storage. Images, audio
 * and video are its rows of media_type 1, 2 and 3 (set by the URI they are inserted through); the
 * files URI shows them all. As on a phone, deleting a row deletes its file, and a row inserted
 * without _data gets its path from relative_path and _display_name.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Set in onCreate; create(null) keeps the database in memory only.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // is_pending defaults to 0, so inserted rows count as finished.
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, " +
                "_size INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER, relative_path TEXT, " +
                "is_pending INTEGER DEFAULT 0, date_expires INTEGER, title TEXT, title_key TEXT, media_type INTEGER, datetaken INTEGER, " +
                "bucket_display_name TEXT, bucket_id INTEGER)"
        )
        return true
    }

    private fun mediaType(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    /**
     * The id argument is added before the caller's arguments because "_id = ?" comes before the
     * selection. For example, .../images/media/5 with "_size > ?" and ["100"] gives "media_type =
     * 1 AND _id = ? AND (_size > ?)" with ["5", "100"].
     */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>> {
        val parts = ArrayList<String>()
        val all = ArrayList<String>()
        mediaType(uri)?.let { parts.add("media_type = $it") }
        uri.lastPathSegment?.toLongOrNull()?.let { parts.add("_id = ?"); all.add(it.toString()) }
        if (selection != null) parts.add("($selection)")
        args?.let { all.addAll(it) }
        // With no conditions at all, null means no WHERE clause, so every row matches.
        return Pair(parts.joinToString(" AND ").ifEmpty { null }, all.toTypedArray())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val (w, a) = where(uri, selection, args)
        return db.query("files", projection, w, a, null, null, order)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, so the caller's values stay untouched.
        val v = ContentValues(values)
        mediaType(uri)?.let { v.put("media_type", it) }
        // For example, relative_path "Pictures/" with _display_name "a.png" gives <external
        // storage>/Pictures/a.png.
        if (!v.containsKey("_data")) {
            val dir = File(Environment.getExternalStorageDirectory(), v.getAsString("relative_path") ?: "")
            v.put("_data", File(dir, v.getAsString("_display_name")).absolutePath)
        }
        // The new row id is appended to the URI, and where and openFile read it back from the last
        // segment.
        return ContentUris.withAppendedId(uri, db.insert("files", null, v))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val (w, a) = where(uri, selection, args)
        return db.update("files", values, w, a)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val (w, a) = where(uri, selection, args)
        // Files are deleted while their rows still exist, since db.delete would remove the paths
        // needed to find them.
        db.query("files", arrayOf("_data"), w, a, null, null, null).use { c ->
            while (c.moveToNext()) File(c.getString(0)).delete()
        }
        return db.delete("files", w, a)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Finds the row's path by the id in the URI's last segment.
        val file = db.query("files", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
            .use { c -> c.moveToFirst(); File(c.getString(0)) }
        // Creates parent directories so that a row just inserted without a file can be written
        // through.
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null

    companion object {
        /** Registers the store; the storage is the app's to manage (all-files access). */
        fun install() {
            // Makes the content resolver route MediaStore URIs to this provider.
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
            ShadowEnvironment.addExternalDir("storage")
        }

        /** Writes [bytes] as DCIM/Camera/[name] and adds its row, added at [added] (seconds). */
        fun add(name: String, bytes: ByteArray, added: Long, size: Long = bytes.size.toLong()): File {
            // Every file written here goes under DCIM/Camera on the shadowed external storage.
            val file = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/$name")
            file.parentFile!!.mkdirs()
            file.writeBytes(bytes)
            val v = ContentValues()
            v.put("_data", file.absolutePath)
            v.put("_display_name", name)
            v.put("_size", size)
            // Names ending in .png are image/png; all others count as JPEG.
            v.put("mime_type", if (name.endsWith(".png")) "image/png" else "image/jpeg")
            v.put("date_added", added)
            v.put("date_modified", added)
            // Inserting through the images URI stamps media_type 1 on the row.
            RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v)
            return file
        }

        /** Adds the rows of photos already on storage: PNGs in their folder's bucket, taken when last modified. */
        fun add(vararg files: File) = files.forEach { file ->
            val v = ContentValues()
            // These rows keep the file's own path, with no relative_path.
            v.put("_data", file.path)
            v.put("_display_name", file.name)
            v.put("_size", file.length())
            v.put("mime_type", "image/png")
            // date_added and date_modified are in seconds, but datetaken below is in milliseconds.
            v.put("date_added", file.lastModified() / 1000)
            v.put("date_modified", file.lastModified() / 1000)
            v.put("datetaken", file.lastModified())
            v.put("bucket_display_name", file.parentFile!!.name)
            // Files in the same folder share a parent path, hence the same hashCode and bucket_id.
            v.put("bucket_id", file.parent!!.hashCode())
            RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v)
        }

        /** Paths of the rows under [relativePath] (all rows when null). */
        fun paths(relativePath: String? = null): List<String> {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            // Rows added by the add helpers carry no relative_path, so a non-null filter matches
            // only rows inserted with one.
            val selection = relativePath?.let { "relative_path = ?" }
            return resolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"), selection,
                relativePath?.let { arrayOf(it) }, null)!!.use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }

        /** A camera-like JPEG: a gradient with noise, at quality 95. */
        fun jpeg(seed: Long, width: Int = 400, height: Int = 300): ByteArray {
            // The seed makes the noise, and therefore the JPEG bytes, repeatable.
            val random = Random(seed)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (y in 0 until height) for (x in 0 until width) {
                // Red is a horizontal ramp up to 214 plus noise of 0 to 39, so at most 253. Green
                // ramps down the image, and blue is (x + y) modulo 255.
                bitmap.setPixel(x, y, Color.rgb((x * 215 / width) + random.nextInt(40), y * 255 / height, (x + y) % 255))
            }
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            return out.toByteArray()
        }

        /** Seconds at noon of the given day. */
        fun day(year: Int, month: Int, day: Int): Long {
            // Calendar months are zero-based, hence month - 1; the time is in the default time
            // zone.
            val calendar = Calendar.getInstance()
            calendar.set(year, month - 1, day, 12, 0, 0)
            // set leaves the milliseconds at their current value, but dividing by 1000 drops them.
            return calendar.timeInMillis / 1000
        }

        /** Runs the main looper until [done], while the app's background work goes on. */
        fun idleUntil(what: String, done: () -> Boolean) {
            // Up to 600 rounds with 10 ms sleeps, so it waits at least 6 seconds before failing.
            repeat(600) {
                // Idling runs the work already posted to the main thread; the sleep gives
                // background threads time to post more.
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(10)
            }
            fail("timed out waiting for $what")
        }
    }
}
