/*
 * Checks the form-field validators, each obtained from its sharedInstance, and PlayValidator built
 * from SignInValidator and SubscriptionValidator. Results are gathered into lists, so a single
 * assertion reports every case at once.
 */
package com.melremex.vxstream.common.validator

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.UserAction
import com.melremex.vxstream.common.validator.bussiness.PlayValidator
import com.melremex.vxstream.common.validator.bussiness.SignInValidator
import com.melremex.vxstream.common.validator.bussiness.SubscriptionValidator
import com.melremex.vxstream.common.validator.property.EmailValidator
import com.melremex.vxstream.common.validator.property.PasswordAgainValidator
import com.melremex.vxstream.common.validator.property.PasswordValidator
import com.melremex.vxstream.common.validator.property.PhoneValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorTest {

    @Test
    fun formFieldValidators() {
        val email = EmailValidator.sharedInstance()
        val password = PasswordValidator.sharedInstance()
        // Expectations pair by position. A leading space makes an e-mail invalid, and an empty
        // password fails. PasswordAgainValidator passes only on a match, yet two empty strings are
        // still expected to fail, as the empty password does.
        assertEquals(
            listOf(true, false, false, true, false, true, false, false),
            listOf(
                email.isValid("someone@mail.test"),
                email.isValid(" someone@mail.test"),
                email.isValid("someone"),
                PhoneValidator.sharedInstance().isValid("+905551112233"),
                password.isValid(""),
                PasswordAgainValidator("secret1", password).isValid("secret1"),
                PasswordAgainValidator("secret1", password).isValid("secret2"),
                PasswordAgainValidator("", password).isValid("")
            )
        )
    }

    @Test
    fun playNeedsASignedInUserWhoseActionIsPlay() {
        // The same user code with action type PLAY passes and with SUBSCRIBE fails; User.EMPTY
        // fails as well.
        val play = PlayValidator(SignInValidator(), SubscriptionValidator())
        val subscribed = User(userCode = "u1", userAction = UserAction(actionType = "PLAY"))
        val unsubscribed = User(userCode = "u1", userAction = UserAction(actionType = "SUBSCRIBE"))

        assertEquals(
            listOf(true, false, false),
            listOf(play.isValid(subscribed), play.isValid(unsubscribed), play.isValid(User.EMPTY))
        )
    }
}
