/*
 * Maps a Resource's payload through a mapper; Failure keeps message and code, while Success keeps
 * data and meta.
 */
@file:JvmName("ResourceKt")

package com.melremex.vxstream.common.net.model

fun <T, I> Resource<out T>.mapToDataModel(mapper: (T) -> I): Resource<I> {
    return when (this) {
        is Resource.Failure -> Resource.Failure(message, code)
        is Resource.Success -> Resource.Success(mapper.invoke(data!!), meta)
    }
}
