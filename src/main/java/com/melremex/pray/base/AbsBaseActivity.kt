/*
 * Base activity that applies the stored language to the activity's context before anything else is
 * set up. attachBaseContext builds the preference repository from the default shared preferences,
 * and the language manager is created from that repository on first use.
 */
package com.melremex.pray.base

import android.bluetooth.BluetoothClass
import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity

abstract class AbsBaseActivity<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> :
    AbstractActivity<T, VM, VB>() {

    private lateinit var preferenceRepository: PreferenceRepository
    /**
     * Being lazy, this reads preferenceRepository only on first access, so touching it before
     * attachBaseContext assigns that field throws UninitializedPropertyAccessException.
     */
    private val languageManager: LanguageManager by lazy {
        LanguageManagerImp.shared(preferenceRepository)
    }

    protected lateinit var animation: Animation

    protected lateinit var device: BluetoothClass.Device

    override fun attachBaseContext(base: Context) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base)
        preferenceRepository = PreferenceRepositoryImp.shared(sharedPreferences)
        super.attachBaseContext(languageManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
