/*
 * Declares an MVI view that exposes change-method and go-to-settings clicks as Boolean streams and
 * renders a PrayModel.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.common.model.PrayModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface PrayFragmentView: View {
    fun bindChangeMethodClick(): Observable<Boolean>

    fun bindGoToSettingsClick(): Observable<Boolean>

    fun render(model: PrayModel)
}
