/*
 * Row holder that hosts a nested vertical list of favourite categories. It builds one inner
 * MyFavouritesCategoriesItemAdapter per holder and attaches it in init, and each bind hands new
 * entries to that adapter. Clicks from inner rows go unchanged to the outer MyFavouritesAdapter
 * listener.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemInnerMyFavouritesCategoriesBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesAdapter
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesCategoriesItemAdapter

class MyFavouritesCategoriesRecyclerViewViewHolder(
    private val binding: ItemInnerMyFavouritesCategoriesBinding,
    val onItemClickListener: MyFavouritesAdapter.OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so a recycled holder keeps the same inner adapter and only its
     * contents change through bind.
     */
    private val innerCategoriesAdapter: MyFavouritesCategoriesItemAdapter =
        MyFavouritesCategoriesItemAdapter(object : MyFavouritesCategoriesItemAdapter.OnItemClickListener {
            override fun onItemClick(value: WidgetSubmoduleItemViewEntity) {
                onItemClickListener.onItemClick(value)
            }
        })

    /**
     * Must follow the innerCategoriesAdapter property, because Kotlin runs property initialisers
     * and init blocks in declaration order; above it, setup would attach an uninitialised adapter.
     */
    init {
        setupInnerCategoriesRecyclerView()
    }

    private fun setupInnerCategoriesRecyclerView() {
        binding.rvInnerMyFavouritesCategories.apply {
            adapter = innerCategoriesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }
    }

    fun bind(widgetSubmoduleItemViewEntity: List<WidgetSubmoduleItemViewEntity>) {
        innerCategoriesAdapter.submitList(widgetSubmoduleItemViewEntity)
    }
}
