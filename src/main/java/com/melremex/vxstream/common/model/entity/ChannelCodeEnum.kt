/*
 * Pairs each channel code string with a fixed string id.
 */
package com.melremex.vxstream.common.model.entity

enum class ChannelCodeEnum(val value: String, val id: String) {
    ALL("all", "1"),
    FAVORITE("favorite", "2"),
}
