/*
 * Contract for the account-deletion activity: it must render an AccountDeleteModel.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel
import org.fs.architecture.mvi.common.View

interface AccountDeleteActivityView : View {
    fun render(model: AccountDeleteModel)
}
