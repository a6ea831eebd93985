/*
 * Exposes FirebaseCrashlytics.getInstance as a function with no arguments that returns the
 * Crashlytics instance.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.google.firebase.crashlytics.FirebaseCrashlytics

private typealias FirebaseCrashlyticsProviderType = () -> FirebaseCrashlytics

private val FirebaseCrashlyticsProvider = FirebaseCrashlytics::getInstance
