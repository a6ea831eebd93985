/*
 * Binds a favourites row made of a four-column grid of submodule tiles from a holder-owned
 * WidgetSubModuleAdapter, localized header labels, and a see-all link that opens the favourites
 * screen. The SuperTypeViewHolder given at construction decides whether the header tab is shown.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleListItemBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.WidgetSubModuleAdapter
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSubmoduleListViewEntity
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration

class SubmoduleListViewHolder(
    val binding: ViewSubmoduleListItemBinding,
    val type: SuperTypeViewHolder,
    showCardShadows: Boolean = true,
    private val itemSpacingDp: Int = 6,
    clickDispatcher: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = WidgetSubModuleAdapter(clickDispatcher, showCardShadows)

    fun toBind(item: WidgetSubmoduleListViewEntity) {
        binding.rvSubModule.adapter = adapter
        binding.rvSubModule.layoutManager = GridLayoutManager(binding.rvSubModule.context, 4, GridLayoutManager.VERTICAL, false)
        // Rebinding a recycled holder adds the spacing decoration only once because of this check.
        if (binding.rvSubModule.itemDecorationCount == 0) {
            val spacingInPx = itemSpacingDp.dpToPx()
            binding.rvSubModule.addItemDecoration(CommonItemDecoration(spacingInPx, spacingInPx, spacingInPx, spacingInPx))
        }
        adapter.updateList(item.items)
        // The listener is set again on every bind and replaces the previous one. A click starts
        // FragmentHolderActivity from the clicked view's context, with the fragment type extra set
        // to MY_FAVOURITES.
        binding.tvSeeAll.setOnClickListener { mView ->
            mView.context.apply {
                val intent = Intent(mView.context, FragmentHolderActivity::class.java)
                intent.putExtra("bundle.args.fragment.type", FragmentHolderType.MY_FAVOURITES)
                startActivity(intent)
            }
        }

        // Both labels are looked up by key through toLocalized on every bind.
        binding.tvMyFavourites.text= toLocalized("favourites_my_favourites")
        binding.tvSeeAll.text= toLocalized("favourites_see_all")

        // Only PRAY hides the tab, and nothing here sets it back to visible; type is fixed for the
        // holder's lifetime, so a rebind keeps the same state.
        if(type == SuperTypeViewHolder.PRAY) binding.llfavouritesTab.visibility= View.GONE
    }
}
