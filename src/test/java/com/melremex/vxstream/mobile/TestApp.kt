package com.melremex.vxstream.mobile

import androidx.media3.exoplayer.offline.DownloadService
import java.lang.reflect.Modifier
import java.util.Locale

/**
 * The app as every test starts it (robolectric.properties): Robolectric keeps static fields from one test to the next,
 * so the process-wide instances that the app's classes keep (`shared(...)`) would carry one test's preferences, token
 * and connectivity into the next. Each test's app starts without them, as a new process would.
 */
open class TestApp : App() {
    override fun onCreate() {
        SHARED.forEach { name ->
            Class.forName(name).declaredFields
                .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.name.endsWith("nstance") }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        // the language a test chose (LanguageManager sets the default locale) is not the next test's
        Locale.setDefault(Locale.US)
        // Media3 keeps each download service's helper (and the download manager it holds) per class for the process
        DownloadService.clearDownloadManagerHelpers()
        super.onCreate()
    }

    private companion object {
        val SHARED = listOf(
            "com.melremex.vxstream.common.repo.PreferenceRepositoryImp",
            "com.melremex.vxstream.common.lang.LanguageManagerImp",
            "com.melremex.vxstream.mobile.common.device.DeviceImp",
            "com.melremex.vxstream.mobile.common.anim.AnimationImp",
            "com.melremex.vxstream.mobile.common.file.FileManagerImp",
            "com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxyImp",
            "com.melremex.vxstream.mobile.common.download.ConstraintManagerImp",
            "com.melremex.pray.util.observable.ConstraintManagerImp",
            "com.melremex.vxplayer.download.VxOfflineManager"
        )
    }
}
