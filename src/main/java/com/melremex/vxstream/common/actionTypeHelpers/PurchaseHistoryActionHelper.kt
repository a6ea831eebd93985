/*
 * Handles the purchase-history button. A present action makes it visible, and on click its type
 * either opens the purchase page or shows a warning dialog with the action's title and text, with
 * nulls turned into empty strings.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.PlayAction

class PurchaseHistoryActionHelper {

    companion object {

        fun purchaseHistoryButtonClickLogic(
                playAction: PlayAction?,
                navigateToPurchasePage: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit
        ) {


            // A null action or any other type ends in else, so the click is ignored.
            when (playAction?.actionType?.getSafeActionType()) {
                ActionType.PURCHASE_HISTORY -> navigateToPurchasePage()
                ActionType.WARNING -> showWarningDialog.invoke(
                        playAction.warningTitle.orEmpty(),
                        playAction.warningText.orEmpty()
                )
                else -> {}
            }

        }

        fun getPurchaseHistoryButtonVisibility(
                playAction: PlayAction?
        ): Boolean {

            return playAction != null

        }

    }
}
