/*
 * Hosts the hadith screens in one container. A numeric hadith id in the launching intent opens
 * that hadith's detail screen directly; otherwise the list opens. The base-class hooks switch
 * between the container and an included error layout.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.view

import android.os.Bundle
import android.view.View
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityHadithsBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity

class HadithsActivity : BaseMvvmActivity() {
    private lateinit var binding: ActivityHadithsBinding

    /**
     * Null when the extra is missing or not an integer: "12" gives 12, "abc" gives null and
     * selects the list.
     */
    val hadithId by lazy {
        intent.getStringExtra("bundle.args.hadith.id")?.toIntOrNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHadithsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)

        // Neither transaction goes on the back stack, so Back from the first screen leaves the
        // activity.
        if (hadithId != null) {
            supportFragmentManager.beginTransaction().replace(R.id.container,
                hadithId?.let { HadithDetailFragment.newInstance(it) }!!
            ).commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HadithFragment()).commit()
        }
    }

    /**
     * loadIfNeeded reverses this visibility swap.
     */
    override fun constraintsNotMatched() {
        binding.container.visibility = View.GONE
        binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE
    }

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

    override fun getObservableConnectionConstraints(): Boolean {
        return true
    }
}
