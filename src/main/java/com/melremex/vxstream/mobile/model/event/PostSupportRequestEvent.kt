/*
 * Event bundling a SupportTicketRequest with one OkHttp MultipartBody.Part; both are required,
 * non-null and held as given.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.SupportTicketRequest
import okhttp3.MultipartBody
import org.fs.architecture.mvi.common.Event

class PostSupportRequestEvent(
    val supportTicketRequest: SupportTicketRequest,
    val file: MultipartBody.Part
):
    Event
