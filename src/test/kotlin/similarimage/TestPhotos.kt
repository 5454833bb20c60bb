package similarimage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import java.io.File

/**
 * Photos for the similar scan: 64 x 64 PNGs of 8 x 8 light or dark blocks, so the scan's 8 x 8
 * average hash of a photo is its pattern (bit x * 8 + y is block (x, y)), in the camera folder.
 */
object TestPhotos {
    val camera: File get() = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")

    /**
     * Writes the pattern as [name], [px] pixels square; [shade] moves the light and dark grays a
     * little, and the file's time is [takenSeconds].
     */
    fun write(name: String, pattern: Long, shade: Int = 0, px: Int = 64,
            takenSeconds: Long = 1_700_000_000): File {
        val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        for (bit in 0 until 64) {
            val light = pattern ushr bit and 1L == 1L
            val gray = if (light) 220 + shade else 30 + shade
            paint.color = Color.rgb(gray, gray, gray)
            val block = px / 8f
            val x = bit / 8 * block
            val y = bit % 8 * block
            canvas.drawRect(x, y, x + block, y + block, paint)
        }
        camera.mkdirs()
        val file = File(camera, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(takenSeconds * 1000)
        return file
    }

    /** [pattern] with its lowest [count] bits flipped: a hash that far away. */
    fun flip(pattern: Long, count: Int) = pattern xor ((1L shl count) - 1)

    val TOP_HALF = 0x0F0F0F0F0F0F0F0FL               // y 0 to 3 light
    val RIGHT_HALF = 0xFFFFFFFF00000000uL.toLong()   // x 4 to 7 light
    val CORNERS = 0xF0F0F0F00F0F0F0FuL.toLong()      // two opposite quarters light
}
