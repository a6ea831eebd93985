/*
 * Declares the view contract whose single method renders a VipInfoModel.
 */
package com.melremex.vxstream.mobile.view.subscriptions.vipInfo

import com.melremex.vxstream.mobile.model.VipInfoModel
import org.fs.architecture.mvi.common.View

interface VipInfoSheetFragmentView : View {
    fun render(model: VipInfoModel)
}
