package com.melremex.vxstream.mobile.start

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.melremex.vxstream.common.di.module.NetworkModule
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The app's start, from the launcher activity against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_SETTING, server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(NetworkModule.BASE_URL_SETTING)
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the app starts another activity (network calls run on other threads). */
    private fun awaitStartedActivity(timeoutMs: Long = 15_000): Intent {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity was started within $timeoutMs ms")
    }

    @Test
    fun launchLoadsTheConfigAndOpensWelcomeForANewUser() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val next = awaitStartedActivity()
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        println("start: LandingActivity -> ${next.component?.shortClassName}")
        assertNotNull(landing.get())
    }
}
