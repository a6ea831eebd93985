/*
 * Turns an AppRatingEvent into an AppRatingIntent, which gets the payload, the rating flow state
 * and the injected auth repository. Any other event gives a NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.RatingModel
import com.melremex.vxstream.mobile.model.event.AppRatingEvent
import com.melremex.vxstream.mobile.model.intent.AppRatingIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.rating.RatingFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Sends the user's rating of the app, with a comment when it was declined.
 */
@ForFragment
class RatingBottomSheettViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: RatingFragmentView
) : AbstractViewModel<RatingModel, RatingFragmentView>(view) {

    /**
     * Each call returns a new model with Idle and an empty string.
     */
    override fun initState(): RatingModel = RatingModel(Idle, "")

    /**
     * The payload and the flow state both come from the same event and are passed in that order,
     * ahead of the repository.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is AppRatingEvent -> AppRatingIntent(event.payload, event.ratingFlowState, authRepository)
        else -> NothingIntent<RatingModel>()
    }
}
