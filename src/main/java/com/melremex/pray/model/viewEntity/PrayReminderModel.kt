/*
 * Makes a MultiplePrayEntity the Model payload, paired with its sync state and no extra fields.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.MultiplePrayEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PrayReminderModel(
    override val state : SyncState,
    override val data : MultiplePrayEntity
) : Model<MultiplePrayEntity>(state,data)
