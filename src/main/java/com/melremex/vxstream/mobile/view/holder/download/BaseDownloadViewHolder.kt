/*
 * Base holder for EpisodeEntity rows in the downloads list. It provides no action or overlay
 * layout and returns null for both.
 */
package com.melremex.vxstream.mobile.view.holder.download

import android.view.View

import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.view.holder.common.BaseRecyclerViewHolder

abstract class BaseDownloadViewHolder(view: View) : BaseRecyclerViewHolder<EpisodeEntity>(view) {

    override val viewContentActionLayout: View? get() {
        return null
    }

    override val viewContentOverlayLayout: View? get() {
        return null
    }

}
