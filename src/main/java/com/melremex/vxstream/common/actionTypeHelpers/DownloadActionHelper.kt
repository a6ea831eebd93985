/*
 * Routes a download button click to one of five caller callbacks, chosen by the action's type, and
 * reports visibility as whether an action exists at all. The warning and device-limit cases pass
 * the action's title and text to their dialogs, with nulls turned into empty strings. No state is
 * kept between calls.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.PlayAction

class DownloadActionHelper {

    companion object {

        fun getDownloadButtonVisibility(
                downloadAction: PlayAction? = null
        ): Boolean {

            // Visibility ignores the action type, so a present action whose type has no branch
            // below still shows the button, and a click on it does nothing.
            return downloadAction != null

        }

        fun downloadButtonClickLogic(
                downloadAction: PlayAction? = null,
                startToDownload: () -> Unit,
                navidateToSignUp: () -> Unit,
                showPackagesWarningDialog: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit,
                showDeviceLimitDialog: (title: String, text: String) -> Unit
        ) {


            // A null action makes the subject null, which matches no branch and falls to else.
            when (downloadAction?.actionType?.getSafeActionType()) {
                ActionType.REGISTER -> navidateToSignUp()
                ActionType.DOWNLOAD -> startToDownload()
                ActionType.PACKAGES -> showPackagesWarningDialog()
                ActionType.WARNING -> showWarningDialog.invoke(
                        downloadAction.warningTitle.orEmpty(),
                        downloadAction.warningText.orEmpty()
                )
                ActionType.DEVICES -> showDeviceLimitDialog.invoke(
                        downloadAction!!.warningTitle.orEmpty(),
                        downloadAction.warningText.orEmpty()
                )
                else -> {}
            }

        }
    }
}
