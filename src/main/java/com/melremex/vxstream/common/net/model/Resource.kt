/*
 * Models a request outcome as either Success, carrying data, meta, code and message, or Failure
 * with a required code.
 */
package com.melremex.vxstream.common.net.model

import com.melremex.vxstream.common.model.entity.Meta

sealed class Resource<T> {

    class Success<T>(
        val data: T? = null,
        val meta: Meta? = null,
        val code: Int? = null,
        val message: String? = null
    ) : Resource<T>()

    class Failure<T>(
        val message: String? = null,
        val code: Int
    ) : Resource<T>()

}
