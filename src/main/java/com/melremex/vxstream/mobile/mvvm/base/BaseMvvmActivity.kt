/*
 * Base activity that applies the stored language before the context is attached, builds the device
 * and animation helpers, sets the screen orientation by device type and reacts to connectivity
 * constraints. attachBaseContext must run before onCreate, because it creates the preference
 * repository that the language manager and the device helper read. When
 * getObservableConnectionConstraints is true, the activity is registered with the shared
 * constraint manager from onStart to onStop. Both onResume and a lost-constraints callback go
 * through checkIfInitialLoadNeeded. That method either calls loadIfNeeded or shows one of two
 * error layouts.
 */
package com.melremex.vxstream.mobile.mvvm.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import com.google.android.gms.common.util.DeviceProperties
import com.melremex.pray.util.observable.ConstraintManager
import com.melremex.pray.util.observable.ConstraintManagerCallback
import com.melremex.pray.util.observable.ConstraintManagerImp
import com.melremex.pray.widget.ErrorLayout
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.common.anim.Animation
import com.melremex.vxstream.mobile.common.anim.AnimationImp
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.device.DeviceImp
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseMvvmActivity : DaggerAppCompatActivity(), ConstraintManagerCallback {
    @Inject lateinit var utilRepository: UtilRepository

    private lateinit var preferenceRepository: PreferenceRepository
    /**
     * Lazy, so it is built only after attachBaseContext has assigned preferenceRepository; reading
     * it earlier would throw for an uninitialized lateinit property.
     */
    private val languageManager: LanguageManager by lazy { LanguageManagerImp.shared(preferenceRepository) }
    /**
     * Looked up on first use, so the subclass layout must already be set and must contain this id
     * before checkIfInitialLoadNeeded or clearErrorLayout runs.
     */
    private val viewNoInternetLayout by lazy { findViewById<ErrorLayout>(getNoInternetLayoutId()) }
    private val viewProxyLayout by lazy { findViewById<ErrorLayout>(getViewProxyLayoutId()) }
    private val constraintManager: ConstraintManager by lazy {
        ConstraintManagerImp.shared(applicationContext, utilRepository)
    }

    protected lateinit var device: Device
    protected lateinit var animation: Animation

    open fun getObservableConnectionConstraints(): Boolean = true

    abstract fun getNoInternetLayoutId(): Int
    abstract fun getViewProxyLayoutId(): Int

    override fun attachBaseContext(base: Context) {
        preferenceRepository =
            PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(base))
        // The locale is applied to the base context before it is attached, so resources resolve in
        // the stored language.
        super.attachBaseContext(languageManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        device = DeviceImp.shared(applicationContext, preferenceRepository)
        animation = AnimationImp.shared(device)
        // Tablets follow the sensor while phones are locked to portrait, and this is set before
        // super.onCreate.
        requestedOrientation =
            if (DeviceProperties.isTablet(resources)) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (this.getObservableConnectionConstraints()) {
            constraintManager.addConstraintManagerCallback(this)
        }
    }

    override fun onStop() {
        if (this.getObservableConnectionConstraints()) {
            constraintManager.removeConstraintManagerCallback(this)
        }
        super.onStop()
    }

    override fun onResume() {
        if (this.getObservableConnectionConstraints()) {
            checkIfInitialLoadNeeded()
        }
        super.onResume()
    }

    override fun onChanged(hasConstraintsAvailable: Boolean) {
        // Only a loss of constraints triggers a recheck; a return to available does nothing here
        // and is handled on the next onResume.
        if (hasConstraintsAvailable.not()) {
            checkIfInitialLoadNeeded()
        }
    }

    open fun checkIfInitialLoadNeeded() {
        // Both error layouts are hidden first, so at most one is visible after the checks; the
        // proxy check wins over network availability.
        clearErrorLayout()
        if (utilRepository.isNetworkProxyAllowed()) {
            if (utilRepository.isNetworkAvailable()) {
                loadIfNeeded()
                clearErrorLayout()
            } else {
                viewNoInternetLayout.visibility = View.VISIBLE
                constraintsNotMatched()
            }
        } else {
            viewProxyLayout.visibility = View.VISIBLE
        }
    }

    open fun clearErrorLayout() {
        viewNoInternetLayout.visibility = View.GONE
        viewProxyLayout.visibility = View.GONE
    }

    abstract fun constraintsNotMatched()

    abstract fun loadIfNeeded()
}
