/*
 * Returns the enum constant named by the string, or null when no constant matches.
 */
package com.melremex.vxstream.common.extensions

inline fun <reified T : Enum<T>> String.safeValueOf(): T? {
    return try {
        enumValueOf<T>(this)
    } catch (e: IllegalArgumentException) {
        println(e )
        null
    }
}
