/*
 * Builds a resized-image URL by filling the placeholders of a configured template with the width,
 * height, original URL, domain-stripped path and the webp type. One function measures a View and
 * the other takes sizes directly. Without a template, the input URL is returned unchanged.
 */
package com.melremex.vxstream.common.extensions

import android.view.View

import com.melremex.vxstream.common.configEntityHelper.ConfigEntityHelper

fun String.createResizerUrl(
    view: View,
    useWidth: Boolean = false,
    useHeight: Boolean = false,
    scale: Double = 1.0
): String {

    val resizeImageUrlFinal = ConfigEntityHelper.resizeImageUrl
    resizeImageUrlFinal ?: return this

    val imageDomain =
        ConfigEntityHelper.imageDomain ?: "https://images.streaming.example/"
    // A side is filled only when it is requested and the view has been measured. For example, a
    // width of 300 at scale 1.5 gives 450 after toInt truncation. Otherwise its placeholder is
    // replaced with nothing.
    val activityWidth = if (useWidth && view.width > 0) (view.width * scale).toInt().toString()
    else ""
    val activityHeight = if (useHeight && view.height > 0) (view.height * scale).toInt().toString()
    else ""
    // The escaped dollar signs keep these as literal placeholder names rather than Kotlin string
    // templates.
    return resizeImageUrlFinal.replace("\$width", activityWidth)
        .replace("\$height", activityHeight)
        .replace("\$imageUrl", this)
        .replace("\$imagePath", this.replace(imageDomain, ""))
        .replace("\$imageType", "webp")
}

fun String.createResizerUrlWithNoView(
    width: Long = 0L,
    height: Long = 0L,
    scale: Double = 1.0
): String {
    val resizeImageUrlFinal = ConfigEntityHelper.resizeImageUrl
    resizeImageUrlFinal ?: return this

    val imageDomain =
        ConfigEntityHelper.imageDomain ?: "https://images.streaming.example/"

    val activityWidth = if (width > 0L) (width * scale).toInt().toString() else ""
    val activityHeight = if (height > 0L) (height * scale).toInt().toString() else ""
    return resizeImageUrlFinal.replace("\$width", activityWidth).replace("\$height", activityHeight)
        .replace("\$imageUrl", this)
        .replace("\$imagePath", this.replace(imageDomain, ""))
        .replace("\$imageType", "webp")
}
