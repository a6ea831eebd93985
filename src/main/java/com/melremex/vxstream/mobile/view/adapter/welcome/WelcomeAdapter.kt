/*
 * Adapts a list of welcome entities for a RecyclerView, injected per activity with a context and
 * the shared list. Each holder receives the row's view type and one shared Glide request manager
 * for loading images.
 */
package com.melremex.vxstream.mobile.view.adapter.welcome

import android.content.Context
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.Welcome
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.view.holder.welcome.BaseWelcomeViewHolder
import com.melremex.vxstream.mobile.view.holder.welcome.SimpleWelcomeViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class WelcomeAdapter @Inject constructor(
    private val context: Context,
    dataSet: ObservableList<Welcome>
) : AbstractRecyclerViewAdapter<Welcome, BaseWelcomeViewHolder>(dataSet) {

    /**
     * Created when the first holder is made, then reused by all later holders.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun getItemViewType(position: Int): Int {
        // The first row gets type 1 and every later row type 3, so position 2 yields 3.
        return if (position == 0) 1 else 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWelcomeViewHolder {
        return SimpleWelcomeViewHolder(viewType, parent, glide)
    }

}
