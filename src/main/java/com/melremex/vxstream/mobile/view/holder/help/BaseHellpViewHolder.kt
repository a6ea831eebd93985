/*
 * Abstract recycler view holder type fixed to HelpSetting; HelpViewHolder extends it to render
 * each help row.
 */
package com.melremex.vxstream.mobile.view.holder.help

import android.view.View
import com.melremex.vxstream.mobile.model.entity.HelpSetting
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseHellpViewHolder(view: View) :
    AbstractRecyclerViewHolder<HelpSetting>(view)
