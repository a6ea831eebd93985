package com.melremex.vxstream.mobile.mvvm.settings

import android.Manifest
import android.content.Intent
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.saveProfileLanguage
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.DEMO_EMAIL
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.signInDemoUser
import com.melremex.vxstream.mobile.mvvm.stubGet
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import com.melremex.vxstream.mobile.deviceOnline
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Changing the app language (FragmentHolderActivity LANGUAGE): the profile's language is saved and the app restarts. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    private var holder: org.robolectric.android.controller.ActivityController<FragmentHolderActivity>? = null

    /**
     * The holder's navigator takes the app-wide navigation channel while it is resumed: it must not outlive the test.
     * Nor must Arabic, on the demo profile or in the app's preferences (one instance for the whole run): later tests would run right to left.
     */
    @org.junit.After
    fun tearDown() {
        holder?.pause()?.stop()?.destroy()
        saveProfileLanguage("en", -1)
    }

    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun choosingArabicSavesItOnTheProfileAndRestartsAtLanding() {
        signInDemoUser()
        val token = StubBackend.server.currentToken(DEMO_EMAIL)
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.LANGUAGE)
        val activity = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup().also { holder = it }.get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().single().binding.recyclerView
        idleUntil("the languages were not listed") { list.adapter?.itemCount == 2 }

        row(list, 1).performClick()
        val next = awaitStartedActivity()
        assertEquals(LandingActivity::class.java.name, next.component?.className)
        assertTrue(stubGet("/v2/auth/user", token).contains("\"langCode\":\"ar\""))

        // The restarted app reads Arabic; a text the Arabic table lacks shows in English, not as its key.
        holder?.pause()?.stop()?.destroy()
        Robolectric.buildActivity(LandingActivity::class.java, next).setup()
        awaitStartedActivity()
        assertEquals("\u062d\u0641\u0638", "str_save".toLocalized())
        holder = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup()
        val language = holder!!.get().supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().single()
        assertEquals("Language", language.binding.tvTitle.text.toString())
        println("language: Arabic saved on the profile; restart -> ${next.component?.shortClassName}")
    }

    /** Both languages carry the same version name: going back to English after Arabic reads English, not the Arabic table. */
    @Test
    fun choosingEnglishAgainAfterArabicReadsEnglish() {
        signInDemoUser() // Landing stores the English table
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.LANGUAGE)
        for (position in listOf(1, 0)) { // Arabic, then English; each restarts the app at Landing
            holder = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup()
            val list = holder!!.get().supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().single().binding.recyclerView
            idleUntil("the languages were not listed") { list.adapter?.itemCount == 2 }
            row(list, position).performClick()
            val next = awaitStartedActivity()
            holder?.pause()?.stop()?.destroy()
            holder = null
            Robolectric.buildActivity(LandingActivity::class.java, next).setup()
            awaitStartedActivity()
        }
        assertEquals("Save", "str_save".toLocalized())
    }

    /** Row [position] as the list's own adapter creates and binds it. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }
}
