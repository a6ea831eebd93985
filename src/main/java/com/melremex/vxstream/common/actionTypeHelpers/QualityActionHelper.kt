/*
 * Maps a click on the quality button to one of four callbacks by the action's type: the options
 * list, an upgrade dialog, a packages warning or a plain warning. Only the upgrade and warning
 * dialogs receive the action's title and text, with nulls replaced by empty strings.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.PlayAction

class QualityActionHelper {

    companion object {

        fun qualityButtonClickLogic(
                qualityAction: PlayAction?,
                showQualityOptions: () -> Unit,
                showPackagesWarningDialog: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit,
                showUpgradePackageDialog: (title: String, text: String) -> Unit
        ) {


            // When the action is null the subject is null, which matches no branch, so nothing
            // runs.
            when (qualityAction?.actionType?.getSafeActionType()) {
                ActionType.QUALITY -> showQualityOptions()
                ActionType.UPGRADE -> showUpgradePackageDialog.invoke(
                        qualityAction.warningTitle.orEmpty(),
                        qualityAction.warningText.orEmpty()
                )
                ActionType.PACKAGES -> showPackagesWarningDialog()
                ActionType.WARNING -> showWarningDialog.invoke(
                        qualityAction!!.warningTitle.orEmpty(),
                        qualityAction.warningText.orEmpty()
                )
                else -> {}
            }

        }
    }
}
