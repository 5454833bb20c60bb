/*
 * Forwards file copying, reading and child-path resolution to the Kotlin I/O extensions.
 */
@file:JvmName("FilesKt")

package kotlin.io

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

@Throws(IOException::class)
fun a(source: File, target: File) {
  // Passing true overwrites an existing target file.
  source.copyTo(target, true)
}

@Throws(FileNotFoundException::class)
fun b(file: File): List<String> {
  return file.readLines()
}

fun c(file: File): String {
  return file.readText()
}

fun d(file: File): File {
  return file.resolve("UnityAdsHttpCache")
}
