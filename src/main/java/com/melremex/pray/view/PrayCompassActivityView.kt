/*
 * MVI view contract: it renders prayer-compass state and emits back-navigation events.
 */
package com.melremex.pray.view

import com.melremex.pray.model.viewEntity.PrayCompassModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface PrayCompassActivityView : View{

    fun render(model: PrayCompassModel)

    fun bindNavigationBackEvent(): Observable<Boolean>
}
