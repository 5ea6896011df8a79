/*
 * Appends diagnostic entries to Logs_MobileLogistic.txt in a Logs folder under the given path.
 * addLogs records an exception's message, stack trace and suppressed list, and addSynchLogs
 * records the login, module and terminal code of a ConnectModel. Both methods create the folder
 * and file when they are missing and ask the media scanner to index them. They stamp each entry
 * with the current date and the app's versionName. Fields end with a carriage return and entries
 * with an extra one.
 */
package ru.melnetix.data.common

import android.content.Context
import android.media.MediaScannerConnection
import ru.melnetix.data.server.model.ConnectModel
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

object Logger {
    fun addLogs(error: Exception, context: Context, path: String) {
        val dir = File("$path/Logs")
        // clearLogs acts as a go-ahead flag: it starts true and turns false only when creating the
        // folder, or later the file, fails, and then nothing is written.
        var clearLogs = true
        if (!dir.exists())
            clearLogs = dir.mkdir()

        // scanFile is asynchronous and has no callback here, so the scan may finish after the
        // method returns.
        MediaScannerConnection.scanFile(context, arrayOf(dir.toString()), null, null)

        if (clearLogs) {
            val file = File(dir, "Logs_MobileLogistic.txt")

            if (!file.exists())
                // createNewFile runs only for a missing file, so a false result here means the
                // file could not be made.
                clearLogs = file.createNewFile()
            file.setExecutable(true)
            file.setReadable(true)
            file.setWritable(true)

            // Reading the package info is outside the try block, so an exception from it reaches
            // the caller.
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)

            if (clearLogs) {
                try {
                    val sw = StringWriter()
                    // Printing the stack trace into a StringWriter captures it as text for the
                    // file.
                    error.printStackTrace(PrintWriter(sw))
                    val errorAsString = sw.toString()
                    file.appendText(" Date : ${Date()}"); file.appendText("\r")
                    file.appendText(" Version App : $versionName"); file.appendText("\r")
                    file.appendText(" Error : ${error.message}"); file.appendText("\r")
                    file.appendText(" StackTrace : $errorAsString"); file.appendText("\r")
                    // contentToString writes the suppressed exceptions as a bracketed list, for
                    // example "[]" when there are none.
                    file.appendText(" Suppressed : ${error.suppressed.contentToString()}"); file.appendText("\r")
                    file.appendText("\r")
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * These are the same steps as addLogs, but connection details are written instead of an error.
     */
    fun addSynchLogs(connectModel: ConnectModel, context: Context, path: String) {
        val dir = File("$path/Logs")
        var clearLogs = true
        if (!dir.exists())
            clearLogs = dir.mkdir()

        MediaScannerConnection.scanFile(context, arrayOf(dir.toString()), null, null)

        if (clearLogs) {
            val file = File(dir, "Logs_MobileLogistic.txt")

            if (!file.exists())
                clearLogs = file.createNewFile()
            file.setExecutable(true)
            file.setReadable(true)
            file.setWritable(true)

            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)

            if (clearLogs) {
                try {
                    file.appendText(" Date : ${Date()}"); file.appendText("\r")
                    file.appendText(" Version App : $versionName"); file.appendText("\r")
                    file.appendText(" Login : ${connectModel.login}"); file.appendText("\r")
                    file.appendText(" Module : ${connectModel.module}"); file.appendText("\r")
                    file.appendText(" TerminalCode : ${connectModel.termCode}"); file.appendText("\r")
                    file.appendText("\r")
                } catch (e: Exception) {
                }
            }

        }
    }
}
