/*
 * Declares the verification screen contract: it renders a VerificationModel and exposes
 * send-again, verify and back-navigation events as Boolean streams.
 */
package com.melremex.vxstream.mobile.view.verify

import com.melremex.vxstream.mobile.model.VerificationModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface VerificationActivityView : View {
    fun render(model: VerificationModel)
    fun bindSendAgainClick(): Observable<Boolean>
    fun bindVerifyClick(): Observable<Boolean>
    fun bindNavigateBackChange(): Observable<Boolean>
}
