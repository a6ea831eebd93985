/*
 * Hosts the downloads screen. onCreate inflates the view binding, sets it as content and calls
 * setup, which reads the injected active profile. When that profile equals Profile.EMPTY, setup
 * opens the sign-up activity through resolveActivity and closes this one. Otherwise it shows a new
 * DownloadFragment through navigateToFragment. activeProfile is lateinit, so it must be injected
 * before onCreate reaches setup, or reading it throws UninitializedPropertyAccessException.
 */
package com.melremex.vxstream.mobile.mvvm.download

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityDownloadBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivity
import com.melremex.vxstream.mobile.view.DownloadFragment
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity

import javax.inject.Inject

class DownloadActivity : BaseMvvmActivity() {
    private lateinit var binding: ActivityDownloadBinding

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    override fun getNoInternetLayoutId() = -1
    override fun getViewProxyLayoutId() = -1

    override fun getObservableConnectionConstraints() = false

    override fun loadIfNeeded() {
    }

    override fun constraintsNotMatched() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        // The content view has to be set before setup runs, because the fragment transaction needs
        // R.id.container in the view hierarchy.
        setContentView(binding.root)
        setup()
    }

    /**
     * replace removes whatever fragment is already in the container. commit only schedules the
     * transaction, so the fragment appears after the current call returns.
     */
    fun navigateToFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    // Without a signed-in profile the user is sent to sign up instead of the downloads screen.
    fun setup() {
        if (activeProfile.value == Profile.EMPTY) {
            resolveActivity(
                SignUpActivity::class.java
            )
            // Finishing keeps this empty screen out of the back stack behind the sign-up screen.
            finish()
        } else {
            navigateToFragment(DownloadFragment.newInstance())
        }
    }
}
