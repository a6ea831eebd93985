/*
 * Checks the verification screen on its own. The test creates an unverified account in the stub
 * backend and opens the screen with an intent carrying the address, its type and where it was
 * reached from. It then drives the screen with codes the backend issued. enterCode, also used by
 * the sign-up tests, types a code one character per field. A verified session is judged by the
 * screen finishing with RESULT_OK and by the stored token matching the one the backend issued.
 */
package com.melremex.vxstream.mobile.view.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.sign.newEmail
import com.melremex.vxstream.mobile.view.sign.shows
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import com.melremex.vxstream.mobile.view.sign.unverifiedAccount
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout
import com.melremex.vxstream.mobile.view.sign.CrashSafeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A wrong code is refused with the backend's message; "send again" issues a new code that verifies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class VerificationTest {

    private val email = newEmail()

    @Before
    fun setUp() {
        StubBackend.server
        signedOutPreferences()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aWrongCodeIsRefusedAndTheCodeSentAgainVerifies() {
        unverifiedAccount(email)
        val verify = Robolectric.buildActivity(VerificationActivity::class.java, Intent().putExtras(Bundle().apply {
            putString(VerificationActivity.ARGUMENT_VERIFICATION_VALUE, email)
            putSerializable(VerificationActivity.ARGUMENT_VERIFICATION_TYPE, EmailOrPhoneLayout.RegisterType.EMAIL)
            putSerializable(VerificationActivity.ARGUMENT_VERIFICATION_WHERE_COME_FROM, VerificationWhereComeFrom.SING_UP)
        })).setup().get()
        // Read after setup; the retry below waits for lastOtp to change from this value, and the
        // non-null assertion fails if no code was issued.
        val first = StubBackend.server.lastOtp(email)!!
        assertEquals("Verify", verify.binding.btnVerify.text.toString())

        // Each digit is moved one up, with 9 wrapping to 0, so every position differs from the
        // real code: 123459 becomes 234560.
        enterCode(verify, first.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        verify.binding.btnVerify.performClick()
        idleUntil("the backend's error is shown") { verify.shows("The verification code is not valid") }
        assertReachable(verify.window.decorView)

        verify.binding.tvSendAgain.performClick()
        // Waiting for a different code, not just any code, shows that send again made the backend
        // issue a new one.
        idleUntil("a new code is sent") { StubBackend.server.lastOtp(email) != first }
        enterCode(verify, StubBackend.server.lastOtp(email)!!)
        verify.binding.btnVerify.performClick()

        idleUntil("the verification screen closes") { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        // The stored token must be the backend's current one for this address, issued by the
        // second, correct code.
        assertEquals(StubBackend.server.currentToken(email), verify.preferenceRepository.jwt)
        assertNotEquals("", verify.preferenceRepository.jwt)
    }
}

/** Types a code into the six fields of the verification layout, as a user would. */
fun enterCode(verify: VerificationActivity, code: String) {
    // code must have at least six characters, or code[i] throws; characters past the sixth are
    // ignored.
    listOf(R.id.edtVerification1, R.id.edtVerification2, R.id.edtVerification3,
        R.id.edtVerification4, R.id.edtVerification5, R.id.edtVerification6)
        .forEachIndexed { i, id -> verify.findViewById<EditText>(id).setText(code[i].toString()) }
}
