/*
 * Empty class with no fields, constructors beyond the default, or methods.
 */
package com.lorvirel.appstore.base;

public class BaseEntity2 {

}
