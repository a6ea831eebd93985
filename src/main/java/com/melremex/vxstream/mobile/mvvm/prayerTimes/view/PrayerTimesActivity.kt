package com.melremex.vxstream.mobile.mvvm.prayerTimes.view

import android.os.Bundle
import android.view.View
import com.melremex.pray.view.PrayFragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityFragmentHolderBinding
import dagger.android.support.DaggerAppCompatActivity

/**
 * The prayer times screen (pray tab widget, reminder notification, deep link "prayer-times"): it
 * hosts the pray module's PrayFragment, which loads the day's and the coming days' times.
 */
class PrayerTimesActivity : DaggerAppCompatActivity() {

    lateinit var binding: ActivityFragmentHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)
        binding.errorLayout.root.visibility = View.GONE

        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PrayFragment.newInstance())
                .commit()
        }
    }
}
