/*
 * Contract for turning a Long size into a human-readable string.
 */
package com.melremex.vxstream.mobile.common.download

interface SizeConverter {
    fun convert(size: Long): String
}
