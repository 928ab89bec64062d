package com.lorvirel.appstore.json.model;

/**
 *    desc   :  我的-新功能位置
 */
public final class PersonalNewFunctionModel {

}
