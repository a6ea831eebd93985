package com.melremex.vxstream.common.model.viewEntity

/**
 * Identifies which developer setting a DeveloperSettingsViewEntity row stands for.
 */
enum class DeveloperSettingsType {
    RELOAD_FIREBASE,
    AVOD_ENABLED,
    SELECTED_PROFILE_ID,
    FIREBASE_INSTALLATION_ID,
    FCM_TOKEN,
    LOCATION_INFO,
    AppplicationApiLevel
}
