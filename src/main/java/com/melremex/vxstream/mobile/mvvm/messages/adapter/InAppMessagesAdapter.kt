/*
 * Shows in-app messages from an AsyncListDiffer. Callers submit lists through recyclerListDiffer,
 * which works out the difference with DIFF off the main thread and then notifies this adapter. The
 * item count and the binding both read its currentList.
 */
package com.melremex.vxstream.mobile.mvvm.messages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity
import com.melremex.vxstream.mobile.databinding.ItemInAppMessagesBinding
import com.melremex.vxstream.mobile.mvvm.messages.viewholder.MessageItemViewHolder

/**
 * The in-app messages; a tap reports the message.
 */
class InAppMessagesAdapter(
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<MessageItemViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(entity: InAppMessageViewEntity)
    }

    /**
     * Public, so callers submit lists to it directly; currentList changes only once a diff
     * finishes, so reading it right after submitList can still return the old list.
     */
    val recyclerListDiffer = AsyncListDiffer(this, DIFF)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageItemViewHolder(
        ItemInAppMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClickListener
    )

    override fun onBindViewHolder(holder: MessageItemViewHolder, position: Int) {
        // Reads the same currentList as getItemCount, so a position RecyclerView asks for is
        // always within it.
        holder.bind(recyclerListDiffer.currentList[position])
    }

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<InAppMessageViewEntity>() {
            // Rows match by id; a message whose other fields changed is rebound in place, not
            // removed and inserted.
            override fun areItemsTheSame(oldItem: InAppMessageViewEntity, newItem: InAppMessageViewEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: InAppMessageViewEntity, newItem: InAppMessageViewEntity) =
                oldItem == newItem
        }
    }
}
