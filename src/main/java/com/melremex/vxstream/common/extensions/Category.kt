/*
 * Classifies a category by its resultType string to decide whether it is displayed and which
 * screen it opens.
 */
package com.melremex.vxstream.common.extensions

import com.melremex.vxstream.common.model.entity.Category

/**
 * In every function here a null resultType gives false, and the match is exact and case-sensitive.
 */
fun Category.showOnUI(): Boolean = resultType?.let { resultTypeValue ->
    resultTypeValue == "SERIES" ||
            resultTypeValue == "MOVIES" ||
            resultTypeValue == "TV_CHANNEL" ||
            resultTypeValue == "MY_LIST" ||
            resultTypeValue == "DOWNLOAD" ||
            resultTypeValue == "DOWNLOAD"
} ?: false

fun Category.navigateToLivePlayer(): Boolean = resultType?.let {
    resultType == "TV_CHANNEL"
} ?: false

fun Category.navigateToMyList(): Boolean = resultType?.let {
    resultType == "MY_LIST"
} ?: false

fun Category.navigateToDownloads(): Boolean = resultType?.let {
    resultType == "DOWNLOAD"
} ?: false
