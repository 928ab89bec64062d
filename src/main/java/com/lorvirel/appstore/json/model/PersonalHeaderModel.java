package com.lorvirel.appstore.json.model;

import kotlin.Metadata;

/**
 *    desc   :  我的-顶部头部位置
 */
@Metadata
public final class PersonalHeaderModel {

}
