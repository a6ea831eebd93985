/*
 * Holds an optional deep-link Uri, with EMPTY holding none.
 */
package com.melremex.vxstream.common.model.entity

import android.net.Uri

data class DeepLink(
    var deepLinkByCode: Uri? = null

) {
    companion object {
        val EMPTY = DeepLink()
    }
}
