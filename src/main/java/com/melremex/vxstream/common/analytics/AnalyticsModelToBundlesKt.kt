/*
 * Flattens Episode and Series entities into Bundles of string values under AnalyticsParams keys,
 * for use as event parameters. Most optional fields that are null are left out entirely, so
 * readers of the Bundle must handle missing keys.
 */
@file:JvmName("AnalyticsModelToBundlesKt")

package com.melremex.vxstream.common.analytics

import android.os.Bundle

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series

fun Episode.toBundle(): Bundle {
    return Bundle().apply {
        seriesId?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_CONTENT_ID, seriesId.toString())
        }

        contentCode?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_CONTENT_NAME, contentCode.toString())
        }
        // Unlike the other keys, the category is always written. When contentCategory or its code
        // is null, toString on that null gives the text "null".
        putString(AnalyticsParams.ANALYTICS_PARAM_CONTENT_CATEGORY, contentCategory?.code.toString())

        genres?.let {
            // Genre codes are joined with commas and no spaces, so codes drama and comedy give
            // "drama,comedy". An empty list gives an empty string.
            putString(AnalyticsParams.ANALYTICS_PARAM_GENRES, it.map { it.code }.joinToString(","))
        }
        code?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_VIDEO_NAME, code.toString())
        }
        seasonIndex?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_VIDEO_SEASON, seasonIndex.toString())
        }
        videoIndex?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_VIDEO_EPISODE_NUMBER, videoIndex.toString())
        }
        videoType?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_VIDEO_TYPE, videoType.toString())
        }

    }
}


/**
 * Writes the same content id, name, category and genre keys as Episode.toBundle, but no video
 * keys.
 */
fun Series.toBundle(): Bundle {
    return Bundle().apply {
        id?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_CONTENT_ID, id.toString())
        }

        code?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_CONTENT_NAME, code)
        }

        // A null category or null code omits the key here, whereas Episode.toBundle writes "null".
        category?.code?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_CONTENT_CATEGORY, it)
        }

        genres?.let {
            putString(AnalyticsParams.ANALYTICS_PARAM_GENRES, it.map { it.code }.joinToString(","))
        }


    }
}
