/*
 * Supplier that returns the shared FirebaseCrashlytics instance from getInstance on each
 * invocation.
 */
package com.melremex.vxstream.mobile.view.player

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object CrashlyticsProvider : () -> FirebaseCrashlytics {

  override operator fun invoke(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
