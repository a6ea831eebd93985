/*
 * Hosts NamesFragment in a container view and switches between that container and an error layout
 * when the base activity calls back. The overrides return a true flag and two view IDs for the
 * base class to read. constraintsNotMatched shows the error layout and loadIfNeeded shows the
 * container.
 */
package com.melremex.vxstream.mobile.mvvm.names.view

import android.os.Bundle
import androidx.core.view.isVisible
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityNamesBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity

class NamesActivity : BaseMvvmActivity() {

    private lateinit var binding: ActivityNamesBinding
    override fun getObservableConnectionConstraints(): Boolean {
        return true
    }

    override fun getViewProxyLayoutId(): Int {
        return R.id.viewProxyLayout
    }

    override fun getNoInternetLayoutId(): Int {
        return R.id.viewNoInternetLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The visibility callbacks read binding, so they throw
        // UninitializedPropertyAccessException if they run before this assignment.
        binding = ActivityNamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)

        // Uses replace rather than add, so any fragment already in the container is swapped out.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, NamesFragment())
            .commit()
    }

    /**
     * Sets both views, so only the error layout is visible, whatever the previous state was.
     */
    override fun constraintsNotMatched() {
        binding.container.isVisible = false
        binding.errorLayout.llerrorMainLayout.isVisible = true
    }

    /**
     * Mirror of constraintsNotMatched: shows the fragment container and hides the error layout.
     */
    override fun loadIfNeeded() {
        binding.container.isVisible = true
        binding.errorLayout.llerrorMainLayout.isVisible = false
    }
}
