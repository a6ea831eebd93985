/*
 * Runs AppRatingIntent against a proxied AuthRepository and folds the reducers it emits into a
 * RatingModel, the way a store applies them. The flow step sent in decides which operation the
 * first Operation state carries.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.SendAppRatingRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.RatingModel
import com.melremex.vxstream.mobile.view.rating.RatingFlowState

import io.reactivex.Observable

import java.lang.reflect.Proxy

import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rating sheet opens the store on operation 34 and shows the server's thanks on operation 35;
 * which one comes back depends on the step the rating was sent from.
 */
class AppRatingIntentTest {

    /**
     * sendAppRating always succeeds with the message "Thanks". Any other repository call throws,
     * so the intent may call only that method.
     */
    private val authRepository = Proxy.newProxyInstance(
        AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java)
    ) { _, method, _ ->
        if (method.name == "sendAppRating") Observable.just(Resource.Success<Any>(message = "Thanks"))
        else throw UnsupportedOperationException(method.name)
    } as AuthRepository

    private fun run(state: RatingFlowState): List<RatingModel> {
        // The request's flag is true only when the rating is sent from STATE_ASKING.
        val intent = AppRatingIntent(SendAppRatingRequest(state == RatingFlowState.STATE_ASKING), state, authRepository)
        var model = RatingModel(Idle, "")
        // Each emitted reducer is applied to the model the previous one produced, starting from
        // Idle, and every intermediate model is kept in order.
        return intent().blockingIterable().map { reducer -> reducer(model).also { model = it } }
    }

    @Test
    fun askingStepOpensStoreAndCommentStepShowsMessage() {
        // The first Operation model is taken, so any states emitted before it, such as a loading
        // state, are skipped.
        val asked = run(RatingFlowState.STATE_ASKING).first { it.state is Operation }
        assertEquals(34, (asked.state as Operation).type)

        val commented = run(RatingFlowState.STATE_COMMENT).first { it.state is Operation }
        assertEquals(35, (commented.state as Operation).type)
        assertEquals("Thanks", commented.data)
    }
}
