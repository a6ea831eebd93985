/*
 * Moshi-serializable subject and FileFomat list, both defaulting to empty; EMPTY is one shared
 * all-default instance.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportTicketData(
    val subject: String = "",
    val fileFormats: List<FileFomat> = emptyList()
) {
  companion object {
    val EMPTY = SupportTicketData()
  }
}
