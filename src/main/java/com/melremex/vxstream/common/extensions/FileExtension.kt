package com.melremex.vxstream.common.extensions

/**
 * Drops every non-word character, e.g. "my file-1.mp4" becomes "myfile1mp4".
 */
fun String.removeSpecialCharacter() = replace("\\W+".toRegex(), "")
