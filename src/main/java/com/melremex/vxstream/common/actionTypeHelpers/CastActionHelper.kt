/*
 * Decides what the cast button does: the type of a nullable action, read through
 * getSafeActionType, picks one of the caller's callbacks, and a separate check says whether the
 * button is shown. The helper keeps no state, so callers may use either function in any order.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.PlayAction

class CastActionHelper {

    companion object {

        fun castButtonClickLogic(
                castAction: PlayAction?,
                startToCast: () -> Unit,
                showPackagesWarningDialog: () -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit
        ) {


            // A null action, or a type other than these three, reaches else and no callback runs;
            // warning title and text that are null become empty strings.
            when (castAction?.actionType?.getSafeActionType()) {
                ActionType.CAST -> startToCast()
                ActionType.PACKAGES -> showPackagesWarningDialog()
                ActionType.WARNING -> showWarningDialog.invoke(
                        castAction.warningTitle.orEmpty(),
                        castAction.warningText.orEmpty()
                )
                else -> {}
            }
        }

        fun getCastButtonVisibility(
                castAction: PlayAction?
        ): Boolean {

            return castAction != null

        }

    }

}
