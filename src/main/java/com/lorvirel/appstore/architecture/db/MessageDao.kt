package com.lorvirel.appstore.architecture.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.lorvirel.appstore.architecture.db.entity.MessageInfo
import com.lorvirel.common.ext.AppContextHolder

/** The message box's store: one table holding each MessageInfo as JSON beside its read flag. */
class MessageDao private constructor(context: Context) : SQLiteOpenHelper(context, "message_box.db", null, 1) {

    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, readable INTEGER NOT NULL, body TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Newest first; with unreadOnly, only the messages not read yet. */
    fun getMessages(unreadOnly: Boolean): List<MessageInfo> =
        readableDatabase.rawQuery(
            "SELECT id, readable, body FROM message WHERE ? = 0 OR readable = 1 ORDER BY id DESC",
            arrayOf(if (unreadOnly) "1" else "0")
        ).use { cursor ->
            val list = ArrayList<MessageInfo>()
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(2), MessageInfo::class.java).apply {
                    id = cursor.getLong(0)
                    isReadable = cursor.getInt(1) == 1
                })
            }
            list
        }

    fun updateMessage(info: MessageInfo) {
        val values = ContentValues().apply {
            put("readable", if (info.isReadable == true) 1 else 0)
            put("body", gson.toJson(info))
        }
        writableDatabase.update("message", values, "id = ?", arrayOf(info.id.toString()))
    }

    companion object {
        val instance: MessageDao by lazy { MessageDao(AppContextHolder.get()) }
    }
}
