/*
 * Base dialog fragment whose Dagger-injected fragment injector is available to subclasses for
 * injecting child fragments.
 */
package com.melremex.vxstream.mobile.mvvm.base

import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

open class BaseMvvmDialogFragment : DaggerDialogFragment() {
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
}
