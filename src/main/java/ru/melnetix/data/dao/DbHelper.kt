/*
 * Ships a prebuilt SQLite database as the raw resource R.raw.database and copies it into the app's
 * databases folder when no file exists there yet. Raw SQL is then run through a handle supplied by
 * setDb, which must be called before getRequest or setRequest. onCreate and onUpgrade are empty,
 * so the schema comes only from the shipped file.
 */
package ru.melnetix.data.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import ru.melnetix.data.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class DbHelper @Inject constructor(private val context: Context) :
        SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    private var mDataBase: SQLiteDatabase? = null

    fun setDb(db: SQLiteDatabase) {
        this.mDataBase = db
    }

    fun updateDataBase() {
        // DB_PATH is shared state in the companion object, and checkDataBase and copyDBFile both
        // read it, so it must be set before copying.
        DB_PATH = context.applicationInfo.dataDir + "/databases/"
        copyDataBase()
    }

    val dataBase: SQLiteDatabase?
        get() = mDataBase

    private fun checkDataBase(): Boolean {
        val dbFile = File(DB_PATH + DB_NAME)
        return dbFile.exists()
    }

    private fun copyDataBase() {
        if (!checkDataBase()) {
            // Opening and then closing the database releases the file before the copy writes over
            // it.
            this.readableDatabase
            close()
            try {
                copyDBFile()
            } catch (mIOException: IOException) {
                // The empty file that readableDatabase made is removed, so the next start copies again.
                File(DB_PATH + DB_NAME).delete()
                // Error is thrown instead of an exception, so catch blocks for Exception do not
                // stop it.
                throw Error("ErrorCopyingDataBase")
            }

        }
    }

    @Throws(IOException::class)
    private fun copyDBFile() {
        val mInput = context.resources.openRawResource(R.raw.database)
        try {
            val path = File(DB_PATH)
            path.mkdirs()
            val sdFile = File(path, DB_NAME)
            sdFile.createNewFile()
            val out = FileOutputStream(sdFile)
            try {
                // The copy works in 1024-byte chunks, and read returns -1 at the end of the
                // stream, which ends the loop.
                val mBuffer = ByteArray(1024)
                var mLength = mInput.read(mBuffer)
                while (mLength > 0) {
                    out.write(mBuffer, 0, mLength)
                    mLength = mInput.read(mBuffer)
                }
                out.flush()
            } finally {
                out.close()
            }
        } finally {
            mInput.close()
        }
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    fun getRequest(sql: String): Cursor {
        val cursor = mDataBase!!.rawQuery(sql, null)
        return cursor
    }

    fun setRequest(sql: String?) {
        mDataBase!!.execSQL(sql)
    }

    @Synchronized
    override fun close() {
        // close shuts both the handle given to setDb and the helper's own connection, while
        // endwork closes only the handle.
        if (mDataBase != null)
            mDataBase!!.close()
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun endwork() {
        if (mDataBase != null)
            mDataBase!!.close()
    }

    companion object {

        const val DB_NAME = "database.s3db"

        const val DB_VERSION = 1

        const val DB_NAME_TEMP = "database_temp.s3db"

        const val DB_NAME_WAL = "database.s3db-wal"

        const val DB_NAME_SHM = "database.s3db-shm"

        /**
         * Путь к базам данных на телефоне
         */
        internal var DB_PATH = ""

        /**
         * Получить экземпляр класса работы с данными.
         */
        fun getInstance(context: Context): DbHelper {
            // Each call builds a new helper, so instances do not share mDataBase.
            return DbHelper(context)
        }
    }
}
