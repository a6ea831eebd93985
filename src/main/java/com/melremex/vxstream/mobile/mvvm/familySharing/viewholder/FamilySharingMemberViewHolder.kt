/*
 * Binds one family-sharing member row and sends taps on its remove icon to the adapter's listener.
 * Each bind resets every view it touches: visibility, text, badge background and click handler. A
 * recycled row therefore keeps nothing from the entity it showed before.
 */
package com.melremex.vxstream.mobile.mvvm.familySharing.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.FamilySharingMemberViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemFamilySharingMemberBinding
import com.melremex.vxstream.mobile.mvvm.familySharing.adapter.FamilySharingAdapter
import org.fs.architecture.mvi.util.isNotNullOrEmpty

class FamilySharingMemberViewHolder(
    private val binding: ItemFamilySharingMemberBinding,
    private val clickListener: FamilySharingAdapter.OnItemClickListener,
) :
    RecyclerView.ViewHolder(binding.root) {

    private val initialsBackground = binding.tvInitials.background

    fun toBind(data: FamilySharingMemberViewEntity) {
        with(binding) {
            tvMemberName.text = data.name
            ivRemove.isVisible = data.deletable
            // When the text is null or empty the description view is gone, so the row collapses
            // instead of leaving a blank line.
            tvMemberDescription.isGone = data.description.isNotNullOrEmpty().not()
            tvMemberDescription.text = data.description

            if (data.initials.isNotNullOrEmpty()) {
                tvInitials.text = data.initials
                tvInitials.background = initialsBackground
            } else {
                tvInitials.text = ""
                tvInitials.background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_avatar_empty_profile)
            }

            // Replaced on every bind, so a tap reports the entity shown now and not one bound
            // earlier to this recycled holder.
            ivRemove.setOnClickListener { clickListener.onRemoveClicked(data) }
        }
    }
}
