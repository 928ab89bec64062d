/*
 * Immutable pair of a package name and whether it is installed, compared by value, so instances
 * with the same name and flag are equal and hash alike.
 */
package com.lorvirel.appstore.utils.install;

import kotlin.jvm.internal.Intrinsics;

public final class PackageStatusModel {
   private final String packageName;
   private final boolean installed;

   public PackageStatusModel(String packageName, boolean installed) {
      // A null name throws here, so hashCode can call packageName.hashCode without a check.
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      this.packageName = packageName;
      this.installed = installed;
   }

   public final boolean getInstalled() {
      return this.installed;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PackageStatusModel)) {
         return false;
      }
      PackageStatusModel model = (PackageStatusModel) other;
      if (!Intrinsics.areEqual(this.packageName, model.packageName)) {
         return false;
      }
      return this.installed == model.installed;
   }

   @Override
   public int hashCode() {
      // Name hash times 31, plus 1 when installed: a name hashing to 10 gives 311 if installed and
      // 310 if not.
      int result = this.packageName.hashCode() * 31;
      return result + (this.installed ? 1 : 0);
   }

   @Override
   public String toString() {
      return "PackageStatusModel(packageName=" + this.packageName + ", installed=" + this.installed + ")";
   }
}
