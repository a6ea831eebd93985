/*
 * Parses a string as an ActionType name, falling back to WARNING when no constant matches.
 */
package com.melremex.vxstream.common.extensions

import com.melremex.vxstream.common.model.entity.ActionType

fun String.getSafeActionType() = try {
    ActionType.valueOf(this)
} catch (e: IllegalArgumentException) {
    ActionType.WARNING
}
