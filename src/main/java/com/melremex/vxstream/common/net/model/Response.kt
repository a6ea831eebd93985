/*
 * Holds a server reply whose code is transient, so it is neither read from nor written to JSON;
 * error() builds a reply with code 500.
 */
package com.melremex.vxstream.common.net.model

import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.entity.Meta

@JsonClass(generateAdapter = true)
data class Response<T>(
        @Transient val code: Int? = null,
        val message: String? = null,
        val data: T? = null,
        val meta: Meta? = null
) {
    companion object {
        @JvmStatic
        fun <T> error() = Response<T>(500)
    }
}
