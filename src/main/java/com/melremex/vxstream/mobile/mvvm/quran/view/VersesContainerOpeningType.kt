/*
 * Tells the verses container whether it is opening a juz or a surah.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

enum class VersesContainerOpeningType {
    JUZ,
    SURAH
}
