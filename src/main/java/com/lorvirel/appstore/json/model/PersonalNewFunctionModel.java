package com.lorvirel.appstore.json.model;

import kotlin.Metadata;

/**
 *    desc   :  我的-新功能位置
 */
@Metadata
public final class PersonalNewFunctionModel {

}
