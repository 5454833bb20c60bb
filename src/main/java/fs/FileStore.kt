package fs

import stream.OutputSink
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * The file system that a cache writes through.
 */
open class FileStore {
  /** A sink that replaces the contents of file, creating its directory if needed. */
  @Throws(FileNotFoundException::class)
  open fun openSink(file: File): OutputSink {
    file.parentFile?.mkdirs()
    return OutputSink(FileOutputStream(file))
  }
}
