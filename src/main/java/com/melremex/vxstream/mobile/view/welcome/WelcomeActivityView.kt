/*
 * Declares the screen contract through which a WelcomeModel is rendered.
 */
package com.melremex.vxstream.mobile.view.welcome

import com.melremex.vxstream.mobile.model.WelcomeModel

import org.fs.architecture.mvi.common.View

interface WelcomeActivityView : View {
    fun render(model: WelcomeModel)
}
