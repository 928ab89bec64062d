/*
 * Room data access for the report table, where each row holds a report URL, a request body, a
 * creation time and a user agent. The constructor prepares an insert adapter, a delete-by-id
 * adapter and a shared statement. insert and delete each run their adapter inside their own
 * transaction and commit only when the adapter returns without throwing.
 */
package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.appstore.report.point.model.ReportTask;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the report table: insert and delete are reachable through ReportTaskDao.
 */
public final class ReportTaskDaoImpl implements ReportTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportTask> __insertionAdapterOfReportTask;

  private final EntityDeletionOrUpdateAdapter<ReportTask> __deletionAdapterOfReportTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  public ReportTaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportTask = new EntityInsertionAdapter<ReportTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a task with id 0 is written with a NULL id
        // while id 7 is stored as 7. OR ABORT makes a constraint conflict throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `report` (`id`,`reportUrl`,`requestBody`,`createDate`,`ua`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTask value) {
        stmt.bindLong(1, value.getId());
        if (value.getReportUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReportUrl());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestBody());
        }
        // createDate is a primitive long and is always bound as a number, while reportUrl,
        // requestBody and ua may be bound as NULL.
        stmt.bindLong(4, value.getCreateDate());
        if (value.getUa() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUa());
        }
      }
    };
    this.__deletionAdapterOfReportTask = new EntityDeletionOrUpdateAdapter<ReportTask>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, so the other fields of the passed task need not match the
        // stored row; an id that matches no row deletes nothing.
        return "DELETE FROM `report` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTask value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM  report WHERE createDate <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReportTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound DELETE once for this task; it returns an affected-row count, which
      // this void method discards.
      __deletionAdapterOfReportTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
