package com.lorvirel.appstore.utils

/**
 * Counts for display: below 10,000 as is, then in 万 (ten thousands) or 亿 (hundred millions).
 */
object NumberFormatUtil {
    /**
     * @param withUnit  adds the unit; without it the number alone is given in the same scale
     * @param keepDecimal  keeps one decimal place when the scaled value has one
     */
    @JvmStatic
    fun formatCount(count: Int, withUnit: Boolean, keepDecimal: Boolean): String {
        val (scale, unit) = when {
            count >= 100_000_000 -> 100_000_000 to "亿"
            count >= 10_000 -> 10_000 to "万"
            else -> return count.toString()
        }
        val value = count.toDouble() / scale
        val text = if (keepDecimal && value % 1 != 0.0) String.format("%.1f", value) else (count / scale).toString()
        return if (withUnit) text + unit else text
    }
}
