/*
 * Dialog fragment base with Dagger injection, exposing an injected DispatchingAndroidInjector for
 * fragments.
 */
package com.melremex.pray.base

import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

open class BaseMvvmDialogFragment : DaggerDialogFragment() {
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
}
