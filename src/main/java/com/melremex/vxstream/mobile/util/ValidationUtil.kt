/*
 * Routes a fragment's or activity's request through a sign-in check. Each helper asks
 * Validation.checkIfSignInRequired about an Episode or Series; when that returns true it passes
 * SignUpActivity to resolveActivity instead of doing the requested work. Otherwise the caller's
 * target class goes to resolveActivity, or the caller's block runs synchronously on the calling
 * thread. The helpers share no state and differ only in host type (AbstractFragment or
 * AbstractActivity), content type, and whether the outcome is a class or a lambda. The
 * SignUpEpisode variants skip the check for one video type.
 */
package com.melremex.vxstream.mobile.util

import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.core.AbstractFragment

/**
 * It is abstract and has a private constructor, so it can be neither instantiated nor subclassed
 * from outside; only the companion functions are usable.
 */
abstract class ValidationUtil private constructor() {

    companion object {

        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> resolveActivityOrSignIn(fragment: AbstractFragment<T, V, VB>, clazz: Class<*>, validation: Validation, episode: Episode) {
            if (validation.checkIfSignInRequired(episode)) {
                resolveActivity(fragment, SignUpActivity::class.java)
            } else {
                resolveActivity(fragment, clazz)
            }
        }

        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> resolveActivityOrSignIn(fragment: AbstractFragment<T, V, VB>, clazz: Class<*>, validation: Validation, series: Series) {
            if (validation.checkIfSignInRequired(series)) {
                resolveActivity(fragment, SignUpActivity::class.java)
            } else {
                resolveActivity(fragment, clazz)
            }
        }

        /**
         * The block runs only when no sign-in is required; when one is, the block is dropped
         * rather than kept to run after sign-up.
         */
        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> executeBlockOrSignIn(fragment: AbstractFragment<T, V, VB>, block: () -> Unit, validation: Validation, episode: Episode) {
            if (validation.checkIfSignInRequired(episode)) {
                resolveActivity(fragment, SignUpActivity::class.java)
            } else {
                block.invoke()
            }
        }

        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> executeBlockOrSignIn(fragment: AbstractFragment<T, V, VB>, block: () -> Unit, validation: Validation, series: Series) {
            if (validation.checkIfSignInRequired(series)) {
                resolveActivity(fragment, SignUpActivity::class.java)
            } else {
                block.invoke()
            }
        }

        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> executeBlockOrSignIn(activity: AbstractActivity<T, V, VB>, block: () -> Unit, validation: Validation, episode: Episode) {
            if (validation.checkIfSignInRequired(episode)) {
                resolveActivity(activity, SignUpActivity::class.java)
            } else {
                block.invoke()
            }
        }

        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> executeBlockOrSignIn(activity: AbstractActivity<T, V, VB>, block: () -> Unit, validation: Validation, series: Series) {
            if (validation.checkIfSignInRequired(series)) {
                resolveActivity(activity, SignUpActivity::class.java)
            } else {
                block.invoke()
            }
        }

        /**
         * This is the activity counterpart of the episode overload for fragments; no activity
         * overload takes a Series.
         */
        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> resolveActivityOrSignIn(activity: AbstractActivity<T, V, VB>, clazz: Class<*>, validation: Validation, episode: Episode) {
            if (validation.checkIfSignInRequired(episode)) {
                resolveActivity(activity, SignUpActivity::class.java)
            } else {
                resolveActivity(activity, clazz)
            }
        }


        /**
         * A videoType equal to "FRAGMENT" runs the block without consulting Validation at all. The
         * match is exact and case-sensitive, and a null videoType fails it. Any other value falls
         * through to the same sign-in check as executeBlockOrSignIn.
         */
        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> executeBlockOrSignUpEpisode(fragment: AbstractFragment<T, V, VB>, block: () -> Unit, validation: Validation, episode: Episode) {
            if ("FRAGMENT" == episode.videoType) {
                block.invoke()
            } else if (validation.checkIfSignInRequired(episode)) {
                resolveActivity(fragment, SignUpActivity::class.java)
            } else {
                block.invoke()
            }
        }

        @JvmStatic
        fun <T : Model<*>, V : ViewModel<T>, VB : ViewBinding> executeBlockOrSignUpEpisode(activity: AbstractActivity<T, V, VB>, block: () -> Unit, validation: Validation, episode: Episode) {
            if ("FRAGMENT" == episode.videoType) {
                block.invoke()
            } else if (validation.checkIfSignInRequired(episode)) {
                resolveActivity(activity, SignUpActivity::class.java)
            } else {
                block.invoke()
            }
        }
    }

}
