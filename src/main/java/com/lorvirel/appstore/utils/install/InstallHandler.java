package com.lorvirel.appstore.utils.install;

import com.lorvirel.appstore.download.entity.DownloadInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public interface InstallHandler {
   void handleInstall(String packageName, int versionCode, String apkFilePath, Integer apkStatus);

   void handleDownloadInstall(DownloadInfo info, String downloadPath, boolean launch);

   void unInstall(String packageName, boolean firstOption, boolean secondOption);

   void setProgressListener(Function4<? super String, ? super Integer, ? super String, ? super Integer, Unit> progressListener);

   // 默认参数的辅助方法
   public static final class Defaults {
      /**
       * Bit 4 of mask defaults apkFilePath to "" and bit 8 defaults apkStatus to null. packageName
       * and versionCode have no defaults. For example, mask 12 calls handleInstall(name, code, "",
       * null).
       */
      public static void handleInstall(
         InstallHandler installHandler, String packageName, int versionCode, String apkFilePath, Integer apkStatus, int mask, Object superHandler
      ) {
         // Default arguments cannot be combined with a super call, so a non-null superHandler
         // always throws.
         if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleInstall");
         }

         if ((mask & 4) != 0) {
            apkFilePath = "";
         }

         if ((mask & 8) != 0) {
            apkStatus = null;
         }

         installHandler.handleInstall(packageName, versionCode, apkFilePath, apkStatus);
      }

      /**
       * Bit 2 of mask sets firstOption to false and bit 4 sets secondOption to false. packageName
       * is always passed through.
       */
      public static void unInstall(InstallHandler installHandler, String packageName, boolean firstOption, boolean secondOption, int mask, Object superHandler) {
         if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unInstall");
         }

         if ((mask & 2) != 0) {
            firstOption = false;
         }

         if ((mask & 4) != 0) {
            secondOption = false;
         }

         installHandler.unInstall(packageName, firstOption, secondOption);
      }
   }
}
