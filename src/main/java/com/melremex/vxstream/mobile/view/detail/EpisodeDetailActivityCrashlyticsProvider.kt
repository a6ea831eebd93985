/*
 * Returns the FirebaseCrashlytics instance from getInstance on every call and holds no reference
 * to it.
 */
package com.melremex.vxstream.mobile.view.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics

private object EpisodeDetailActivityCrashlyticsProvider : () -> FirebaseCrashlytics {

    override fun invoke() = FirebaseCrashlytics.getInstance()
}
