/*
 * Answers the Validation checks by running User validators against whatever user the injected
 * Variable holds at call time, so answers follow later changes to that Variable. The validators
 * sit in one static ArrayMap, filled once in the companion's init and shared by every instance.
 * Each method looks one up by key, falls back to EmptyValidator if the key is absent, and returns
 * its verdict or its negation. Episodes whose videoType is FRAGMENT skip the episode and
 * subscription checks.
 */
package com.melremex.vxstream.common.validation

import android.util.ArrayMap
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validator.Validator
import com.melremex.vxstream.common.validator.bussiness.ActivationValidator
import com.melremex.vxstream.common.validator.bussiness.EmptyValidator
import com.melremex.vxstream.common.validator.bussiness.EpisodeValidator
import com.melremex.vxstream.common.validator.bussiness.PlayValidator
import com.melremex.vxstream.common.validator.bussiness.SignInValidator
import com.melremex.vxstream.common.validator.bussiness.SubscriptionValidator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValidationImp @Inject constructor(private val activeUser: Variable<User>) : Validation {

    override fun checkIfActivationRequired(): Boolean {
        val validator = validators[SIGN_UP_ACTIVATION_VALIDATOR] ?: defaultValidator
        return !validator.isValid(activeUser.value)
    }

    /**
     * With the literal first, a null videoType compares unequal instead of throwing; non-FRAGMENT
     * episodes are judged by episodeValidator on the episode alone, not the user.
     */
    override fun checkIfPlayingContentAllowed(entity: Episode): Boolean {
        return if ("FRAGMENT" == entity.videoType) {
            true
        } else {
            episodeValidator.isValid(entity)
        }
    }

    override fun checkIfSignInRequired(): Boolean {
        val validator = validators[SIGN_IN_VALIDATOR] ?: defaultValidator
        return validator.isValid(activeUser.value)
    }

    /**
     * Answers from the active user alone, negated: true when the sign-in validator rejects that
     * user.
     */
    override fun checkIfSignInRequired(entity: Episode): Boolean {
        val validator = validators[SIGN_IN_VALIDATOR] ?: defaultValidator
        return !validator.isValid(activeUser.value)
    }

    override fun checkIfSignInRequired(series: Series): Boolean {
        val validator = validators[SIGN_IN_VALIDATOR] ?: defaultValidator
        return !validator.isValid(activeUser.value)
    }

    override fun checkIfSubscriptionRequired(entity: Episode): Boolean {
        val validator = validators[SUBSCRIPTION_VALIDATOR] ?: defaultValidator
        // FRAGMENT episodes never require a subscription; otherwise a user the subscription
        // validator accepts gives false.
        return if ("FRAGMENT" == entity.videoType) {
            false
        } else {
            !validator.isValid(activeUser.value)
        }
    }

    /**
     * Uses the same validator without negation, so for a non-FRAGMENT episode this is the opposite
     * of checkIfSubscriptionRequired.
     */
    override fun checkHasActiveSubscription(): Boolean {
        val validator = validators[SUBSCRIPTION_VALIDATOR] ?: defaultValidator
        return validator.isValid(activeUser.value)
    }

    companion object {
        private const val SIGN_IN_VALIDATOR = "sign.in.validator"
        private const val SUBSCRIPTION_VALIDATOR = "subscription.validator"
        private const val SIGN_UP_ACTIVATION_VALIDATOR = "sign.up.activation.validator"
        private const val PLAY_VALIDATOR = "play.validator"

        /**
         * JvmField exposes these as plain static fields on ValidationImp for Java callers, without
         * getters.
         */
        @JvmField
        val defaultValidator = EmptyValidator()
        @JvmField
        val episodeValidator = EpisodeValidator()
        @JvmField
        val validators: ArrayMap<String, Validator<User>> = ArrayMap()

        /**
         * Runs during static initialization, before any ValidationImp method can read the map.
         */
        init {
            validators.put(SIGN_IN_VALIDATOR, SignInValidator())
            validators.put(SUBSCRIPTION_VALIDATOR, SubscriptionValidator())
            validators.put(SIGN_UP_ACTIVATION_VALIDATOR, ActivationValidator())
            // These lookups must follow the three puts; run earlier, they would hand
            // EmptyValidator instances to PlayValidator.
            val signIn = validators[SIGN_IN_VALIDATOR] ?: defaultValidator
            val subscription = validators[SUBSCRIPTION_VALIDATOR] ?: defaultValidator
            val signUpActivation = validators[SIGN_UP_ACTIVATION_VALIDATOR] ?: defaultValidator
            validators.put(PLAY_VALIDATOR, PlayValidator(signIn, subscription, signUpActivation))
        }
    }

}
