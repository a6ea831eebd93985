/*
 * Pairs a SendAppRatingRequest payload with a RatingFlowState in one MVI Event, so a handler gets
 * both together; equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SendAppRatingRequest
import com.melremex.vxstream.mobile.view.rating.RatingFlowState
import org.fs.architecture.mvi.common.Event

class AppRatingEvent(val payload: SendAppRatingRequest, val ratingFlowState: RatingFlowState) : Event
