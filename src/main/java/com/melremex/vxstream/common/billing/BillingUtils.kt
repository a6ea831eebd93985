/*
 * Maps a replacement-mode name to its integer code.
 */
package com.melremex.vxstream.common.billing

object BillingUtils {
    /**
     * Only "DEFERRED" gives 4. Null or any other string, "CHARGE_FULL_PRICE" included, gives 5.
     */
    fun String?.GetReplacementMode() : Int {
        return when (this) {
            "DEFERRED" -> {
                4
            }
            "CHARGE_FULL_PRICE" -> {
                5
            }
            else -> {
                5
            }
        }
    }
}
