/*
 * Hosts the search screen. onCreate inflates the view binding, stores the incoming query in
 * querySearch, then calls setup, which places a SearchFragment in the container. The overridden
 * base-class hooks switch between the two views: constraintsNotMatched hides the container and
 * shows the error layout, and loadIfNeeded does the reverse.
 */
package com.melremex.vxstream.mobile.mvvm.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivitySearchBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity
import com.melremex.vxstream.mobile.view.SearchFragment
import org.fs.architecture.mvi.util.EMPTY

class SearchActivity : BaseMvvmActivity() {

    /**
     * Assigned in onCreate, so the visibility hooks throw if they run before it.
     */
    private lateinit var binding: ActivitySearchBinding
    var querySearch: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra or a null intent gives the empty string, so querySearch is non-null
        // after onCreate despite its nullable type.
        querySearch = intent?.getStringExtra("bundle.args.search.query") ?: String.EMPTY
        setup()
    }

    override fun constraintsNotMatched() {
        binding.container.visibility = View.GONE
        binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE
    }

    fun navigateToFragment(fragment: Fragment) {
        // replace drops any fragment already in the container, so two calls leave only the second
        // fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * Runs on every onCreate; after recreation the container's restored fragment is kept instead of
     * being replaced by a new SearchFragment.
     */
    fun setup() {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            navigateToFragment(SearchFragment.newInstance())
        }
    }

    override fun getNoInternetLayoutId(): Int {
        return R.id.viewNoInternetLayout
    }

    override fun getViewProxyLayoutId(): Int {
        return R.id.viewProxyLayout
    }

    override fun loadIfNeeded() {
        binding.container.visibility = View.VISIBLE
        binding.errorLayout.llerrorMainLayout.visibility = View.GONE
    }

    override fun getObservableConnectionConstraints(): Boolean {
        return true
    }
}
