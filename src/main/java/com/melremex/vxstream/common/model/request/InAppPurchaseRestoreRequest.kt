/*
 * Describes a restored in-app purchase whose JSON keys differ from its property names; every
 * property is nullable and defaults to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class InAppPurchaseRestoreRequest(
  @Json(name = "mItemType") val itemType: String? = null,
  @Json(name = "mOrderId") val orderId: String? = null,
  @Json(name = "mPackageName") val packageName: String? = null,
  @Json(name = "mPurchaseState") val purchaseState: Int? = null,
  @Json(name = "mDeveloperPayload") val developerPayload: String? = null,
  @Json(name = "mToken") val token: String? = null,
  @Json(name = "mSignature") val signature: String? = null,
  @Json(name = "mIsAutoRenewing") val isAutoRenewing: Boolean? = null,
  /**
   * The original json data relating to this in-app purchase.
   */
  @Json(name = "mOriginalJson") val originalJson: JSONObject? = null
)
