package com.melremex.vxstream.mobile.mvvm.navigation

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Where a navigation event leads: a parent menu, an optional sub screen and the extras for it.
 */
data class SuperAppNavigation(
    val superAppParentMenu: SuperAppParentMenu? = null,
    val superAppSub: SuperAppSub? = null,
    val params: Map<String, Any?>? = null
) {

    // Null values are left out, so the receiving screen sees them as absent.
    val paramsAsBundle: Bundle?
        get() = params?.let { map ->
            bundleOf(*map.filterValues { it != null }.toList().toTypedArray())
        }
}
