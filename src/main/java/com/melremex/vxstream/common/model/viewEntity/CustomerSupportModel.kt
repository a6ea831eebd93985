/*
 * Model over a SupportTicket list that adds optional SupportTicketData, a hasMore flag and a
 * message, which default to null, false and null.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.SupportTicketData
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CustomerSupportModel(
    override val state: SyncState,
    override val data: List<SupportTicket>,
    val ticketData : SupportTicketData? = null,
    val hasMore : Boolean = false,
    val message : String? = null
) : Model<List<SupportTicket>>(state, data)
