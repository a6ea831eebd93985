package com.melremex.vxplayer.download.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.DownloadHelper

/**
 * Creates a [DownloadHelper] using a given [MediaItem] and [DataSource].
 *
 * @param uri uri of the file to be downloaded.
 * @param extension extension of the file.
 * @param dataSourceFactory [DataSource] factory.
 * @return the created [DownloadHelper].
 * @throws IllegalStateException if the type is unsupported.
 */
@OptIn(UnstableApi::class)
fun getDownloadHelper(uri: Uri, extension: String, context: Context, dataSourceFactory: DataSource.Factory): DownloadHelper {
    // The type comes from the extension when it is non-empty, otherwise from the URI path.
    val type = Util.inferContentType(uri, extension)
    val mediaItem = MediaItem.fromUri(uri)

    return when (type) {
        // All four supported types take the same route; any other inferred type, such as RTSP,
        // throws IllegalStateException.
        C.TYPE_DASH, C.TYPE_SS, C.TYPE_HLS, C.TYPE_OTHER -> DownloadHelper.forMediaItem(context, mediaItem, null, dataSourceFactory)
        else -> {
            throw IllegalStateException("Unsupported type: $type")
        }
    }
}
