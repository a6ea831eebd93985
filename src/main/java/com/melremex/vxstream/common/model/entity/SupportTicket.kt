/*
 * Moshi-serializable subject and title pair; EMPTY is one shared instance with both empty.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportTicket(
    val subject: String,
    val title: String
) {
  companion object {
    val EMPTY = SupportTicket("", "")
  }
}
