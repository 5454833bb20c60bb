/*
 * Finds groups of look-alike photos in the background and hands them to a listener one cluster at
 * a time. doInBackground collects images from MediaStore camera folders and from a shallow walk of
 * external storage, merges them and sorts them by added time, then uses groupByTime to pick the
 * items that share a time window with at least one other item. Those items get a 64-bit average
 * hash. Hashed items whose hashes differ in few bits are clustered, and the largest file in each
 * cluster is marked best. Each cluster of two or more goes to onProgressUpdate, which appends rows
 * to the listener's list, and onPostExecute posts that list and the running size total.
 */
package similarimage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.AsyncTask
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import media.MediaItem
import media.SimilarCluster
import media.SimilarGroup
import presenter.PresenterBase
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import session.CleanSession
import similar.SimilarCallbacks
import java.io.File
import java.util.Collections
import java.util.Locale

/**
 * Runs on the AsyncTask worker thread. The listener must be a SimilarCallbacks before the task
 * runs, since progress, completion and the hashing catch all cast it to that type.
 */
class SimilarScanTask : AsyncTask<Void?, SimilarCluster?, Boolean?>() {

    companion object {
        // Groups items whose "added" value lies within 100000 of the first item of the group;
        // groups with a single item are dropped.
        fun groupByTime(paramList: ArrayList<MediaItem>): ArrayList<SimilarGroup> {
            val list = ArrayList<SimilarGroup>()
            // The list must be sorted by added in ascending order, as doInBackground does with
            // mode 1; because the window is measured from the group's first item, that order keeps
            // matches contiguous. With added in seconds, 100000 is a little under 28 hours.
            // Example with added values 0, 50000, 120000, 150000: the first pass groups 0 and
            // 50000 and moves i on to 2, and the second pass groups 120000 and 150000. An empty or
            // one-item list makes size-1 at most 0, so the loop exits at once.
            var i = 0
            while (true) {
                val i1 = paramList.size - 1
                if (i >= i1) {
                    break
                }
                val arrayList = ArrayList<MediaItem>()
                arrayList.add(paramList[i])
                val sell: Long = paramList[i].added.toLong()
                val i4 = i + 1
                var n = i4
                var i6 = n
                while (n < paramList.size) {
                    // A non-numeric added value makes toLong throw here; doInBackground catches
                    // that and ends the scan.
                    if (paramList[n].added.toLong() - sell <= 100000) {
                        arrayList.add(paramList[n])
                        // i6 ends one past the last match, so the outer loop resumes right after
                        // this group.
                        i6 = n + 1
                    }
                    ++n
                }
                // With no match, i6 stays equal to i4 and i only advances by one, leaving a
                // single-item group.
                if (i6 > i4) {
                    i = i6 - 1
                }
                val similarGroup = SimilarGroup()
                similarGroup.items = arrayList
                list.add(similarGroup)
                ++i
            }
            // Walks backwards so that removeAt does not shift entries still to be checked.
            var n = list.size - 1
            while (n >= 0) {
                if (list[n].items.size == 1) list.removeAt(n)
                n--
            }
            return list
        }
    }

    /**
     * Maximum Hamming distance for two hashes to cluster. Values outside 0..64 fall back to 15,
     * while the default of 0 only joins identical hashes.
     */
    var hashThreshold = 0
    var listener: PresenterBase? = null

    override fun doInBackground(vararg params: Void?): Boolean {
        val arrayList: ArrayList<MediaItem>
        val context = CleanSession.appContext
        if (context != null) {
            // The order requested here is replaced by the sort on added further down.
            val query = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaQuery.projection, null, null, "datetaken asc"
            )
            arrayList = ArrayList()
            // A null cursor or an empty result leaves the MediaStore list empty, and the disk walk
            // below still runs.
            if (query != null && !query.isClosed && query.moveToFirst()) {
                do {
                    val stringVal = query.getString(query.getColumnIndex("bucket_display_name"))
                    // Only buckets named DCIM, Camera or Pictures, in any letter case, are kept;
                    // photos in other albums come in only through the disk walk.
                    if (!TextUtils.isEmpty(stringVal) && (stringVal.equals("DCIM", ignoreCase = true)
                                || stringVal.equals("Camera", ignoreCase = true)
                                || stringVal.equals("Pictures", ignoreCase = true))
                    ) {
                        val dataPath = query.getString(query.getColumnIndex("_data"))
                        var displayName: String? = query.getString(query.getColumnIndex("_display_name"))
                        if (displayName != null) {
                            if (TextUtils.isEmpty(displayName)) {
                                displayName = ""
                            } else {
                                if (displayName.endsWith("/")) {
                                    val lastIndex = displayName.lastIndexOf("/")
                                    if (lastIndex >= 0 || lastIndex < displayName.length) {
                                        displayName = displayName.substring(0, lastIndex)
                                    }
                                }
                                val slashIndex = displayName.lastIndexOf("/")
                                if (slashIndex != -1) {
                                    displayName = displayName.substring(slashIndex + 1)
                                }
                            }
                            val dotIndex = displayName.lastIndexOf(".")
                            if (dotIndex > 0) {
                                displayName.substring(0, dotIndex)
                            }
                        }
                        val size = query.getLong(query.getColumnIndex("_size"))
                        if (size > 0) {
                            var s = size.toDouble()
                            if (size >= 1024) {
                                var p1 = "B"
                                if (s >= 1024.0) {
                                    s = s / 1024.0
                                    p1 = "KB"
                                }
                                if (s >= 1024.0) {
                                    s = s / 1024.0
                                    p1 = "MB"
                                }
                                if (s >= 1024.0) {
                                    s = s / 1024.0
                                    p1 = "GB"
                                }
                                if (p1 != "MB" && p1 != "GB") s.toInt().toString() else MediaQuery.sizeFormat.format(
                                    s
                                )
                            }
                        }
                        query.getString(query.getColumnIndex("mime_type"))
                        val add = query.getString(query.getColumnIndex("date_added"))
                        query.getString(query.getColumnIndex("date_modified"))
                        val taken = query.getString(query.getColumnIndex("datetaken"))
                        query.getString(query.getColumnIndex("bucket_display_name"))
                        query.getLong(query.getColumnIndex("bucket_id")).toString()
                        val siz = query.getLong(query.getColumnIndex("_id")).toString()
                        // Ids with 18 or more digits become 0 instead of being parsed, which keeps
                        // toLong away from 19-digit values that may not fit in a Long.
                        val id = if (siz.length < 18) siz.toLong() else 0L

                        // The last argument falls back to date_added when datetaken is null.
                        val mediaItem = MediaItem(id, dataPath, add, size, taken ?: add)
                        val file = File(dataPath)
                        // Rows whose file is gone, or is not a regular file, are dropped.
                        if (file.exists() && file.isFile) arrayList.add(mediaItem)
                    }
                } while (query.moveToNext())
            }
        } else {
            arrayList = ArrayList()
        }

        // media files up to two folder levels below the external storage root; a root that
        // cannot be listed adds none
        val paramList = ArrayList<MediaItem>()
        for (file in Environment.getExternalStorageDirectory().listFiles() ?: emptyArray()) {
            if (file.isFile) {
                if (MediaQuery.isMediaFile(file.path)) {
                    val lastModified = file.lastModified()
                    // Any path containing "/." is skipped, which excludes hidden files and
                    // everything under a hidden folder.
                    if (!file.path.contains("/.")) {
                        val path = file.path
                        val add = (file.lastModified() / 1000).toString()
                        val m = file.lastModified().toString()
                        val taken = file.length()
                        // Items found on disk use lastModified as id and, in seconds like
                        // MediaStore's date_added, as added.
                        paramList.add(
                            MediaItem(lastModified,
                            path, add, taken, m)
                        )
                    }
                }
            } else if (file.listFiles() != null) {
                for (file2 in file.listFiles()) {
                    if (file2.isFile) {
                        if (MediaQuery.isMediaFile(file2.path)) {
                            val lastModified2 = file2.lastModified()
                            if (!file2.path.contains("/.")) {
                                val path2 = file2.path
                                val add2 = (file2.lastModified() / 1000).toString()
                                val m2 = file2.lastModified().toString()
                                val taken2 = file2.length()
                                paramList.add(
                                    MediaItem(
                                        lastModified2, path2, add2, taken2, m2
                                    )
                                )
                            }
                        }
                    } else if (file2.listFiles() != null) {
                        for (file3 in file2.listFiles()) {
                            if (file3.isFile && MediaQuery.isMediaFile(file3.path)) {
                                val lastModified3 = file3.lastModified()
                                if (!file3.path.contains("/.")) {
                                    val path3 = file3.path
                                    val add3 = (file3.lastModified() / 1000).toString()
                                    val m3 = file3.lastModified().toString()
                                    val taken3 = file3.length()
                                    paramList.add(
                                        MediaItem(
                                            lastModified3, path3, add3, taken3, m3
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // A disk item is added only when no item already in arrayList has a path ending with its
        // path, so a file MediaStore already listed under the same path is not added twice. The
        // check compares every pair across the two lists.
        for (i in paramList.indices) {
            var flag = 0
            for (k in arrayList.indices) {
                if (arrayList[k].path.endsWith(paramList[i].path)) {
                    flag = 1
                    break
                }
            }
            if (flag == 0) arrayList.add(paramList[i])
        }
        // Iterating in reverse keeps removeAt from skipping the element after a removed one. Any
        // path containing "screenshot" in any case is dropped, including matches in folder names.
        for (i in arrayList.indices.reversed()) {
            if (arrayList[i].path.lowercase(Locale.ROOT).contains("screenshot")) {
                arrayList.removeAt(i)
            }
        }

        // groupByTime depends on this ascending order by added.
        Collections.sort(arrayList, SortComparator(1))

        val arrayList2: List<SimilarGroup>?
        try {
            arrayList2 = groupByTime(arrayList)
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        if (arrayList2 == null) return true

        // average hash of an 8x8 grayscale copy of each image
        val context1 = CleanSession.appContext
        if (context1 != null) {
            val contentResolver = context1.contentResolver
            // Only items inside some multi-item time group are hashed, and only hashed items reach
            // clustering, so the time windows decide which photos take part.
            for (i in arrayList2.indices) for (m in arrayList2[i].items.indices) {
                val mediaItem = arrayList2[i].items[m]
                // Items hashed on an earlier pass keep their hash. An exception posts an empty
                // list to scanner and moves on to the next item, leaving this one unhashed, and
                // an unhashed item joins no cluster.
                if (!mediaItem.hashed) try {
                    com.bumptech.glide.f.a_4 = mediaItem.path
                    // Kind 1 is MINI_KIND, the 512x384 thumbnail MediaStore keeps for an image id.
                    // The item's path is first written to a static field, which the fallback
                    // decode below reads back.
                    var bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                        contentResolver, mediaItem.id, 1, null
                    )
                    // Fallback path: decode the file at half resolution, then scale it to fit
                    // within 512x512 while keeping the aspect ratio. Example: a 4000x3000 file
                    // decodes to 2000x1500, the factor is min(512/2000, 512/1500) = 0.256, and the
                    // result is 512x384. A file that cannot be decoded leaves bitmap2 null, and
                    // reading its width throws into the catch below.
                    if (bitmap == null) {
                        val thumbPath = com.bumptech.glide.f.a_4
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = false
                        options.inSampleSize = 2
                        val bitmap2 = BitmapFactory.decodeFile(thumbPath, options)
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap2, Math.round(bitmap2.width
                                .toFloat() * Math.min(
                                (512).toFloat() / bitmap2.width
                                    .toFloat(),
                                (512).toFloat() / bitmap2.height
                                    .toFloat()
                            )), Math.round(bitmap2.height.toFloat() * Math
                                .min(
                                    (512).toFloat() / bitmap2.width
                                        .toFloat(), (512).toFloat() / bitmap2.height.toFloat()
                                )
                            ), false
                        )
                    }
                    if (bitmap != null) {
                        val gridSize = 8.0f
                        val matrix = Matrix()
                        // Scaling by 8/width and 8/height squeezes any image to an 8x8 grid
                        // whatever its aspect ratio, so getPixel below reads exactly 64 pixels.
                        // With filtering off, each output pixel is sampled rather than averaged.
                        matrix.postScale(
                            gridSize / bitmap.width,
                            gridSize / bitmap.height
                        )
                        val scaled = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            false
                        )
                        val array = IntArray(64)
                        var total = 0
                        var k = 0
                        while (k < 8) {
                            var mm = 0
                            while (mm < 8) {
                                val pixel = scaled.getPixel(k, mm)
                                val blue = pixel and 255
                                val green = pixel shr 8 and 255
                                val red = pixel shr 16 and 255
                                // The luma weights 0.3, 0.59 and 0.11 turn each pixel into a
                                // brightness from 0 to 255.
                                val value = (blue * 0.11 + (green * 0.59 + red * 0.3)).toInt()
                                // k is the x coordinate, so the array is laid out column by
                                // column. Every image uses the same layout, which keeps bit
                                // positions comparable between hashes.
                                array[k * 8 +
                                        mm] = value
                                total += value
                                mm++
                            }
                            ++k
                        }
                        // Integer division rounds the mean down, and pixels equal to it count as
                        // bright.
                        val average = total / 64
                        var high = 0L
                        var low = 0L
                        // row and col only rebuild the index 0..63. Bits 0 to 31 go to low, and
                        // bits 32 to 63 go to high shifted down by 32, so in the combined hash bit
                        // i stands for pixel i.
                        for (row in 0..7) {
                            for (col in 0..7) {
                                val bit = row * 8 + col
                                if (array[bit] >= average) {
                                    if (bit < 32) {
                                        low += 1L shl bit
                                    } else {
                                        high += 1L shl bit - 32
                                    }
                                }
                            }
                        }
                        // The two halves share no bits, so + acts like or. When bit 63 is set the
                        // Long is negative, which bitCount ignores.
                        mediaItem.hash = (high shl 32) + low
                        mediaItem.hashed = true
                    }
                } catch (e: Exception) {
                    (listener as SimilarCallbacks).viewModel.scanner.postValue(ArrayList())
                    e.printStackTrace()
                }
            }
        }

        val threshold = hashThreshold.takeIf { it >= 0 && it <= 64 } ?: 15
        val list4 = ArrayList<SimilarCluster>()

        val allItems = ArrayList<MediaItem>()

        // Items are pooled across all time groups, so clustering compares every pair of hashed
        // items, not just pairs within one window.
        for (s in arrayList2) for (i in ArrayList(s.items)) if (i.hashed) allItems.add(i)

        // Greedy pass: each still-unvisited item seeds a cluster and claims every later unvisited
        // item within the threshold of the seed itself, not of other members. So if A is close to
        // B and B to C, but A is far from C, C starts a cluster of its own. Every hashed item ends
        // in exactly one cluster, which may hold only that item.
        for (k in allItems.indices) {
            val list5 = ArrayList<MediaItem>()
            if (!allItems[k].visited) {
                list5.add(allItems[k])
                allItems[k].visited = true
                var u = k + 1
                while (u < allItems.size) {
                    // The number of differing bits (the Hamming distance) must be at most
                    // threshold.
                    if (!allItems[u].visited) if (java.lang.Long.bitCount(
                            allItems[k].hash xor allItems[u].hash
                        ) <= threshold
                    ) {
                        list5.add(allItems[u])
                        allItems[u].visited = true
                    }
                    ++u
                }
                // The label is the seed's added value and the hash is the seed's hash; the earlier
                // 0 assigned to hash is overwritten.
                val s2 = list5[0].added
                val similarCluster = SimilarCluster()
                similarCluster.hasSimilar = false
                similarCluster.hash = 0L
                similarCluster.members = list5
                similarCluster.label = s2
                similarCluster.hash = list5[0].hash
                list4.add(similarCluster)
            }
        }
        var i10 = 0
        // Sorting by size in descending order makes the largest file the best member. From here
        // on, visited acts as a flag marking the non-best members.
        while (i10 < list4.size) {
            val similarCluster2 = list4[i10]
            val members2 = similarCluster2.members
            Collections.sort(members2, SortComparator(0))
            for (j in members2.indices) {
                if (j == 0) {
                    members2[j].visited = false
                    members2[j].isBest = true
                } else {
                    similarCluster2.hasSimilar = true
                    members2[j].visited = true
                    members2[j].isBest = false
                }
            }
            // Clusters with a single member are never published. The 50 ms pause spaces out
            // updates to the main thread, and an interrupt is swallowed.
            if (members2.size > 1) {
                similarCluster2.members = members2
                try {
                    Thread.sleep(50)
                } catch (ex: Exception) {
                    ex.localizedMessage
                }
                publishProgress(similarCluster2)
            }
            i10++
        }
        // Every path of this method returns true.
        return true
    }

    /**
     * Runs on the main thread after the scan. It posts the rows onProgressUpdate gathered in
     * selected, sets whether that list is empty, and posts the total size of non-best members kept
     * in startTime.
     */
    override fun onPostExecute(aVoid: Boolean?) {
        super.onPostExecute(aVoid)
        with(listener as SimilarCallbacks) {
            Log.d("SimilarAc.TAG", "onSmilarleError")
            viewModel.scanner.postValue(selected.element as List<DocumentInfo>)
            viewModel.isEmpty.set((selected.element as List<*>).isEmpty())
            viewModel.totalSizeLiveData.postValue(startTime.element)
        }
    }

    /**
     * Runs on the main thread once per published cluster. It repeats the best and visited marking
     * from doInBackground, then turns every member into a row titled with the member count, such
     * as "3 Similar", carrying the seed's hash in decimal.
     */
    override fun onProgressUpdate(vararg values: SimilarCluster?) {
        super.onProgressUpdate(*values)
        val similarCluster = values[0]!!
        val members = similarCluster.members
        for (i in members.indices) {
            if (i == 0) {
                members[i].visited = false
                members[i].isBest = true
            } else {
                similarCluster.hasSimilar = true
                members[i].visited = true
                members[i].isBest = false
            }
        }
        similarCluster.members = members
        with(listener as SimilarCallbacks) {
            similarCluster.members?.forEach {
                val info = DocumentInfo(
                    title = "${similarCluster.members?.size} Similar",
                    shaA = similarCluster.hash.toString(),
                    size = it.size,
                    path = it.path,
                    time = it.creat.toLong(),
                    dataType = 0
                )
                // The best row gets dataType 1, stays unchecked, and its path is shown in
                // statusText. Other rows are pre-checked, and their sizes add to startTime, the
                // total that onPostExecute posts.
                if (it.isBest) {
                    viewModel.statusText.set(it.path)
                    info.dataType = 1
                    info.isCheck = false
                } else {
                    info.dataType = 0
                    info.isCheck = true
                    startTime.element += it.size
                }
                (selected.element as MutableList<DocumentInfo>).add(info)
            }
        }
    }
}
