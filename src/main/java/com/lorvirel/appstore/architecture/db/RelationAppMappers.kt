package com.lorvirel.appstore.architecture.db

import com.lorvirel.appstore.architecture.db.entity.AppDownload
import com.lorvirel.appstore.architecture.db.entity.AppInstall
import com.lorvirel.appstore.architecture.db.entity.RelationApp
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * The transaction runner and the converters between the table rows and the app models. Fields
 * are copied by name; the few whose names differ are listed in the rename maps.
 */
object RelationAppMappers {
    private val toRow = mapOf("downloadtype" to "type", "special" to "isSpecial",
        "multiThreadTask" to "isMultiThreadTask", "versionlog" to "versionLog")
    private val fromRow = toRow.entries.associate { it.value to it.key }
    private val toInstall = mapOf("apkpkgname" to "packagename", "appName" to "name",
        "installtime" to "installTime", "activityname" to "classname")
    private val fromInstall = toInstall.entries.associate { it.value to it.key }

    /** Runs the block in one database transaction; a failure is printed, not thrown. */
    @JvmStatic
    fun runInTransaction(dao: AppTransactionDao, receiver: Any?, tryBlock: () -> Unit) {
        try {
            DataBaseHelper.getInstance().runInTransaction(Runnable { tryBlock() })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun toDownloadInfo(dao: AppTransactionDao, receiver: Any?, app: AppDownload): DownloadInfo =
        copy(app, DownloadInfo(), fromRow)

    @JvmStatic
    fun relationToDownloadInfo(dao: AppTransactionDao, receiver: Any?, app: RelationApp): DownloadInfo =
        copy(app, DownloadInfo(), fromRow)

    @JvmStatic
    fun installToApp(dao: AppTransactionDao, receiver: Any?, app: AppInstall): App =
        copy(app, App(), fromInstall)

    @JvmStatic
    fun fillAppDownload(dao: AppTransactionDao, target: AppDownload, app: DownloadInfo): AppDownload =
        copy(app, target, toRow)

    @JvmStatic
    fun fillAppInstall(dao: AppTransactionDao, target: AppInstall, app: App): AppInstall =
        copy(app, target, toInstall)

    @JvmStatic
    fun fillRelationApp(dao: AppTransactionDao, target: RelationApp, app: DownloadInfo): RelationApp =
        copy(app, target, toRow)

    private fun fields(type: Class<*>): List<Field> {
        val list = ArrayList<Field>()
        var t: Class<*>? = type
        while (t != null && t != Any::class.java) {
            t.declaredFields.filterTo(list) { !Modifier.isStatic(it.modifiers) }
            t = t.superclass
        }
        return list
    }

    /** Copies each non-null field of from into the field of to with the same (or renamed) name. */
    private fun <T : Any> copy(from: Any, to: T, renames: Map<String, String>): T {
        val targets = fields(to.javaClass).associateBy { it.name }
        for (field in fields(from.javaClass)) {
            val target = targets[renames[field.name] ?: field.name] ?: continue
            field.isAccessible = true
            target.isAccessible = true
            var value = field.get(from) ?: continue
            val type = target.type
            if (value is Boolean && (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType)) {
                value = if (value) 1 else 0
            } else if (value is Int && (type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType)) {
                value = value != 0
            }
            try {
                target.set(to, value)
            } catch (e: IllegalArgumentException) {
                // types differ: the field is left as it was
            }
        }
        return to
    }
}
