package com.lanbefen.appstore.thirdParty;

/**
 * Entity of the APP_INFO table. No DAO reads or writes it: DataBaseHelper_Impl only creates,
 * validates and clears the table.
 */
public final class ThirdAppInfo {
}
