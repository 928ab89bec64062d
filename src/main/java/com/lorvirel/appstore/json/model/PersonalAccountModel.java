package com.lorvirel.appstore.json.model;

import kotlin.Metadata;

/**
 *    desc   :  我的-账号登录区域
 */
@Metadata
public final class PersonalAccountModel {

}
