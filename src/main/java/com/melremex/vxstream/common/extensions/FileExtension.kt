package com.melremex.vxstream.common.extensions

/**
 * Drops every non-word character, e.g. "my file-1.mp4" becomes "myfile1mp4".
 */
fun String.removeSpecialCharacter() = replace("\\W+".toRegex(), "")

/**
 * File name extension of a downloaded animation, with its leading dot.
 */
enum class FileExtension(val extension: String) {
    JSON(".json"),
    ZIP(".zip")
}
