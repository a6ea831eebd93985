/*
 * Shows nearby mosques in a list where one row at a time can be chosen. Tapping a row moves the
 * adapter's selected position, rebinds the old and the new row, and passes the new position to the
 * optional listener. Highlighting reads each item's isSelected flag, not selectedPosition.
 * selectedPosition only decides which rows to rebind and whether the callback fires. On a
 * highlighted row, tapping the image opens a chooser of map apps for that mosque.
 */
package com.melremex.pray.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.databinding.RowNearbyMosquesItemBinding
import com.melremex.pray.view.holder.BaseNearbyMosquesViewHolder
import com.melremex.pray.view.holder.NearbyMosquesViewHolder
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.usecase.toLocalized

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class NearbyMosquesAdapter(
    dataSet: ObservableList<PrayMosques>,
    private val onItemSelectedListener: OnItemSelectedListener? = null
): AbstractRecyclerViewAdapter<PrayMosques, BaseNearbyMosquesViewHolder>(dataSet) {

    /**
     * No row is selected at first, so the first tap on any row counts as a change.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNearbyMosquesViewHolder {
        val binding = RowNearbyMosquesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return NearbyMosquesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseNearbyMosquesViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if(holder is NearbyMosquesViewHolder){
            val item = dataSet[position]
            holder.bind(item)
            // A navigation click handler is attached to the image only for items flagged as
            // selected.
            if (item.isSelected) {
                holder.selectItem()
                holder.viewBinding.ivMosqueImage.setOnClickListener {
                    val gmmIntentUri = "geo:${item.latitude},${item.longitude}?q=${item.name},${item.address}".toUri()
                    val yandexUri = "yandexmaps://maps.yandex.com?ll=${item.latitude},${item.longitude}&z=15".toUri()
                    val gmmIntentUriWaze = "waze://?ll=${item.latitude},${item.longitude}&navigate=yes".toUri()
                    val mapIntent = Intent(Intent.ACTION_VIEW).apply { data = gmmIntentUri }
                    val yandexMapIntent = Intent(Intent.ACTION_VIEW).apply { data = yandexUri }
                    val wazeIntent = Intent(Intent.ACTION_VIEW).apply { data = gmmIntentUriWaze }
                    // The chooser lists apps that handle the geo intent and adds the Yandex intent
                    // as an extra initial choice.
                    val chooserIntent = Intent.createChooser(mapIntent, "select_navigation_app".toLocalized())
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(yandexMapIntent))
                    // Starting the activity only when something resolves it avoids a crash on
                    // devices with no matching app.
                    if (chooserIntent.resolveActivity(holder.viewBinding.root.context.packageManager) != null) {
                        holder.viewBinding.root.context.startActivity(chooserIntent)
                    }
                }
            } else {
                holder.deselectItem()
            }
            // The handler captures the position this row was bound at. For example, with row 2
            // selected, tapping row 5 sets selectedPosition to 5, rebinds rows 2 and 5, and
            // reports 5. Tapping row 5 again does nothing.
            holder.viewBinding.relativeLayout.setOnClickListener {
                val currentPosition = selectedPosition
                if (currentPosition != position) {
                    selectedPosition = position
                    notifyItemChanged(currentPosition)
                    notifyItemChanged(selectedPosition)
                    // item selected callback
                    onItemSelectedListener?.onItemSelected(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count always matches the current size of the observable data set.
        return dataSet.count()
    }
}
