/*
 * Base activity that sets up shared dependencies, locale and screen orientation before the
 * framework's own creation runs. attachBaseContext reads the default SharedPreferences into a
 * shared repository and wraps the base context with the locale chosen by the language manager.
 * onCreate then builds the shared device and animation helpers from that repository and picks an
 * orientation. This works only because Android calls attachBaseContext before onCreate, so the
 * repository is already assigned.
 */
package com.melremex.vxstream.mobile.common.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.util.DeviceProperties
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.anim.Animation
import com.melremex.vxstream.mobile.common.anim.AnimationImp
import com.melremex.vxstream.mobile.common.connectivity.ConnectivityLiveData
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.device.DeviceImp
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivity
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity

abstract class AbsBaseActivity<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> :
    AbstractActivity<T, VM, VB>() {

    // Common dependencies shared by activities
    protected lateinit var animation: Animation
    protected lateinit var device: Device

    private lateinit var preferenceRepository: PreferenceRepository
    /**
     * Lazy so it is built only after attachBaseContext has assigned preferenceRepository; reading
     * it earlier would throw for the uninitialized lateinit.
     */
    private val languageManager: LanguageManager by lazy { LanguageManagerImp.shared(preferenceRepository) }
    private val isTabletDevice by lazy { resources.getBoolean(R.bool.isTablet) }

    // region Connectivity

    protected val mConnectivityLiveData by lazy { ConnectivityLiveData(application) }

    // endregion

    override fun attachBaseContext(base: Context) {

        // Take a shared preference of default SharedPreferences
        val preferences = PreferenceManager.getDefaultSharedPreferences(base)
        preferenceRepository = PreferenceRepositoryImp.shared(preferences)

        // Let preference drive what language the application should use
        super.attachBaseContext(languageManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Relies on preferenceRepository from attachBaseContext, and must be set before animation,
        // which reads its layout direction.
        device = DeviceImp.shared(applicationContext, preferenceRepository)

        animation = AnimationImp.shared(device)

        val isTablet = DeviceProperties.isTablet(resources)
        // Player screens are locked to landscape, the in-app browser and tablets follow the
        // sensor, and every other screen on a phone stays portrait; this is set before
        // super.onCreate runs.
        requestedOrientation = if (this is PlayerActivity || this is LivePlayerActivity) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            if (this is InAppBrowserActivity || isTablet) ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)
    }
}
