package com.lorvirel.appstore.architecture.db;

import kotlin.jvm.functions.Function0;
import com.lorvirel.appstore.architecture.db.entity.AppDownload;
import com.lorvirel.appstore.architecture.db.entity.AppInstall;
import com.lorvirel.appstore.architecture.db.entity.RelationApp;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.json.model.App;

import kotlin.Unit;

/**
 * Transaction and conversion helpers layered on RelationAppSource.
 */
public interface AppTransactionDao extends RelationAppSource {

    /**
     * The names AppDataRepository calls, each passing through to the matching AppConverters method.
     */
    default void runInTransaction(Object receiver, Function0<Unit> tryBlock) {
        AppConverters.runInTransaction(this, receiver, tryBlock);
    }

    default DownloadInfo toDownloadInfo(Object receiver, AppDownload app) {
        return AppConverters.toDownloadInfo(this, receiver, app);
    }

    default DownloadInfo relationToDownloadInfo(Object receiver, RelationApp app) {
        return AppConverters.relationToDownloadInfo(this, receiver, app);
    }

    default App toApp(Object receiver, AppInstall app) {
        return AppConverters.installToApp(this, receiver, app);
    }

    default AppDownload toAppDownload(AppDownload target, DownloadInfo app) {
        return AppConverters.downloadFromInfo(this, target, app);
    }

    default AppInstall toAppInstall(AppInstall target, App app) {
        return AppConverters.installFromApp(this, target, app);
    }

    default RelationApp toRelationApp(RelationApp target, DownloadInfo app) {
        return AppConverters.relationFromInfo(this, target, app);
    }

    /**
     * Default implementations, each delegating to the matching mapper of {@link RelationAppSource}.
     */
    final class AppConverters {
        /**
         * Static forms of the default methods: dao is the DAO, receiver the extension receiver,
         * and every argument and result passes through to RelationAppMappers unchanged.
         */
        public static void runInTransaction(AppTransactionDao dao, Object receiver, Function0<Unit> tryBlock) {
            RelationAppMappers.runInTransaction(dao, receiver, tryBlock);
        }

        public static DownloadInfo toDownloadInfo(AppTransactionDao dao, Object receiver, AppDownload app) {
            return RelationAppMappers.toDownloadInfo(dao, receiver, app);
        }

        public static DownloadInfo relationToDownloadInfo(AppTransactionDao dao, Object receiver, RelationApp app) {
            return RelationAppMappers.relationToDownloadInfo(dao, receiver, app);
        }

        public static App installToApp(AppTransactionDao dao, Object receiver, AppInstall app) {
            return RelationAppMappers.installToApp(dao, receiver, app);
        }

        /**
         * The three from-methods return the mapper's result for target, so callers should use
         * the return value rather than assume target itself was changed.
         */
        public static AppDownload downloadFromInfo(AppTransactionDao dao, AppDownload target, DownloadInfo app) {
            return RelationAppMappers.fillAppDownload(dao, target, app);
        }

        public static AppInstall installFromApp(AppTransactionDao dao, AppInstall target, App app) {
            return RelationAppMappers.fillAppInstall(dao, target, app);
        }

        public static RelationApp relationFromInfo(AppTransactionDao dao, RelationApp target, DownloadInfo app) {
            return RelationAppMappers.fillRelationApp(dao, target, app);
        }
    }
}
