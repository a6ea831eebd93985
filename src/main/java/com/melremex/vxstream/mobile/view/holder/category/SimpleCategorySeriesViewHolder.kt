/*
 * Binds one series from a category list into a recycled row, filling a vertical poster and an
 * optional badge. Row clicks are sent on the bus as a selection that carries only the series id.
 * bind adds one click subscription to the disposable bag, and unbind clears it. unbind must run
 * before the row is bound again, or each click sends duplicate events.
 */
package com.melremex.vxstream.mobile.view.holder.category

import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewCategoryEpisodeSimpleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleCategorySeriesViewHolder(
  val viewBinding: ViewCategoryEpisodeSimpleItemBinding,
  private val glide: GlideRequests
) : BaseCategoryEpisodeViewHolder(viewBinding.root) {

  private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

  override fun bind(data: ViewAllItemViewEntity) {

    // Series.EMPTY stands in for a missing series, so a click then sends that object's id.
    val series = data.series ?: Series.EMPTY

    glide.clear(viewBinding.viewImagePoster)
    // The URL is built only once the poster has a size, from the laid-out view passed in.
    viewBinding.viewImagePoster.doOnLayout { view ->
      glide.load(
        series.mobileVerticalThumbnailUrl?.let { it ->
          it.createResizerUrl(
            view,
            true,
            false,
            0.8
          )
        }
      ).applyCrop().into(viewBinding.viewImagePoster)
    }

    // A null badge text shows as blank. With no badge, GONE removes the label from the layout.
    series.badge?.let {
      viewBinding.tvBadgeFree.visibility = View.VISIBLE
      viewBinding.tvBadgeFree.text = it.text ?: ""
      // A missing or malformed color string leaves that color as it is.
      runCatching { Color.parseColor(it.textColor) }.onSuccess(viewBinding.tvBadgeFree::setTextColor)
      runCatching { Color.parseColor(it.backgroundColor) }.onSuccess(viewBinding.tvBadgeFree::setBackgroundColor)
    } ?: run {
      viewBinding.tvBadgeFree.visibility = View.GONE
    }

    disposeBag += bindSelectSeriesEvent(series)
      .subscribe {
        BusManager.send(it)
      }
  }

  override fun unbind() {
    disposeBag.clear()
  }

  private fun bindSelectSeriesEvent(value: Series): Observable<SelectSeriesEvent> =
    itemView.clicks()
      .map {
        SelectSeriesEvent(value.id)
      }
}
