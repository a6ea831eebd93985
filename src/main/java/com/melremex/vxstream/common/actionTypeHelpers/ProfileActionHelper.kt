/*
 * Controls the add-profile button from the addAction carried by a profile list entity: its type
 * decides both whether the button is visible and which callback a click fires. Here the packages
 * case also passes the warning title and text to its dialog. A null addAction, or a type outside
 * ADD, WARNING and PACKAGES, hides the button and makes clicks do nothing.
 */
package com.melremex.vxstream.common.actionTypeHelpers

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.ProfileListEntity

class ProfileActionHelper {

    companion object {

        fun getProfileAddButtonVisibility(
                profileListEntity: ProfileListEntity
        ): Boolean {

            // The three type checks here match the three click branches below, so every visible
            // button has a handler; each comparison calls getSafeActionType again on the same
            // value.
            return profileListEntity.addAction?.actionType?.getSafeActionType() == ActionType.ADD
                    || profileListEntity.addAction?.actionType?.getSafeActionType() == ActionType.WARNING
                    || profileListEntity.addAction?.actionType?.getSafeActionType() == ActionType.PACKAGES
        }

        fun profileAddButtonClickLogic(
                profileListEntity: ProfileListEntity,
                navigateToCreateOrEditProfile: () -> Unit,
                showPackagesWarningDialog: (title: String, text: String) -> Unit,
                showWarningDialog: (title: String, text: String) -> Unit
        ) {


            when (profileListEntity.addAction?.actionType?.getSafeActionType()) {
                ActionType.ADD -> navigateToCreateOrEditProfile()
                ActionType.PACKAGES -> showPackagesWarningDialog
                        .invoke(
                                profileListEntity.addAction!!.warningTitle.orEmpty(),
                                profileListEntity.addAction!!.warningText.orEmpty()
                        )

                ActionType.WARNING -> showWarningDialog.invoke(
                        profileListEntity.addAction!!.warningTitle.orEmpty(),
                        profileListEntity.addAction!!.warningText.orEmpty()
                )

                else -> {}
            }

        }
    }

}
