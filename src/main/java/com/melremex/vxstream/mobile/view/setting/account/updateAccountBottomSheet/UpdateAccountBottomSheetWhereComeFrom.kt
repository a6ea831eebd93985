/*
 * Enum of three constants, each carrying an Int value equal to its declaration position, 0 to 2.
 */
package com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet

enum class UpdateAccountBottomSheetWhereComeFrom(val value: Int) {
    UPDATE_NAME(0),
    UPDATE_EMAIL(1),
    UPDATE_PHONE(2)
}
