/*
 * Single-method listener interface whose userInfoChanged takes no arguments and returns nothing.
 */
package com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet

interface UpdateAccountCallback {
    fun userInfoChanged()
}
