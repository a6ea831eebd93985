/*
 * Dispatches pay-now clicks to purchase callbacks chosen by the action's type. One variant serves
 * the general purchase screen and a narrower one serves a subscription change. Both take a
 * non-null action, and both route WARNING to a dialog fed by the action's warning title and text,
 * which default to empty strings.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.PlayAction

class PayActionHelper {

    companion object {

        fun payNowClickLogic(
                payAction: PlayAction,
                navigateToGooglePurchase: () -> Unit,
                navigateToAmazonPurchase: (() -> Unit)? = null,
                directlyPurchase: (() -> Unit)? = null,
                navigateToWebViewPurchase: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit
        ) {

            when (payAction.actionType?.getSafeActionType()) {
                ActionType.GOOGLE_BILLING -> navigateToGooglePurchase()
                // The Amazon and direct-purchase callbacks default to null, and the safe call
                // makes these two cases do nothing when a caller leaves them out.
                ActionType.AMAZON_BILLING -> navigateToAmazonPurchase?.invoke()
                ActionType.BILLING -> directlyPurchase?.invoke()
                ActionType.WEBVIEW -> navigateToWebViewPurchase()
                ActionType.WARNING -> showWarningDialog.invoke(
                        payAction.warningTitle.orEmpty(),
                        payAction.warningText.orEmpty()
                )
                else -> {}
            }

        }

        fun payNowClickLogicForSubsChange(
                payAction: PlayAction,
                startPurchaseFlow: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit
        ) {

            // Only Google billing and warnings are handled here; any other type, including
            // AMAZON_BILLING or WEBVIEW, falls to else and is ignored.
            when (payAction.actionType?.getSafeActionType()) {
                ActionType.GOOGLE_BILLING -> startPurchaseFlow()
                ActionType.WARNING -> showWarningDialog.invoke(
                        payAction.warningTitle.orEmpty(),
                        payAction.warningText.orEmpty()
                )
                else -> {}
            }

        }
    }
}
