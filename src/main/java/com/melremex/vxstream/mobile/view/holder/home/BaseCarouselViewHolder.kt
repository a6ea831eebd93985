/*
 * Abstract recycler view holder type fixed to Carousel, the base for holders that bind carousel
 * values.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.common.model.entity.Carousel
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseCarouselViewHolder(view: View) :
    AbstractRecyclerViewHolder<Carousel>(view)
