package com.melremex.vxstream.mobile.view.setting.browser

import com.melremex.vxstream.mobile.model.InAppBrowserModel

/**
 * View contract for [InAppBrowserActivity]
 */
interface InAppBrowserActivityView : org.fs.architecture.mvi.common.View {

    /**
     * Render
     *
     * @param model reference for [InAppBrowserModel]
     */
    fun render(model: InAppBrowserModel)

}
