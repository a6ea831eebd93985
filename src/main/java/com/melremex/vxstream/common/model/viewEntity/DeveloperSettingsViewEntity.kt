/*
 * A developer settings row with a title, a description and one DeveloperSettingsType action.
 */
package com.melremex.vxstream.common.model.viewEntity

data class DeveloperSettingsViewEntity(
    val title: String,
    val desc: String,
    val action: DeveloperSettingsType
) {
    companion object {

        /**
         * EMPTY has blank title and description, with RELOAD_FIREBASE as its action.
         */
        val EMPTY = DeveloperSettingsViewEntity("", "", DeveloperSettingsType.RELOAD_FIREBASE)
    }
}
