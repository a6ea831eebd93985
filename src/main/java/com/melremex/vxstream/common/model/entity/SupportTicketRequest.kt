/*
 * Carries a support ticket's fields for JSON mapping; only files is optional and defaults to null,
 * while every other property must be supplied.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportTicketRequest(
    val files: Byte? = null,
    val locationLatitude: Double,
    val locationLongitude: Double,
    val deviceConnectionType: String,
    val deviceLanguage: String,
    val ticketEmail: String,
    val ticketSubject: String,
    val ticketMessage: String
) {
}
