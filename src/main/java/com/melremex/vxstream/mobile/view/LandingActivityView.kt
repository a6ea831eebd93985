/*
 * Contract for a screen that only renders LandingModel states and declares no event streams.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.LandingModel
import org.fs.architecture.mvi.common.View

interface LandingActivityView : View{
    fun render(model: LandingModel)
}
