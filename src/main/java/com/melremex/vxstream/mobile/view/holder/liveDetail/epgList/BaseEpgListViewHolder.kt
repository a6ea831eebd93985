/*
 * Shared base type for the live-detail EPG list rows, fixing each row's bound item to
 * TvChannelEpgList.
 */
package com.melremex.vxstream.mobile.view.holder.liveDetail.epgList

import android.view.View
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseEpgListViewHolder(view: View) : AbstractRecyclerViewHolder<TvChannelEpgList>(view) {

}
