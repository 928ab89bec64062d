package com.lorvirel.appstore.json.model;

/**
 *    desc   :  我的-顶部头部位置
 */
public final class PersonalHeaderModel {

}
