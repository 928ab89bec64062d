package com.lorvirel.appstore.architecture.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbefen.appstore.thirdParty.ThirdAppInfo;
import com.lorvirel.common.ext.AppContextHolder;
import com.lorvirel.appstore.architecture.db.dao.ApiCacheDao;
import com.lorvirel.appstore.architecture.db.dao.AppBlackDao;
import com.lorvirel.appstore.architecture.db.dao.AppDownloadDao;
import com.lorvirel.appstore.architecture.db.dao.AppInstallDao;
import com.lorvirel.appstore.architecture.db.dao.AppOrderDao;
import com.lorvirel.appstore.architecture.db.dao.AppWhiteDao;
import com.lorvirel.appstore.architecture.db.dao.CreditAppDao;
import com.lorvirel.appstore.architecture.db.dao.CreditDao;
import com.lorvirel.appstore.architecture.db.dao.MultiDownDao;
import com.lorvirel.appstore.architecture.db.dao.OnlineAppDao;
import com.lorvirel.appstore.architecture.db.dao.RelationAppDao;
import com.lorvirel.appstore.architecture.db.dao.ReportTaskDao;
import com.lorvirel.appstore.architecture.db.dao.SilenceCacheDao;
import com.lorvirel.appstore.architecture.db.dao.UserDao;
import com.lorvirel.appstore.architecture.db.entity.ApiCache;
import com.lorvirel.appstore.architecture.db.entity.AppBlack;
import com.lorvirel.appstore.architecture.db.entity.AppDownload;
import com.lorvirel.appstore.architecture.db.entity.AppInstall;
import com.lorvirel.appstore.architecture.db.entity.AppOrder;
import com.lorvirel.appstore.architecture.db.entity.AppWhite;
import com.lorvirel.appstore.architecture.db.entity.Credit;
import com.lorvirel.appstore.architecture.db.entity.CreditApp;
import com.lorvirel.appstore.architecture.db.entity.MultiDownModel;
import com.lorvirel.appstore.architecture.db.entity.OnlineApp;
import com.lorvirel.appstore.architecture.db.entity.RelationApp;
import com.lorvirel.appstore.architecture.db.entity.SilenceCache;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.report.point.model.ReportTask;

/**
 * The app's database, file appinfo.db. Room loads DataBaseHelper_Impl by name; it builds the
 * tables and the DAOs. A version 1 file has no migration to version 2, so it is rebuilt empty.
 */
@Database(entities = {AppDownload.class, AppInstall.class, RelationApp.class, AppBlack.class,
        AppWhite.class, ReportTask.class, ApiCache.class, SilenceCache.class, OnlineApp.class,
        ThirdAppInfo.class, AppOrder.class, CreditApp.class, Credit.class, MultiDownModel.class,
        ResponseUser.class}, version = 2, exportSchema = false)
public abstract class DataBaseHelper extends RoomDatabase {

    private static volatile DataBaseHelper instance;

    /**
     * The single database, opened on the application context.
     */
    public static DataBaseHelper getInstance() {
        if (instance == null) {
            synchronized (DataBaseHelper.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContextHolder.get(),
                            DataBaseHelper.class, "appinfo.db").fallbackToDestructiveMigrationFrom(1).build();
                }
            }
        }
        return instance;
    }

    public abstract AppDownloadDao getAppDownLoadDao();

    public abstract AppInstallDao getAppInstallDao();

    public abstract RelationAppDao getAppRelationDao();

    public abstract AppBlackDao getAppBlackDao();

    public abstract AppWhiteDao getAppWhiteDao();

    public abstract ReportTaskDao getReportTaskDao();

    public abstract ApiCacheDao getApiCacheDao();

    public abstract SilenceCacheDao getSilenceCacheDao();

    public abstract OnlineAppDao getOnlineAppDao();

    public abstract AppOrderDao getAppOrderDao();

    public abstract CreditAppDao getCreditAppDao();

    public abstract CreditDao getCreditDao();

    public abstract MultiDownDao getMultiDownDao();

    public abstract UserDao getUserDao();
}
