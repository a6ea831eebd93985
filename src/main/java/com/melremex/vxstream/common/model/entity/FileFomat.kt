/*
 * Holds a file extension, a content type and a mutable size limit.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileFomat(val extension: String, val contentType: String, var maxSize: Long)
