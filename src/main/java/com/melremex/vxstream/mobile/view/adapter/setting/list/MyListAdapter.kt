/*
 * Shows Series items in a RecyclerView, with a progress row for the Series.EMPTY entry and a
 * regular row for every other entry. getItemViewType turns each item into type 4 or 3, and
 * onCreateViewHolder turns that number back into a holder, so the two methods must agree on the
 * numbers. One Glide request manager per adapter is handed to every regular-row holder.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewMyListItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.view.holder.setting.list.BaseMyListViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.list.MyListProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.list.MyListSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class MyListAdapter @Inject constructor(
    dataSet: ObservableList<Series>,
    context: Context
) : AbstractRecyclerViewAdapter<Series, BaseMyListViewHolder>(dataSet) {

    /**
     * Built on first access, which is when the first type-3 holder is created; until then the
     * constructor's context stays captured by the lambda.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    // 4: progress placeholder (Series.EMPTY), 3: regular list item
    override fun getItemViewType(position: Int): Int =
        with(dataSet[position]) {
            // The subject is compared with equals, so any item equal to Series.EMPTY gets the
            // placeholder row.
            when (this) {
                Series.EMPTY -> 4
                else -> 3
            }
        }

    /**
     * Layouts are inflated with attachToParent false because RecyclerView attaches item views
     * itself; any view type other than 3 or 4 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMyListViewHolder =
        when (viewType) {
            3 ->
                MyListSimpleViewHolder(
                    ViewMyListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    glide
                )
            4 -> MyListProgressViewHolder(
                ViewProgressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
        }
}
