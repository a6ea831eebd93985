package com.melremex.vxstream.mobile

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.DownloadService
import androidx.test.platform.app.InstrumentationRegistry
import com.melremex.vxplayer.download.VxOfflineManager
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Reflector.reflector
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale

/**
 * The app as every test starts it (robolectric.properties): Robolectric keeps static fields from one test to the next,
 * so the process-wide instances that the app's classes keep (`shared(...)`) would carry one test's preferences, token
 * and connectivity into the next. Each test's app starts without them, as a new process would; so are the activities
 * a test left open, whose lifecycle-bound collectors (the dashboard's app-wide navigation channel) would take the
 * next test's events.
 */
open class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /** The activities a test left open are closed as a user leaves them, so their players, timers and callbacks end with it. */
    override fun afterTest(method: Method) {
        // as Robolectric's ActivityController steps an activity it made
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        LEFT_OPEN.toList().forEach { activity ->
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
            runCatching {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
                if (state.isAtLeast(Lifecycle.State.STARTED)) reflector(ActivityReflector::class.java, activity).performStop(false, "test ended")
                instrumentation.callActivityOnDestroy(activity)
            }.onFailure { System.err.println("closing ${activity.javaClass.simpleName}, left open: $it") }
        }
        // and its downloads stop, so that the download manager's threads don't run on into the next test; its cache
        // unlocks its folder: such a thread may ask for the external files folder between two tests, so that
        // Robolectric hands the next test this test's folder
        VxOfflineManager.instance?.let { last ->
            runCatching { last.downloadManager.release() }
            (VxOfflineManager::class.java.getDeclaredField("downloadCache").apply { isAccessible = true }.get(last) as Cache).release()
        }
    }

    override fun onCreate() {
        SHARED.forEach { name ->
            Class.forName(name).declaredFields
                .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.name.endsWith("nstance") }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        // the language a test chose (LanguageManager sets the default locale) is not the next test's
        Locale.setDefault(Locale.US)
        LEFT_OPEN.forEach { ((it as? LifecycleOwner)?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.DESTROYED }
        LEFT_OPEN.clear()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { LEFT_OPEN.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { LEFT_OPEN.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // Glide reads the screen's size once for the process (for a picture in a view with no size of its own)
        ReflectionHelpers.setStaticField(Class.forName("com.bumptech.glide.request.target.ViewTarget\$SizeDeterminer"), "maxDisplayLength", null)
        // Media3 keeps each download service's helper (and the download manager it holds) per class for the process
        DownloadService.clearDownloadManagerHelpers()
        super.onCreate()
    }

    private companion object {
        val LEFT_OPEN = mutableSetOf<Activity>()
        val SHARED = listOf(
            "com.melremex.vxstream.common.repo.PreferenceRepositoryImp",
            "com.melremex.vxstream.common.lang.LanguageManagerImp",
            "com.melremex.vxstream.mobile.common.device.DeviceImp",
            "com.melremex.vxstream.mobile.common.anim.AnimationImp",
            "com.melremex.vxstream.mobile.common.file.FileManagerImp",
            "com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxyImp",
            "com.melremex.vxstream.mobile.common.download.ConstraintManagerImp",
            "com.melremex.pray.util.observable.ConstraintManagerImp",
            "com.melremex.vxplayer.download.VxOfflineManager",
            // its receivers would outlive the test that registered them
            "androidx.localbroadcastmanager.content.LocalBroadcastManager"
        )
    }
}
