/*
 * Binds one in-app message into a list row, filling title, description, the small image loaded
 * through Glide, a relative timestamp and an unread marker, and sends row taps to the adapter's
 * click listener. bind runs for each row the list shows, and the raw creation date goes through
 * convertToReadableTime, which parses it and sorts the elapsed seconds into coarse buckets.
 */
package com.melremex.vxstream.mobile.mvvm.messages.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity
import com.melremex.vxstream.mobile.databinding.ItemInAppMessagesBinding
import com.melremex.vxstream.mobile.mvvm.messages.adapter.InAppMessagesAdapter

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class MessageItemViewHolder(
    val binding: ItemInAppMessagesBinding,
    val onItemClickListener: InAppMessagesAdapter.OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: InAppMessageViewEntity) {
        binding.tvTitle.text = data.title
        binding.tvDescription.text = data.description
        Glide.with(itemView.context).load(data.smallImage).into(binding.ivImage)
        binding.tvTime.text = convertToReadableTime(data.createdDate)
        // The status dot is shown only for unread messages.
        binding.civStatus.visibility = if (data.isRead) View.GONE else View.VISIBLE
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        itemView.setOnClickListener {
            onItemClickListener.onItemClick(data)
        }
    }

    private fun convertToReadableTime(addedWhen: String): String {
        // Input must carry milliseconds and a numeric offset such as +0000; any other shape makes
        // parse throw DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val dateTime = ZonedDateTime.parse(addedWhen, formatter)

        val now = ZonedDateTime.now()

        // Get the difference in seconds between the date and the current time
        val difference = ChronoUnit.SECONDS.between(dateTime, now)

        // Buckets use whole-number division, so 7200 seconds gives "2 hours ago". A date in the
        // future gives a negative difference and falls into "now".
        return when {
            difference < 60 -> "now"
            difference < 60 * 60 -> "${difference / 60} minutes ago"
            difference < 60 * 60 * 24 -> "${difference / (60 * 60)} hours ago"
            difference < 60 * 60 * 24 * 7 -> "${difference / (60 * 60 * 24)} days ago"
            // Covers 7 to 29 days, so it yields 1 to 4 weeks; 10 days is 864000 / 604800 = 1.
            difference < 60 * 60 * 24 * 30 -> "${difference / (60 * 60 * 24 * 7)} weeks ago"
            // Covers 30 to 364 days, so it yields 1 to 12 months; 200 days gives 6.
            difference < 60 * 60 * 24 * 365 -> "${difference / (60 * 60 * 24 * 30)} months ago"
            else -> {
                // below just returns the date, e.g. 2023-06-04
                val date = dateTime.toLocalDate()
                date.toString()
            }
        }
    }
}
