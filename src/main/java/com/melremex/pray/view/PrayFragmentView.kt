/*
 * MVI view contract: it renders prayer state and emits settings and method-change click events.
 */
package com.melremex.pray.view

import com.melremex.pray.model.viewEntity.PrayModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface PrayFragmentView : View {

    fun render(model: PrayModel)

    fun bindGoToSettingsClick(): Observable<Boolean>

    fun bindChangeMethodClick():  Observable<Boolean>
}
