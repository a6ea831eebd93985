/*
 * Groups a family-share invite token with its message text and join URL.
 */
package com.melremex.vxstream.common.model.viewEntity

data class FamilyShareInviteViewEntity(
    val token: String,
    val message: String,
    val joinUrl: String
)
