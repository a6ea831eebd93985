/*
 * Hosts the dua screens in a single container and picks the first screen from the launching
 * intent. onCreate inflates the layout, colours the status bar and calls init. init opens a
 * specific chapter when both the CHAPTER_ID and DUA_ID extras are given, and opens DuasFragment
 * otherwise. The overridden base hooks switch between the container and an error layout that holds
 * the no-internet and proxy views.
 */
package com.melremex.vxstream.mobile.mvvm.duas.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityDuasBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity

class DuasActivity : BaseMvvmActivity() {

    private lateinit var binding: ActivityDuasBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)
        init()
    }

    fun navigateToFragment(fragment: Fragment) {
        // No back-stack entry is added here, so each call replaces whatever fragment the container
        // held.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    fun init() {
        val chapterId = intent.getStringExtra("CHAPTER_ID")
        val duaId = intent.getStringExtra("DUA_ID")
        // Both extras must be present; if only one is set, the activity falls back to
        // DuasFragment.
        if(chapterId != null && duaId != null){
            navigateToFragment(DuasByChapterFragment.newInstance(chapterId, duaId, DuasByChapterFragment.DuaPageOpenType.ALL_DUAS))
        } else {
            navigateToFragment(
                DuasFragment()
            )
        }
    }

    override fun constraintsNotMatched() {
        // Hides the content and shows the error layout; loadIfNeeded reverses both changes.
        binding.container.visibility = View.GONE
        this.binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE
    }

    override fun getNoInternetLayoutId(): Int {
        return this.binding.errorLayout.viewNoInternetLayout.id
    }

    override fun getViewProxyLayoutId(): Int {
        return this.binding.errorLayout.viewProxyLayout.id
    }

    override fun loadIfNeeded() {
        this.binding.container.visibility = View.VISIBLE
        this.binding.errorLayout.llerrorMainLayout.visibility = View.GONE
    }

    /**
     * Always reports true, without checking any condition.
     */
    override fun getObservableConnectionConstraints(): Boolean = true
}
