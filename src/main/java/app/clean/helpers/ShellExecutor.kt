/*
 * Runs a batch of commands in one sh process by writing them to its standard input. Standard
 * output is read on the calling thread while a second thread drains standard error, so a full pipe
 * cannot stall the process. The result holds the exit code and both outputs, with line breaks
 * dropped.
 */
package app.clean.helpers

import android.util.Log
import shell.CleanRequest
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {
    fun exec2(commands: Array<String?>): CleanRequest {
        // An empty array returns -1 with null outputs and starts no process.
        if (commands.isEmpty()) {
            return CleanRequest(-1, null, null)
        }
        var exitCode = -1
        var process: Process? = null
        var successResult: StringBuilder? = null
        var errorResult: StringBuilder? = null
        var os: DataOutputStream? = null
        var successReader: BufferedReader? = null
        var errorReader: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec("sh")
            os = DataOutputStream(process.outputStream)
            for (command in commands) {
                // Null entries are skipped, and each command gets a trailing newline so sh runs
                // it.
                if (command == null) continue
                os.write(command.toByteArray())
                os.writeBytes("\n")
                os.flush()
            }
            // exit ends the shell after the last command, so the reads below reach end of stream.
            os.writeBytes("exit\n")
            os.flush()
            successResult = StringBuilder()
            errorResult = StringBuilder()
            successReader = BufferedReader(InputStreamReader(process.inputStream))
            errorReader = BufferedReader(InputStreamReader(process.errorStream))
            val errReader: BufferedReader = errorReader
            val errResult: StringBuilder = errorResult
            val errorThread = Thread {
                try {
                    var errLine: String?
                    while (errReader.readLine().also { errLine = it } != null) {
                        errResult.append(errLine)
                    }
                } catch (e: IOException) {
                    Log.d("clean", "execCommand: $e")
                }
            }
            errorThread.start()
            var line: String?
            while (successReader.readLine().also { line = it } != null) {
                successResult.append(line)
            }
            // Joining here ensures errResult is complete before it is returned.
            errorThread.join()
            exitCode = process.waitFor()
        } catch (e: Exception) {
            // Any failure leaves exitCode at -1. The output gathered so far is still returned, or
            // null if the builders were never made.
            Log.d("clean", "execCommand: $e")
        } finally {
            try {
                os?.close()
                successReader?.close()
                errorReader?.close()
            } catch (e: IOException) {
                Log.d("clean", "execCommand: $e")
            }

            process?.destroy()
        }
        return CleanRequest(exitCode, successResult?.toString(), errorResult?.toString())
    }
}
