/*
 * Collects files from the device's MediaStore into DocumentInfo lists, and offers small helpers
 * for the app version, the device model, a persisted device id and TextView formatting.
 * queryFilesByType runs one of eight content-resolver queries, chosen by the position of the
 * FileType constant. Every query filters by a minimum size and a modified-within-seconds window,
 * and each cursor row is mapped into a DocumentInfo with a type label. createUdid writes the
 * shared udid field and then saves it to preferences. The other helpers read only from the passed
 * Context, BaseApplication.instance or Build.
 */
package app.clean.helpers

import startup.BaseApplication
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.widget.TextView
import core.AppGlobals
import format.TextFormatter
import app.prefs.SpUtilsProvider
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import query.FileType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

object FileUtils {
    @Volatile
    @JvmField
    var udid = ""

    /**
     * 按类型进行查询
     * @param context
     * @param fileTypeUri 按枚举顺序选择要查询的类型
     * @param size 文件大小下限
     * @param oldTime 只查询在最近这么多秒内修改过的文件
     * @return 未知类型时返回 null
     */
    @JvmStatic
    fun queryFilesByType(context: Context, fileTypeUri: FileType, size: String, oldTime: Long): ArrayList<DocumentInfo>? {
        // Only the helper's context is used, to reach the content resolver; the !! throws a
        // NullPointerException if AppGlobals returns no helper.
        val helper = AppGlobals.getQueryHelper(context)!!
        val list: ArrayList<DocumentInfo>?
        when (fileTypeUri.ordinal) {
            0 -> {
                list = ArrayList()
                // The cutoff is in seconds because MediaStore stores date_modified in seconds:
                // with oldTime = 86400 and a clock of 1,700,000,000,000 ms, the argument is
                // "1699913600", which keeps files modified within the last day.
                val selectionArgs = arrayOf(size, (System.currentTimeMillis() / 1000 - oldTime).toString())
                // Unlike the other branches, this one has no mime filter and sorts newest first,
                // so it returns every indexed file that is larger than size and falls in the
                // window.
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"), null,
                    "_size> ?  and date_modified > ? ", selectionArgs, "date_modified DESC"
                )
                // A null cursor leaves the list empty instead of returning null, so callers get
                // null only for an unmatched ordinal; every branch follows this pattern.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        // time takes the added timestamp even though the query filters on the
                        // modified one, and every branch does the same.
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        val mimetype = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))
                        // 在各类型的 mime 串联字符串中查找
                        documentInfo.type = when {
                            // The branches are tried from top to bottom, and each test asks
                            // whether the mime string appears anywhere in the joined list, so the
                            // first list that contains it wins. For example, "video/x-flv" is in
                            // both the video and image lists and ends up "video", while
                            // "application/octet-stream" is in the audio list and is labelled
                            // "audio".
                            mimetype == null -> "other"
                            "application/vnd.android.package-archive".contains(mimetype) -> "apk"
                            "video/avivideo/x-ms-asfvideo/mpegvideo/mpegvideo/mp4video/x-ms-wmvvideo/x-matroskavideo/x-flvvideo/glvideo/x-la-asfvideo/mp2t".contains(mimetype) -> "video"
                            "audio/mpegaudio/mp4audio/midiaudio/mpegaudio/aacaudio/x-wavapplication/octet-streamaudio/x-ms-wmaapplication/x-cdfaudio/flacaudio/midiaudio/mpegaudio/x-matroskachemical/x-mopac-inputaudio/oggaudio/x-pn-realaudiovideo/x-ms-wvxaudio/ac3audio/aac-adts".contains(mimetype) -> "audio"
                            "image/x-ms-bmpimage/tiffimage/tiffimage/pcximage/svg+xmlimage/svg+xmlimage/x-photoshopimage/x-coreldrawapplication/postscriptapplication/postscriptaudio/x-aiffimage/webpimage/jpgimage/jpegimage/pngimage/gifvideo/flivideo/x-flvvideo/mpegvideo/mp2tvideo/webp".contains(mimetype) -> "img"
                            "application/zipapplication/rarapplication/x-7z-compressedapplication/x-gtarapplication/java-archive".contains(mimetype) -> "zip"
                            "application/pdfapplication/mswordapplication/vnd.openxmlformats-officedocument.wordprocessingml.documentapplication/vnd.openxmlformats-officedocument.wordprocessingml.documenttext/plainapplication/vnd.openxmlformats-officedocument.presentationml.presentationapplication/vnd.ms-powerpointapplication/vnd.ms-excelapplication/vnd.openxmlformats-officedocument.spreadsheetml.sheettext/xmltext/htmltext/rtfapplication/vnd.openxmlformats-officedocument.wordprocessingml.templateapplication/vnd.ms-word.document.macroEnabled.12application/vnd.ms-word.template.macroEnabled.12text/x-setextapplication/vnd.ms-excelapplication/vnd.ms-excelapplication/vnd.openxmlformats-officedocument.spreadsheetml.sheetapplication/vnd.ms-excel.sheet.macroEnabled.12application/vnd.openxmlformats-officedocument.spreadsheetml.templateapplication/vnd.ms-excel.template.macroEnabled.12text/comma-separated-values".contains(mimetype) -> "word"
                            else -> "other"
                        }
                        documentInfo.size = fileSize
                        // Only this branch, the image branch and the video branch fill in id.
                        documentInfo.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                        // Rows without a file path are dropped here; no other branch applies this
                        // check.
                        if (documentInfo.path != null) {
                            list.add(documentInfo)
                        }
                    }
                    cursor.close()
                }
            }
            1 -> {
                list = ArrayList()
                val selectionArgs = arrayOf(
                    size, (System.currentTimeMillis() / 1000 - oldTime).toString(),
                    "application/vnd.android.package-archive"
                )
                // Matches only the package-archive mime type, with no sort order, and leaves id
                // unset.
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"), null,
                    "_size > ?  and date_modified > ?   and mime_type = ? ", selectionArgs, null
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        documentInfo.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = path
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.type = "apk"
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.size = fileSize
                        // Keeps only rows with a positive size, on top of the query's own size
                        // filter.
                        if (fileSize > 0) {
                            list.add(documentInfo)
                        }
                    }
                    cursor.close()
                }
            }
            2 -> {
                list = ArrayList()
                val selectionArgs = arrayOf(size, (System.currentTimeMillis() / 1000 - oldTime).toString())
                // Queries the audio collection, which needs no mime filter, ordered by title_key;
                // every row is kept and labelled "audio".
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    "_size> ?  and date_modified > ?  ", selectionArgs, "title_key"
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.type = "audio"
                        documentInfo.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.size = fileSize
                        list.add(documentInfo)
                    }
                    cursor.close()
                }
            }
            3 -> {
                list = ArrayList()
                // Builds "(mime_type = ? or ... mime_type = ?)" so that the size and time
                // conditions apply to every alternative. Without the parentheses, SQL's precedence
                // would bind the leading "and" only to the first mime test, and the later "or"
                // terms would skip the size and time filters.
                val sb = StringBuilder("_size> ?  and date_modified > ?  and (")
                val selectionArgs = arrayOf(
                    size, (System.currentTimeMillis() / 1000 - oldTime).toString(), "image/vnd.wap.wbmp",
                    "image/x-ms-bmp", "image/tiff", "image/tiff", "image/pcx", "image/svg+xml", "image/svg+xml",
                    "image/x-photoshop", "image/x-coreldraw", "application/postscript",
                    "application/postscript", "audio/x-aiff", "image/webp", "image/jpg", "image/jpeg",
                    "image/png", "image/gif"
                )
                // 拼接 mime_type 的 or 条件
                var i = 0
                while (i < 18) {
                    i += 1
                    sb.append("mime_type = ?  or ")
                }
                sb.append("mime_type = ?  )")
                // Runs against the image collection, so the mime list narrows images down to these
                // formats.
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, sb.toString(), selectionArgs, null
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.type = "img"
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        documentInfo.path = path
                        // The name is cut from the path after the last slash, so
                        // "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg". A path without a slash
                        // is used whole because lastIndexOf returns -1, and a null path throws
                        // here.
                        documentInfo.name = path!!.substring(path.lastIndexOf("/") + 1)
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.size = fileSize
                        documentInfo.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                        list.add(documentInfo)
                    }
                    cursor.close()
                }
            }
            4 -> {
                list = ArrayList()
                val selectionArgs = arrayOf(size, (System.currentTimeMillis() / 1000 - oldTime).toString())
                // Queries the video collection ordered by title, and fills id as the image branch
                // does.
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    "_size> ?  and date_modified > ?  ", selectionArgs, "title"
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.type = "video"
                        documentInfo.size = fileSize
                        list.add(documentInfo)
                    }
                    cursor.close()
                }
            }
            5 -> {
                list = ArrayList()
                // Uses the same parenthesised OR-chain layout as the image branch, but over the
                // general files collection with document mime types; every row is labelled "word"
                // and id is left unset.
                val sb = StringBuilder("_size> ?  and date_modified > ?  and (")
                val selectionArgs = arrayOf(
                    size, (System.currentTimeMillis() / 1000 - oldTime).toString(), "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-powerpoint", "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/xml",
                    "text/html", "text/rtf",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
                    "application/vnd.ms-word.document.macroEnabled.12",
                    "application/vnd.ms-word.template.macroEnabled.12", "text/x-setext",
                    "application/vnd.ms-excel", "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-excel.sheet.macroEnabled.12",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
                    "application/vnd.ms-excel.template.macroEnabled.12", "text/comma-separated-values",
                    "application/vnd.tcpdump.pcap"
                )
                var i = 0
                while (i < 25) {
                    i += 1
                    sb.append("mime_type = ?  or ")
                }
                sb.append("mime_type = ?  )")
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"), null, sb.toString(), selectionArgs, null
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.type = "word"
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.size = fileSize
                        list.add(documentInfo)
                    }
                    cursor.close()
                }
            }
            6 -> {
                list = ArrayList()
                // Uses the same OR-chain layout for archive mime types over the general files
                // collection; rows are labelled "zip".
                val sb = StringBuilder("_size> ?  and date_modified > ?  and (")
                val selectionArgs = arrayOf(
                    size, (System.currentTimeMillis() / 1000 - oldTime).toString(), "application/zip",
                    "application/x-7z-compressed", "application/rar", "application/java-archive"
                )
                var i = 0
                while (i < 5) {
                    i += 1
                    sb.append("mime_type = ?  or ")
                }
                sb.append("mime_type = ?  )")
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"), null, sb.toString(), selectionArgs, null
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.type = "zip"
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.size = fileSize
                        list.add(documentInfo)
                    }
                    cursor.close()
                }
            }
            7 -> {
                list = ArrayList()
                // No parenthesis is opened here, because the exclusions are joined with and,
                // giving "_size> ? and date_modified > ? and mime_type != ? and ...".
                val sb = StringBuilder("_size> ?  and date_modified > ? ")
                val selectionArgs = arrayOf(
                    size, (System.currentTimeMillis() / 1000 - oldTime).toString(), "video/avi",
                    "video/x-ms-asf", "video/mpeg", "video/mpeg", "video/mp4", "video/x-ms-wmv",
                    "video/x-matroska", "video/x-flv", "video/gl", "video/x-la-asf", "video/mp2t",
                    "application/vnd.android.package-archive", "audio/mpeg", "audio/mp4", "audio/midi",
                    "audio/mpeg", "audio/aac", "audio/x-wav", "audio/x-ms-wma", "application/x-cdf",
                    "audio/flac", "audio/midi", "audio/mpeg", "audio/x-matroska", "chemical/x-mopac-input",
                    "audio/ogg", "audio/x-pn-realaudio", "video/x-ms-wvx", "audio/ac3", "image/x-ms-bmp",
                    "image/tiff", "image/tiff", "image/pcx", "image/svg+xml", "image/svg+xml",
                    "image/x-photoshop", "image/x-coreldraw", "application/postscript",
                    "application/postscript", "audio/x-aiff", "image/webp", "image/jpg", "image/jpeg",
                    "image/png", "image/gif", "video/mp4", "video/fli", "video/x-flv", "video/mpeg",
                    "video/mp2t", "video/webp", "application/pdf", "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-powerpoint", "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/xml",
                    "text/html", "text/rtf",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
                    "application/vnd.ms-word.document.macroEnabled.12",
                    "application/vnd.ms-word.template.macroEnabled.12", "text/x-setext",
                    "application/vnd.ms-excel", "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-excel.sheet.macroEnabled.12",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
                    "application/vnd.ms-excel.template.macroEnabled.12", "text/comma-separated-values",
                    "application/zip", "application/rar", "application/x-7z-compressed", "application/x-gtar",
                    "application/java-archive"
                )
                // 排除所有已知类型
                var i = 0
                // Each pass adds one "and mime_type != ?", one exclusion for each mime type after
                // the two leading placeholders. In SQL, != is never true when mime_type is NULL,
                // so rows without a mime type are not returned by this branch.
                while (i < selectionArgs.size - 2) {
                    i += 1
                    sb.append(" and mime_type != ? ")
                }
                // Returns, as "other", every row that passes the size and time window and carries
                // none of the listed types. Because the placeholder count comes from
                // selectionArgs.size, adding or removing a mime type in that array keeps the SQL
                // in step.
                val cursor = helper.context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"), null, sb.toString(), selectionArgs, null
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val documentInfo = DocumentInfo()
                        documentInfo.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                        documentInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        documentInfo.type = "other"
                        documentInfo.time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        documentInfo.size = fileSize
                        list.add(documentInfo)
                    }
                    cursor.close()
                }
            }
            else -> list = null
        }
        // For ordinals 0 to 7 this is a fresh list, which may be empty; otherwise it is null.
        return list
    }

    /**
     * Reads the version name of this app's own package through BaseApplication.instance, which
     * must be set or the !! throws. The loop only checks that the package name has at least one
     * non-whitespace character, then does a single lookup and breaks. A failed lookup is printed
     * and the starting value is kept. Since versionName is nullable, toString() turns a missing
     * name into the text "null".
     */
    @JvmStatic
    fun getAppVersionName(): String {
        val packageName = BaseApplication.instance!!.packageName
        var versionName: String? = ""
        var i = 0
        while (i < packageName.length) {
            if (!Character.isWhitespace(packageName[i])) {
                try {
                    val manager = BaseApplication.instance!!.packageManager
                    val info = manager.getPackageInfo(packageName, 0)
                    versionName = info?.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                break
            }
            i++
        }
        return versionName.toString()
    }

    /**
     * Returns the int versionCode of the given context's own package, or 0 when the package lookup
     * fails; the failure is only printed.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            //获取软件版本号
            val pm = context.packageManager
            versionCode = pm.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Returns Build.MODEL with all whitespace removed. trim first drops leading and trailing
     * characters up to the space code, then the regex deletes every remaining whitespace run, so
     * "Pixel 7 Pro" becomes "Pixel7Pro". If MODEL is null, the result stays empty.
     */
    @JvmStatic
    fun getDeviceModel(): String {
        var model = ""
        val str: String? = Build.MODEL// 手机型号
        if (str != null) {
            model = Regex("\\s*").replace(str.trim { it <= ' ' }, "")
        }
        return model
    }

    // 设置view的选中状态
    @JvmStatic
    fun setSelectedState(txt: TextView, z: Boolean) {
        txt.setSelected(z)
    }

    /**
     * 生成前缀加去掉横线的 UUID，seed 为空时随机生成，否则由 seed 推导；结果保存为 KEY_UDID
     */
    @JvmStatic
    fun createUdid(prefix: String, seed: String): String {
        // Removing the dashes turns the 36-character UUID text into 32 hex digits, so prefix "ab"
        // gives a 34-character id. nameUUIDFromBytes derives an MD5-based UUID, so the same seed
        // always yields the same id, while an empty seed gives a new random one on each call.
        udid = if (seed == "") {
            StringBuilder().append(prefix).append(UUID.randomUUID().toString().replace("-", "")).toString()
        } else {
            val bytes = seed.toByteArray(Charsets.UTF_8)
            StringBuilder().append(prefix).append(UUID.nameUUIDFromBytes(bytes).toString().replace("-", "")).toString()
        }
        // The id goes into the shared udid field first and is then written with apply(), which
        // updates the in-memory preferences at once and writes to disk in the background. The
        // return value is read back from the field.
        val spUtils = SpUtilsProvider.getSpUtils()
        val value = udid
        spUtils.prefs.edit().putString("KEY_UDID", value).apply()
        return udid
    }

    /**
     * Formats a millisecond epoch timestamp as year-month-day in the default time zone and locale,
     * building a new SimpleDateFormat on each call; for example, 0 renders as "1970-01-01" when
     * the zone is UTC.
     */
    @JvmStatic
    fun setFormattedDate(view: TextView, time: Long) {
        view.text = SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

    /**
     * Shows the text that TextFormatter.format produces for value; this helper does no formatting
     * of its own.
     */
    @JvmStatic
    fun setFormattedSize(view: TextView, value: Long) {
        view.text = TextFormatter.format(value)
    }

}
