package com.melremex.vxplayer.download.util

import android.content.Context
import java.io.File

internal class VxDownloadUtils {

    companion object {
        /**
         * Returns a directory of downloaded content.
         *
         * @param context The android context.
         * @param downloadContentDirectoryType Type of content. DownloadContentDirectoryType.EXTERNAL or DownloadContentDirectoryType.INTERNAL.
         * @return [File] instance of the directory.
         */
        fun getDownloadDirectory(context: Context, downloadContentDirectoryType: DownloadContentDirectoryType): File {
            return if (downloadContentDirectoryType == DownloadContentDirectoryType.EXTERNAL) {
                // getExternalFilesDir returns null when external storage is unavailable, so
                // EXTERNAL then falls back to internal app storage.
                context.getExternalFilesDir(null) ?: context.filesDir
            } else {
                context.filesDir
            }
        }
    }
}
