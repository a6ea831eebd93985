/*
 * Holds fixed display names for the supported navigation apps as constants.
 */
package com.melremex.pray.view.holder

object NavigationAppNames {
    const val Waze: String = "Waze"
    const val GoogleMaps: String = "Google Maps"
    const val YandexMaps: String = "Yandex Maps"
}
