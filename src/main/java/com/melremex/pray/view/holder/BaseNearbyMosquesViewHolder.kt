/*
 * Declares the abstract view-holder base that binds one PrayMosques entity per recycled row.
 */
package com.melremex.pray.view.holder

import android.view.View
import com.melremex.vxstream.common.model.entity.PrayMosques
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseNearbyMosquesViewHolder(view: View) : AbstractRecyclerViewHolder<PrayMosques>(view)
