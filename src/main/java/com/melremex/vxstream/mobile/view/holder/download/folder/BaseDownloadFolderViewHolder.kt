/*
 * Base holder for download folder rows bound to a DownloadEntity. Like the episode base, it
 * returns null for the action and overlay layouts.
 */
package com.melremex.vxstream.mobile.view.holder.download.folder

import android.view.View

import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.view.holder.common.BaseRecyclerViewHolder

abstract class BaseDownloadFolderViewHolder(view: View) : BaseRecyclerViewHolder<DownloadEntity>(view) {

    override val viewContentActionLayout: View? get() {
        return null
    }

    override val viewContentOverlayLayout: View? get() {
        return null
    }

}
