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
         * Static forms of the default methods: $this is the DAO, $receiver the extension receiver,
         * and every argument and result passes through to RelationAppMappers unchanged.
         */
        public static void runInTransaction(AppTransactionDao $this, Object $receiver, Function0<Unit> tryBlock) {
            RelationAppMappers.runInTransaction($this, $receiver, tryBlock);
        }

        public static DownloadInfo toDownloadInfo(AppTransactionDao $this, Object $receiver, AppDownload app) {
            return RelationAppMappers.toDownloadInfo($this, $receiver, app);
        }

        public static DownloadInfo relationToDownloadInfo(AppTransactionDao $this, Object $receiver, RelationApp app) {
            return RelationAppMappers.relationToDownloadInfo($this, $receiver, app);
        }

        public static App installToApp(AppTransactionDao $this, Object $receiver, AppInstall app) {
            return RelationAppMappers.installToApp($this, $receiver, app);
        }

        /**
         * The three from-methods return the mapper's result for $receiver, so callers should use
         * the return value rather than assume $receiver itself was changed.
         */
        public static AppDownload downloadFromInfo(AppTransactionDao $this, AppDownload $receiver, DownloadInfo app) {
            return RelationAppMappers.fillAppDownload($this, $receiver, app);
        }

        public static AppInstall installFromApp(AppTransactionDao $this, AppInstall $receiver, App app) {
            return RelationAppMappers.fillAppInstall($this, $receiver, app);
        }

        public static RelationApp relationFromInfo(AppTransactionDao $this, RelationApp $receiver, DownloadInfo app) {
            return RelationAppMappers.fillRelationApp($this, $receiver, app);
        }
    }
}
