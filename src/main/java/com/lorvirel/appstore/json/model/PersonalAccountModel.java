package com.lorvirel.appstore.json.model;

/**
 *    desc   :  我的-账号登录区域
 */
public final class PersonalAccountModel {

}
