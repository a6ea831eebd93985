/*
 * Declares boolean checks for activation, sign-in, subscription and playback, some taking an
 * Episode or Series; checkIfSignInRequired comes in three overloads.
 */
package com.melremex.vxstream.common.validation

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series

interface Validation {

    fun checkIfActivationRequired(): Boolean

    fun checkIfPlayingContentAllowed(entity: Episode): Boolean

    fun checkIfSignInRequired(): Boolean

    fun checkIfSignInRequired(entity: Episode): Boolean

    fun checkIfSignInRequired(series: Series): Boolean

    fun checkIfSubscriptionRequired(entity: Episode): Boolean

    fun checkHasActiveSubscription(): Boolean
}
