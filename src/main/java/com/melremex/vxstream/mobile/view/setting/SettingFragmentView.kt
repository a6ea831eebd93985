/*
 * View contract with one method that renders a SettingModel.
 */
package com.melremex.vxstream.mobile.view.setting

import com.melremex.vxstream.mobile.model.SettingModel

interface SettingFragmentView : org.fs.architecture.mvi.common.View {
    fun render(model: SettingModel)
}
