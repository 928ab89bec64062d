package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.report.point.model.ReportTask;

/**
 * Removes a single report task, matched by its id.
 */
public interface ReportTaskDao {
  void delete(ReportTask task);
}
