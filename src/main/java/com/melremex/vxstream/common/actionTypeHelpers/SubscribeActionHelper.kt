/*
 * Routes a subscribe-now click by the action's type: SUBSCRIBE opens the choice of purchase
 * methods, REGISTER opens registration and WARNING shows a dialog with the action's warning title
 * and text. The action itself is non-null, yet a null or unmatched type still falls to else and
 * does nothing.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.PlayAction

class SubscribeActionHelper {

    companion object {

        fun subscribriptionSubscribeNowClickLogic(
                subscribeAction: PlayAction,
                navigateToPurchaseMethods: () -> Unit,
                navigateToRegister: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit
        ) {

            when (subscribeAction.actionType?.getSafeActionType()) {
                ActionType.SUBSCRIBE -> navigateToPurchaseMethods()

                ActionType.WARNING -> showWarningDialog.invoke(
                        subscribeAction.warningTitle.orEmpty(),
                        subscribeAction.warningText.orEmpty()
                )

                ActionType.REGISTER -> navigateToRegister()
                else -> {}
            }

        }
    }
}
