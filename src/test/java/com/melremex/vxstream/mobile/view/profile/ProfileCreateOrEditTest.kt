/*
 * Creates, edits and deletes profiles through ProfileListActivity and ProfileCreateOrEditActivity
 * under Robolectric, checking each result against the stub backend's profile list read with
 * stubCall. Each test signs in a new account, opens the list (in manage mode to edit), taps a row
 * by adapter position and builds the editor from the intent that tap started, through
 * awaitStartedActivity. The type helper appends one character at a time, so the name field's
 * filter sees every character, while the paste test appends a whole string at once. tearDown signs
 * out after each test.
 */
package com.melremex.vxstream.mobile.view.profile

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melremex.vxstream.common.model.entity.ProfileListMode
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.melremex.vxstream.mobile.assertReachable
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A profile is created (name, language, avatar) from the list's add tile, edited and deleted from the profile screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileCreateOrEditTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        // The value is discarded; the line matters only for what accessing the stub server sets up
        // before any screen is built.
        StubBackend.server
        deviceOnline()
    }

    @After
    fun tearDown() = signOut()

    /** Types as a keyboard does, one character at a time (the name field filters each input). */
    private fun EditText.type(text: String) {
        // Clearing first makes the typed text replace a name already there, such as "Kid" in the
        // editor.
        setText("")
        // Each append is a separate edit, as each key press would be.
        text.forEach { this.text.append(it) }
    }

    private fun serverProfiles() =
        stubCall("GET", "auth/user-profile/list").getAsJsonObject("data").getAsJsonArray("userProfileList").map { it.asJsonObject }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun createsAProfileWithNameLanguageAndAvatarAndRefusesAnEmptyName() {
        signInNewAccount("Ann Smith")
        // the profile list's add tile, after the account's one profile, opens the editor
        val list = Robolectric.buildActivity(ProfileListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProfileListActivity::class.java)).setup().get().findViewById<RecyclerView>(R.id.viewRecycler)
        // The account's own profile sits at position 0 and the add tile at 1, so at least two
        // children are needed.
        idleUntil("the add tile is not shown") { list.childCount >= 2 }
        // !! fails if position 1 is not laid out.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Built from the started intent, the editor receives whatever extras the list put in it.
        val controller = Robolectric.buildActivity(ProfileCreateOrEditActivity::class.java, awaitStartedActivity()).setup()
        val screen = controller.get()
        // The editor offers an avatar before the user picks anything.
        idleUntil("no avatar was offered") { screen.findViewById<android.widget.ImageView>(R.id.ivAvatar).drawable != null }
        assertReachable(screen.window.decorView)

        screen.findViewById<EditText>(R.id.viewProfileLanguageEditText).performClick()
        // More than one row means the language list has loaded.
        idleUntil("the languages are not listed") {
            (screen.supportFragmentManager.findFragmentByTag("LanguageBottomSheetFragment")?.view?.findViewById<RecyclerView>(R.id.viewRecycler)?.childCount ?: 0) > 1
        }
        val languages = screen.supportFragmentManager.findFragmentByTag("LanguageBottomSheetFragment")!!.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        // The langCode check at the end confirms which row this was.
        languages.getChildAt(0).performClick() // "ar"

        // Saving with an empty name must set an error on the name layout and send nothing, so the
        // backend still has one profile.
        screen.findViewById<android.view.View>(R.id.tvToolbarAction).performClick()
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.viewProfilenameTextLayout).error)
        assertEquals(1, serverProfiles().size)

        screen.findViewById<EditText>(R.id.viewProfileNameEditText).type("Omar")
        screen.findViewById<android.view.View>(R.id.tvToolbarAction).performClick()
        // A successful save finishes the editor with RESULT_OK.
        idleUntil("the editor did not close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val created = serverProfiles().single { it["profileName"].asString == "Omar" }
        assertEquals("ar", created["langCode"].asString)
        assertEquals(2, created["avatarId"].asInt) // the first avatar no other profile uses
    }

    @Test
    fun editsAndDeletesAProfileChosenInManageMode() {
        signInNewAccount("Ann Smith")
        // Kid is added straight at the backend, without the UI, so the manage list shows two
        // profiles.
        stubCall("POST", "auth/user-profile/add", """{"profileName":"Kid","profileType":"KIDS","langCode":"en"}""")
        val manage = Intent(RuntimeEnvironment.getApplication(), ProfileListActivity::class.java)
            .putExtra("bundle.args.profile.list.page.mode", ProfileListMode.MANAGE_PROFILE)

        // Builds a fresh list each time, so it loads the backend's current profiles; position 1 is
        // Kid after the account's own profile.
        fun openEditorOfKid(): ProfileCreateOrEditActivity {
            val list = Robolectric.buildActivity(ProfileListActivity::class.java, manage).setup().get().findViewById<RecyclerView>(R.id.viewRecycler)
            idleUntil("the profiles are not shown") { list.childCount >= 2 }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            return Robolectric.buildActivity(ProfileCreateOrEditActivity::class.java, awaitStartedActivity()).setup().get()
        }

        val editor = openEditorOfKid()
        assertEquals("Kid", editor.findViewById<EditText>(R.id.viewProfileNameEditText).text.toString())
        // type clears "Kid" before typing, so the name becomes "Kiddo", not "KidKiddo".
        editor.findViewById<EditText>(R.id.viewProfileNameEditText).type("Kiddo")
        editor.findViewById<android.view.View>(R.id.tvToolbarAction).performClick()
        idleUntil("the editor did not close") { editor.isFinishing }
        // The backend keeps the renamed profile after the account's own.
        assertEquals(listOf("Ann Smith", "Kiddo"), serverProfiles().map { it["profileName"].asString })

        val again = openEditorOfKid()
        // Delete asks for confirmation first; the positive button is found among the activity's
        // views.
        again.findViewById<android.view.View>(R.id.btnDeleteProfile).performClick()
        idleUntil("no confirmation is asked") { again.findViewById<Button>(R.id.viewPositiveButton) != null }
        again.findViewById<Button>(R.id.viewPositiveButton).performClick()
        idleUntil("the editor did not close") { again.isFinishing }
        // Only the account's own profile remains at the backend.
        assertEquals(listOf("Ann Smith"), serverProfiles().map { it["profileName"].asString })
    }

    /** A paste, or a keyboard's commit of a whole word, keeps each letter, digit and space and drops the rest. */
    @Test
    fun aPastedNameKeepsItsLettersDigitsAndSpaces() {
        signInNewAccount("Ann Smith")
        val manage = Intent(RuntimeEnvironment.getApplication(), ProfileListActivity::class.java)
            .putExtra("bundle.args.profile.list.page.mode", ProfileListMode.MANAGE_PROFILE)
        val list = Robolectric.buildActivity(ProfileListActivity::class.java, manage).setup().get().findViewById<RecyclerView>(R.id.viewRecycler)
        // Position 0 is the account's own profile, the only one here.
        idleUntil("the profiles are not shown") { list.childCount >= 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val name = Robolectric.buildActivity(ProfileCreateOrEditActivity::class.java, awaitStartedActivity()).setup().get()
            .findViewById<EditText>(R.id.viewProfileNameEditText)
        name.setText("Omar 2")
        // "Omar 2" keeps its letters, digit and space; of the appended "!x" the filter drops "!"
        // and keeps "x".
        name.text.append("!x")
        assertEquals("Omar 2x", name.text.toString())
    }
}
