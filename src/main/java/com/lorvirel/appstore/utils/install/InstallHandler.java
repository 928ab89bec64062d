package com.lorvirel.appstore.utils.install;

import com.lorvirel.appstore.download.entity.DownloadInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public interface InstallHandler {
   void handleInstall(String packageName, int status, String msg, Integer code);

   void handleDownloadInstall(DownloadInfo info, String filePath, boolean unDecode);

   void unInstall(String packageName, boolean isClear, boolean isCloudApp);

   void setProgressListener(Function4<? super String, ? super Integer, ? super String, ? super Integer, Unit> progressListener);

   // 默认参数的辅助方法
   public static final class Defaults {
      /**
       * Bit 4 of mask defaults msg to "" and bit 8 defaults code to null. packageName
       * and status have no defaults. For example, mask 12 calls handleInstall(name, status, "",
       * null).
       */
      public static void handleInstall(
         InstallHandler installHandler, String packageName, int status, String msg, Integer code, int mask, Object superHandler
      ) {
         // Default arguments cannot be combined with a super call, so a non-null superHandler
         // always throws.
         if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleInstall");
         }

         if ((mask & 4) != 0) {
            msg = "";
         }

         if ((mask & 8) != 0) {
            code = null;
         }

         installHandler.handleInstall(packageName, status, msg, code);
      }

      /**
       * Bit 2 of mask sets isClear to false and bit 4 sets isCloudApp to false. packageName
       * is always passed through.
       */
      public static void unInstall(InstallHandler installHandler, String packageName, boolean isClear, boolean isCloudApp, int mask, Object superHandler) {
         if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unInstall");
         }

         if ((mask & 2) != 0) {
            isClear = false;
         }

         if ((mask & 4) != 0) {
            isCloudApp = false;
         }

         installHandler.unInstall(packageName, isClear, isCloudApp);
      }
   }
}
