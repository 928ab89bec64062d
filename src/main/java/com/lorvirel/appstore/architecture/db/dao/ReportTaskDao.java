package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.report.point.model.ReportTask;

/**
 * Stores report tasks; delete removes a single task, matched by its id.
 */
public interface ReportTaskDao {
  void insert(ReportTask task);

  void delete(ReportTask task);
}
