/*
 * Contract for the current locale and for wrapping a Context in it.
 */
package com.melremex.vxstream.common.lang

import android.content.Context
import java.util.Locale

interface LanguageManager {
    fun locale(): Locale
    fun setLocale(context: Context): Context
}
