/*
 * MVI view contract: it renders nearby-mosque state and emits back-navigation events.
 */
package com.melremex.pray.view

import com.melremex.pray.model.viewEntity.NearbyMosquesModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface NearbyMosquesActivityView : View{

    fun render(model: NearbyMosquesModel)

    fun bindNavigationBackEvent(): Observable<Boolean>
}
