/*
 * Shows a family group in one RecyclerView with two kinds of row. getItemViewType maps Manager and
 * Member sections to view types, onCreateViewHolder builds the holder for that type, and
 * onBindViewHolder casts it back and binds the inner view entity. Only the member holders receive
 * the OnItemClickListener. ListAdapter diffs each submitted list through DIFF, matching rows by
 * class and id.
 */
package com.melremex.vxstream.mobile.mvvm.familySharing.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.FamilySharingMemberViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilySharingSectionViewEntity
import com.melremex.vxstream.mobile.databinding.ItemFamilySharingManagerBinding
import com.melremex.vxstream.mobile.databinding.ItemFamilySharingMemberBinding
import com.melremex.vxstream.mobile.mvvm.familySharing.viewholder.FamilySharingManagerViewHolder
import com.melremex.vxstream.mobile.mvvm.familySharing.viewholder.FamilySharingMemberViewHolder

/**
 * The family: the manager, then the members (a member's remove button goes to the listener).
 */
class FamilySharingAdapter(
    private val clickListener: OnItemClickListener
) : ListAdapter<FamilySharingSectionViewEntity, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The callback each FamilySharingMemberViewHolder receives; the manager row gets no listener.
     */
    interface OnItemClickListener {
        fun onRemoveClicked(value: FamilySharingMemberViewEntity)
    }

    /**
     * Exhaustive over the sealed section type; a new subtype needs a view type here and a branch
     * in both methods below.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FamilySharingSectionViewEntity.Manager -> TYPE_MANAGER
        is FamilySharingSectionViewEntity.Member -> TYPE_MEMBER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any view type other than TYPE_MANAGER builds a member holder.
            TYPE_MANAGER -> FamilySharingManagerViewHolder(ItemFamilySharingManagerBinding.inflate(inflater, parent, false))
            else -> FamilySharingMemberViewHolder(
                ItemFamilySharingMemberBinding.inflate(inflater, parent, false), clickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType and onCreateViewHolder agreeing for this position; a
        // mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is FamilySharingSectionViewEntity.Manager ->
                (holder as FamilySharingManagerViewHolder).toBind(item.managerViewEntity)
            is FamilySharingSectionViewEntity.Member ->
                (holder as FamilySharingMemberViewHolder).toBind(item.memberViewEntity)
        }
    }

    companion object {
        private const val TYPE_MANAGER = 0
        private const val TYPE_MEMBER = 1

        private val DIFF = object : DiffUtil.ItemCallback<FamilySharingSectionViewEntity>() {
            // Class is compared as well, so a manager and a member with equal ids count as one row
            // removed and another inserted, not as one row changed.
            override fun areItemsTheSame(
                oldItem: FamilySharingSectionViewEntity,
                newItem: FamilySharingSectionViewEntity
            ) = oldItem::class == newItem::class && oldItem.id == newItem.id

            // A row is rebound when equals of its section reports a change.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: FamilySharingSectionViewEntity,
                newItem: FamilySharingSectionViewEntity
            ) = oldItem == newItem
        }
    }
}
