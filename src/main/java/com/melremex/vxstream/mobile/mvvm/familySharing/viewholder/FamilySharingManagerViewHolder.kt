/*
 * Binds one family-sharing manager row by copying name and description into their views. The
 * initials badge shows the initials on its layout background, or an empty-profile drawable with no
 * text when the initials are null or empty.
 */
package com.melremex.vxstream.mobile.mvvm.familySharing.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.FamilySharingManagerViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemFamilySharingManagerBinding
import org.fs.architecture.mvi.util.isNotNullOrEmpty

class FamilySharingManagerViewHolder(
    private val binding: ItemFamilySharingManagerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once at construction so that a recycled row which last showed the placeholder
     * drawable can get its original badge back.
     */
    private val defaultInitialsBackground = binding.tvInitials.background

    fun toBind(data: FamilySharingManagerViewEntity) {
        with(binding) {
            tvManagerName.text = data.name
            tvManagerDescription.text = data.description

            if (data.initials.isNotNullOrEmpty()) {
                tvInitials.text = data.initials
                tvInitials.background = defaultInitialsBackground
            } else {
                tvInitials.text = ""
                tvInitials.background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_avatar_empty_profile)
            }
        }
    }
}
