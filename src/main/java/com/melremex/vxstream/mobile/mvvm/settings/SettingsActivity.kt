/*
 * Hosts the settings screen. It inflates its view binding, then places a SettingFragment in the
 * container, passing the optional message link taken from the intent. The overridden base-class
 * hooks switch visibility between the fragment container and the shared error layout.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivitySettingsBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity
import com.melremex.vxstream.mobile.view.setting.SettingFragment

class SettingsActivity : BaseMvvmActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun getObservableConnectionConstraints(): Boolean {
        return true
    }

    /**
     * Reads from the binding, so this is valid only after onCreate has assigned it.
     */
    override fun getNoInternetLayoutId(): Int {
        return binding.errorLayout.viewNoInternetLayout.id
    }

    override fun getViewProxyLayoutId(): Int {
        return binding.errorLayout.viewProxyLayout.id
    }

    override fun loadIfNeeded() {
        binding.container.visibility = View.VISIBLE
        binding.errorLayout.llerrorMainLayout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is missing, null is passed on to the fragment.
        setup(intent.getStringExtra("bundle.args.message.link"))
    }

    override fun constraintsNotMatched() {
        binding.container.visibility = View.GONE
        binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE
    }

    fun navigateToFragment(fragment: Fragment) {
        // Uses replace with no back-stack entry, so Back does not return to the previous fragment.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    fun setup(messageCode: String?) {
        navigateToFragment(SettingFragment.newInstance(messageCode))
    }
}
