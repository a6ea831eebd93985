/*
 * Shows one mosque as a list row with its name and address, and switches the row between a
 * highlighted and a plain look. The selection flag lives on the holder and is separate from the
 * bound data, so bind leaves the current highlight unchanged. Callers set the look with selectItem
 * or deselectItem, and each of these stores the flag and then repaints. unbind clears the holder's
 * disposable container.
 */
package com.melremex.pray.view.holder

import com.melremex.pray.R
import com.melremex.pray.databinding.RowNearbyMosquesItemBinding
import com.melremex.vxstream.common.model.entity.PrayMosques
import io.reactivex.disposables.CompositeDisposable

class NearbyMosquesViewHolder(
    val viewBinding: RowNearbyMosquesItemBinding,
) : BaseNearbyMosquesViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Read only by updateSelectionView. It starts false and is changed only by selectItem and
     * deselectItem.
     */
    private var isSelected = false
    private var selectedPosition: Int = 0

    override fun unbind() {
        disposeBag.clear()
    }

    override fun bind(value: PrayMosques) {
        viewBinding.tvMosqueName.text = value.name
        viewBinding.tvMosqueAddress.text = value.address

    }

    fun selectItem() {
        isSelected = true
        updateSelectionView()
    }

    fun deselectItem() {
        isSelected = false
        updateSelectionView()
    }

    /**
     * When selected, the row gets the mosques card background and primary_base text on both
     * labels. Otherwise it gets the translucent primary background and white text, so each call
     * fully replaces the previous styling.
     */
    fun updateSelectionView() {
        if (isSelected) {
            viewBinding.relativeLayout.background =
                viewBinding.root.context.resources.getDrawable(R.drawable.card_view_bg_mosques)
            viewBinding.tvMosqueName.setTextColor(
                viewBinding.root.context.resources.getColor(
                    R.color.primary_base
                )
            )
            viewBinding.tvMosqueAddress.setTextColor(
                viewBinding.root.context.resources.getColor(
                    R.color.primary_base
                )
            )
        } else {
            viewBinding.relativeLayout.background =
                viewBinding.root.context.resources.getDrawable(R.drawable.bg_card_view_primary_base_opacity)
            viewBinding.tvMosqueName.setTextColor(viewBinding.root.context.resources.getColor(R.color.neutrals_white))
            viewBinding.tvMosqueAddress.setTextColor(viewBinding.root.context.resources.getColor(R.color.neutrals_white))

        }
    }
}
