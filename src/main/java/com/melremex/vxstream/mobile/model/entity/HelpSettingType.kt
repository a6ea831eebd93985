/*
 * Lists the help-related entries that a HelpSetting can name.
 */
package com.melremex.vxstream.mobile.model.entity

enum class HelpSettingType {
    HELP_CENTER,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    ACCOUNT_DELETE,
    COSTUMER_SUPPORT,
}
