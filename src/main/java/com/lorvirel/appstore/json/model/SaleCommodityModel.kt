/*
 * Holds one sale commodity's listing times, prices, bonus, status and supplier as constructor
 * properties.
 */
package com.lorvirel.appstore.json.model

data class SaleCommodityModel(
    val action: String,
    val bonus: Float,
    val costPrice: Float,
    val cover: String,
    val delistTime: Long,
    val discountType: String,
    val filterListTime: Boolean,
    val id: String,
    val listTime: Long,
    val maxAvailableBonus: Double,
    val productName: String,
    val productStatus: Int,
    val productType: String,
    val salesPrice: Float,
    val shopSalesVolume: Int,
    val supplierId: String
)
{
    /**
     * Body properties are left out of equals, hashCode, copy and toString; price starts null and
     * salesVolume zero.
     */
    var price: Float? = null
    var salesVolume = 0
}
