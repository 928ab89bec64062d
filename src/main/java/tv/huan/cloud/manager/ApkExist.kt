/*
 * Carries a single boolean field, exist, as an immutable data value.
 */
package tv.huan.cloud.manager

data class ApkExist(
    val exist: Boolean
)
