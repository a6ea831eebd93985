/*
 * Fixes the bound item type to SeriesAndEpisode for holders of episode list rows.
 */
package com.melremex.vxstream.mobile.view.holder.detail

import android.view.View

import com.melremex.vxstream.common.model.entity.SeriesAndEpisode

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseEpisodeViewHolder(view: View) : AbstractRecyclerViewHolder<SeriesAndEpisode>(view)
