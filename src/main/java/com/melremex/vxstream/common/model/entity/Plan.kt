/*
 * Holds one plan that a generated Moshi adapter reads from JSON and that can be passed between
 * Android components as a Parcelable. Every property is nullable and defaults to null, so an
 * absent key leaves it null. The overridden equals and hashCode use the other eight properties and
 * leave out selected, so two plans that differ only there compare equal and hash alike.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Plan(
    @Json(name = "features") val features: List<Feature>? = null,
    @Json(name = "gateways") val gateways: List<Gateway>? = null,
    @Json(name = "planCode") val planCode: String? = null,
    @Json(name = "planFooterHtml") val planFooterText: String? = null,
    @Json(name = "price") val price: Price? = null,
    @Json(name = "selected") val selected: Boolean? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subscribeAction") val subscribeAction: PlayAction? = null,
    @Json(name = "badgeText") val badgeText: String? = null
) : Parcelable {

    // Equality and hash ignore the selection state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of any other class gives false, which also makes the cast below safe.
        if (javaClass != other?.javaClass) return false

        other as Plan

        if (features != other.features) return false
        if (gateways != other.gateways) return false
        if (planCode != other.planCode) return false
        if (planFooterText != other.planFooterText) return false
        if (price != other.price) return false
        if (title != other.title) return false
        if (subscribeAction != other.subscribeAction) return false
        if (badgeText != other.badgeText) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same eight fields as equals, with a null field counting as 0; with only
        // planCode set, to hash h, the result is h times 31 to the fifth power.
        var result = features?.hashCode() ?: 0
        result = 31 * result + (gateways?.hashCode() ?: 0)
        result = 31 * result + (planCode?.hashCode() ?: 0)
        result = 31 * result + (planFooterText?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subscribeAction?.hashCode() ?: 0)
        result = 31 * result + (badgeText?.hashCode() ?: 0)
        return result
    }
}
