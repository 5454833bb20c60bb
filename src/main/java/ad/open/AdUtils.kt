/*
 * Static helpers live in a companion object, so OpenAdManager (which extends this class) and Java
 * callers can use them without an instance: HTTP method checks, bitmap rotation and EXIF-upright
 * decoding, saving a bitmap into the device gallery, and reading ad settings. The ad helpers work
 * as a chain. getAdConfig fetches one remote config string, then getAdMediation and getJsonString
 * each parse it as JSON and pull out one field, turning any parse failure into the text "null"
 * instead of throwing.
 */
package ad.open

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Log
import config.RemoteConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

abstract class AdUtils {

    companion object
    {
        // Shared OpenAdManager reference, exposed to Java as a plain static field by @JvmField; it
        // is null until some caller assigns it.
        @JvmField
        var instance: OpenAdManager? = null

    /**
     * Utility method to check if the current type is allowed to make a content body
     *
     * @param method: the HTTP method
     * @return true if the HTTP method should have a body
     */
    @JvmStatic
    fun isBodyMethod(
        method: String
    ): Boolean {
        // Matching is exact and case-sensitive, so "post" or " POST" returns false.
        return (method == "POST"
                || method == "PATCH"
                || method == "PUT"
                || method == "DELETE"
                || method == "MOVE" // WebDAV
                )
    }

    /**
     * Utility method to check if the current method is neither GET nor HEAD
     *
     * @param method: the request method
     * @return false if `method` is 'GET' or 'HEAD'
     */
    @JvmStatic
    fun isUnsafeMethod(
        method: String
    ): Boolean {
        // Also case-sensitive: "get", an empty string or any unknown verb counts as unsafe.
        return method != "GET" && method != "HEAD"
    }

    /**
     * 旋转图片
     *
     * @param bitmap  原图
     * @param degrees 旋转角度
     * @return 新图
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        var bitmap = bitmap
        // postRotate on a fresh identity matrix makes a pure rotation, and filter set to true
        // smooths the resampled pixels. For 90 or 270 degrees width and height swap, so a 400x300
        // input gives a 300x400 result.
        val matrix = Matrix()
        matrix.postRotate(degrees)
        bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        return bitmap
    }

    /**
     * 保存bitmap到相册
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, bmp: Bitmap?): Boolean {
        // A null bitmap returns false before any file or MediaStore row is created.
        var bmp = bmp ?: return false

        var isSaveSuccess = false
        //图片名
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        // Below Android 10 the JPEG is written straight to a savedpics folder at the external
        // storage root, named by the current milliseconds, and the result is whatever compress
        // reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //2.1 保存至指定文件夹
            val dir = Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + "savedpics"
            val appDir = File(dir)
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            //文件
            val file = File(appDir, fileName)
            try {
                val fos = FileOutputStream(file)
                //通过io流的方式来压缩保存图片
                isSaveSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                fos.flush()
                fos.close()
                //保存图片后发送广播通知更新数据库
                val uri = Uri.fromFile(file)
                // The scanner broadcast makes the gallery index the new file; without it the
                // picture may not show up until a later scan.
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else { //2.2 保存至Pictures文件夹。由于Android 10 分区存储
            val values = ContentValues()

            val now = System.currentTimeMillis()
            val date = Date(now)
            val formatter = SimpleDateFormat("yyyyMMdd-HHmmss")
            val timestamp = formatter.format(date)
            // Produces names of the form "snapstore_yyyyMMdd-HHmmss.jpg", so two saves within the
            // same second get the same display name.
            val file_name = String.format("snapstore_%s.jpg", timestamp)

            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                   Environment.DIRECTORY_PICTURES + File.separator + "snapstore"
            )
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file_name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // MediaStore date columns hold seconds, hence the division by 1000: now =
            // 1700000000000 ms gives 1700000000, and the expiry one day later is 1700086400.
            values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
            values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
            values.put(MediaStore.Images.Media.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000)
            // IS_PENDING 1 keeps the row hidden from other apps while bytes are written, and the
            // expiry above lets the system remove the row if the write never completes.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val resolver = context.getContentResolver()
            //设置文件参数到resolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            try {
                resolver.openOutputStream(uri!!).use { out ->
                    // JPEG at 60 as below Q: a lossless PNG of the photo would be larger than the
                    // picture it compresses.
                    if (!bmp.compress(Bitmap.CompressFormat.JPEG, 60, out!!)) {
                        return false
                    }
                }

                // Clearing values first means the update only changes the pending flag and the
                // expiry, publishing the finished image and cancelling its removal.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(uri, values, null, null)
                return true
            } catch (e: IOException) {
                //若生成了uri，但是没有实际生成文件，删除这个uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The delete runs only on Android 11 and up; either way this branch then falls
                    // through to return isSaveSuccess, which is still false here.
                    resolver.delete(uri!!, null)
                }
            }
        }
        return isSaveSuccess
    }

        /**
         * 压缩图片
         * @param quality 图片压缩质量
         */
        @JvmStatic
        fun decodeRotatedBitmap(inputFile: File, quality: Int): Bitmap? {
            try {
                var bitmap = BitmapFactory.decodeFile(inputFile.absolutePath) ?: return null
                val exif = ExifInterface(inputFile.absolutePath)
                val rotation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three pure rotations are handled; ORIENTATION_NORMAL, a missing tag and
                // the mirrored orientations leave the pixels as decoded.
                if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                    bitmap = rotateBitmap(bitmap, 180f)
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                    bitmap = rotateBitmap(bitmap, 90f)
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                    bitmap = rotateBitmap(bitmap, 270f)
                }
                // Compressing to JPEG and decoding again bakes the chosen quality (0 to 100) into
                // the returned bitmap, so a low value such as 30 gives visible artefacts while the
                // pixel size stays the same.
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                val bytes = baos.toByteArray()
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                return bitmap
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun getAdConfig(): String {
            // Returns the remote config text unparsed; callers expect it to be a JSON object.
            val ad_field: String = RemoteConfig.getInstance().getString()
            Log.i("", "getAdConfig----"+ad_field)

            return ad_field
        }

        @JvmStatic
        fun getAdMediation(json:String): String {
            var ad_mediation: String? = null
            try {
                // For {"ad_mediation":"admob"} this gives "admob". Malformed JSON or a missing key
                // leaves ad_mediation null, and null.toString() returns the four-letter text
                // "null".
                ad_mediation = JSONObject(json).getString("ad_mediation")

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ad_mediation.toString()
        }

        @JvmStatic
        fun getJsonString(json:String,key:String): String {
            var ad_field: String? = null
            try {
                // Same pattern for any key. JSONObject.getString coerces non-string values, so a
                // number 5 comes back as "5", and any failure yields "null".
                ad_field = JSONObject(json).getString(key)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ad_field.toString()
        }
    }
}
