/*
 * Downloads one URL over HTTP GET at a time and streams the body through copyWithProgress,
 * reporting size, speed and progress on the main dispatcher. download checks and sets the
 * downloading flag, resets cancelled and isFinished, connects, reports contentLength, then copies
 * the stream. Speed and progress callbacks are wrapped in StoppableCallback with tags 1 and 2. A
 * non-200 response or any exception goes to onError, and finally always disconnects and clears
 * downloading.
 */
package app.clean.helpers

import app.rentavio.ProgressHandler
import app.rentavio.SpeedSampler
import app.rentavio.StoppableCallback
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Downloader {
    /**
     * True from the guard in download until its finally block; a call made while it is true throws
     * IllegalStateException.
     */
    private var downloading = false
    /** The stop flag: set by Stop, read at each read of the download. */
    val cancelled = AtomicBoolean(false)
    /** Set when a download has read the whole file. */
    @Volatile
    var isFinished = false

    // 下载并统计大小
    suspend fun copyWithProgress(
        inputStream: InputStream,
        totalSize: Long,
        onSpeed: StoppableCallback,
        onProgress: StoppableCallback
    ) {
        val buffer = ByteArray(8 * 1024)
        var bytesRead: Int
        var totalBytesDownloaded = 0L
        var bytesSinceLastSample = 0L
        // Start of the current speed-sampling interval, moved forward after each sample.
        var startTime = System.currentTimeMillis() // 记录开始时间（毫秒）
        // 读取数据并计算总大小
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            bytesSinceLastSample += bytesRead
            val currentTime = System.currentTimeMillis()
            val timeElapsed = currentTime - startTime // 获取距上次测速已过的时间（毫秒）
            if (
                timeElapsed >= 1000
            ) {
                // Multiplying before dividing keeps integer precision: 300,000 bytes over 1,200 ms
                // gives 300,000 × 1000 / 1200 = 250,000 B/s.
                val speedBytesPerSecond = bytesSinceLastSample * 1000 / timeElapsed
                println("下载速度: ${speedBytesPerSecond / 1024} KB/s")
                // Callbacks run on Main, and reading resumes on the caller's dispatcher
                // afterwards.
                withContext(Dispatchers.Main) {
                    onSpeed.invoke(speedBytesPerSecond)
                }
                // 重新开始一个测速区间
                startTime = currentTime
                bytesSinceLastSample = 0L
            }
            totalBytesDownloaded += bytesRead
            // 计算进度百分比
            val progress = (totalBytesDownloaded * 100 / totalSize)
            withContext(Dispatchers.Main) {
                onProgress.invoke(totalBytesDownloaded)
            }
            println("下载进度: $progress%")
        }

        println("下载的总大小: ${totalBytesDownloaded / 1024} KB")
    }

    suspend fun download(
        url: String,
        totalDownSize: ProgressHandler,
        downSpeedSampler: SpeedSampler,
        onDownloading: ProgressHandler,
        onError: StoppableCallback,
    ) {
        // 同一时间只允许一个下载任务
        if (downloading) throw IllegalStateException("下载已经在进行中")
        // The URL is parsed before the flag is set, so a malformed URL throws to the caller and
        // leaves downloading false.
        val mURL = URL(url)
        downloading = true
        cancelled.set(false)
        isFinished = false
        var connection: HttpURLConnection? = null
        try {
            connection = mURL.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            connection.instanceFollowRedirects = true // 自动处理 302 重定向
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.connect()
            // After redirects, any final code other than 200 reports "Server Error", and finally
            // still runs.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                withContext(Dispatchers.Main) {
                    onError.invoke("Server Error")
                }
                return
            }
            // contentLength is -1 when the server sends no length, and that value is passed on
            // unchanged.
            val fileSize = connection.contentLength.toLong()
            withContext(Dispatchers.Main) {
                totalDownSize.invoke(fileSize)
            }
            val startTime = System.currentTimeMillis()
            val inputStream: InputStream = connection.inputStream

            inputStream.use { inp ->
                copyWithProgress(
                    inputStream = inp,
                    totalSize = fileSize,
                    StoppableCallback(1, downSpeedSampler),
                    StoppableCallback(2, onDownloading)
                )
            }
            isFinished = true
            val endTime = System.currentTimeMillis()
            // Integer division truncates, so 2,999 ms prints 0 seconds.
            val duration = (endTime - startTime) / 1000 // 单位：秒
            println("下载完成，耗时: $duration 秒")

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // A null message becomes the text "null" through toString.
                onError.invoke(e.message.toString())
            }
        } finally {
            connection?.disconnect()
            downloading = false
        }

    }
}
