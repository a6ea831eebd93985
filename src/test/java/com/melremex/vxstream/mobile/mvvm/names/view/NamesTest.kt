package com.melremex.vxstream.mobile.mvvm.names.view

import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J88: the 99 names from the stub backend. */
@RunWith(RobolectricTestRunner::class)
class NamesTest {

    private lateinit var music: org.robolectric.android.controller.ServiceController<*>

    @org.junit.After
    fun tearDown() {
        music.destroy()
    }

    @Before
    fun setUp() {
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
        music = musicServiceRunning()
    }

    @Test
    fun namesAreListed() {
        val activity = Robolectric.buildActivity(
            NamesActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NamesActivity::class.java)
        ).setup().get()
        idleUntil("names") { "Al-Malik" in activity.shownTexts() || "The King" in activity.shownTexts() }
        println("names: ${activity.shownTexts()}")
    }
}
