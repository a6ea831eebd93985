/*
 * Shows a monthly prayer calendar as two tabs, Hijri and Gregorian, over a ViewPager, and lets the
 * user share the image on a calendar page. attachBaseContext runs first. It builds the preference
 * repository and applies the stored locale. onCreate then inflates the layout, sets the localized
 * title, wires the tabs and connects the edit, back and share buttons. Sharing turns the selected
 * tab and the RTL flag into a fragment tag and type, takes the bitmap from that fragment's image
 * view, writes it as a PNG to the cache and hands a content URI to a share chooser.
 */
package com.melremex.pray.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melremex.pray.R
import com.melremex.pray.databinding.ActivityMontlyCalendarBinding
import com.melremex.pray.databinding.ItemCustomTabPrayBinding
import com.melremex.pray.vm.MontlyCalendarViewModel
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.common.usecase.toLocalized

import dagger.android.support.DaggerAppCompatActivity

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

class MontlyCalendarActivity : DaggerAppCompatActivity() {

    /**
     * Assigned in onCreate, so touching it before then throws.
     */
    lateinit var binding: ActivityMontlyCalendarBinding

    /**
     * Also assigned by hand in attachBaseContext, because that runs before the Dagger injection in
     * onCreate.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, and first used in attachBaseContext, so it is built from the repository created there.
     */
    private val languageManager: LanguageManager by lazy {
        LanguageManagerImp.shared(preferenceRepository)
    }

    /**
     * Read from resources and used to map the selected tab position to a page when sharing.
     */
    val isRtl: Boolean by lazy { resources.getBoolean(R.bool.isRTL) }

    /**
     * Built through the injected factory, so the first access must come after injection in
     * onCreate.
     */
    val viewmodel: MontlyCalendarViewModel by viewModels { viewModelFactory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMontlyCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = resources.getColor(R.color.primary_base)

        binding.tvTitle.setText("pray_times_monthly_calendar".toLocalized())
        initTabLayout()
        binding.ibEdit.setOnClickListener {
            val selectedIndex = binding.tabLayout.selectedTabPosition
            // Passes the selected tab index so the dialog opens on the matching calendar.
            val dialog = CurrentCalendarPagerFragment.newInstance(selectedIndex)
            dialog.show(supportFragmentManager, "EditCalendarDialogFragment")
        }

        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.ivShare.setOnClickListener {
            getPagerPosition(binding.tabLayout.selectedTabPosition)
        }

    }


    /**
     * With RTL, position 0 shares Gregorian "f0" and position 1 shares Hijri "f1". Without RTL, 0
     * shares Hijri "f0" and any other position falls to Gregorian "f1". For example, LTR with
     * position 1 ends in the last branch.
     */
    private fun getPagerPosition(position: Int) {
        if (isRtl && position == 0)
            getGregorianBitmap("f0")
        else if(isRtl && position == 1)
            getHijriBitmap("f1")
        else if (!isRtl && position == 0)
            getHijriBitmap("f0")
        else
            getGregorianBitmap("f1")
    }

    /**
     * Looks up an attached fragment by tag. If none is found, the type differs or the drawable is
     * not a BitmapDrawable, nothing is shared and no error is shown.
     */
    fun getGregorianBitmap(tag: String) {
        val fragment = supportFragmentManager.fragments
            .firstOrNull { it.tag == tag } as? GregorianPagerFragment
        fragment?.let {
            val drawable = it.binding.imageView.drawable as? BitmapDrawable
            val bitmap: Bitmap? = drawable?.bitmap

            bitmap?.let { it1 -> shareBitmap(it1) }
        }
    }

    /**
     * Same lookup as getGregorianBitmap, but it expects a HijriPagerFragment.
     */
    fun getHijriBitmap(tag: String) {
        val fragment = supportFragmentManager.fragments
            .firstOrNull { it.tag == tag } as? HijriPagerFragment
        fragment?.let {
            val drawable = it.binding.imageView.drawable as? BitmapDrawable
            val bitmap: Bitmap? = drawable?.bitmap

            bitmap?.let { it1 -> shareBitmap(it1) }
        }
    }


    override fun attachBaseContext(base: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(base)
        // Must happen before the next line, because that line reads languageManager for the first
        // time, and languageManager needs this repository.
        preferenceRepository = PreferenceRepositoryImp.shared(preferences)
        // Wraps the base context with the stored locale, so resources and localized strings use
        // it.
        super.attachBaseContext(languageManager.setLocale(base))
    }

    private fun initTabLayout() {
        // Inflated without attaching, because the mediator installs each one as a tab's custom
        // view.
        val hijriTabBinding = ItemCustomTabPrayBinding.inflate(LayoutInflater.from(this), binding.tabLayout, false)
        val gregorianTabBinding = ItemCustomTabPrayBinding.inflate(LayoutInflater.from(this), binding.tabLayout, false)

        val statePagerAdapter = CalendarViewPagerAdapter(this)
        binding.viewPager.adapter = statePagerAdapter
        // Handles only positions 0 and 1; the adapter must not report more than two pages or the
        // else branch throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {

                0 -> {
                    hijriTabBinding.tabItem.text = "pray.times.monthly_calendar.hijri".toLocalized()
                    tab.customView = hijriTabBinding.root
                }

                1 -> {
                    gregorianTabBinding.tabItem.text = "pray.times.monthly_calendar.gregorian".toLocalized()
                    tab.customView = gregorianTabBinding.root
                }

                else -> {
                    throw IllegalStateException("Unexpected position $position")

                }
            }
        }.attach()

        // This method check if the view has been laid out completely, else adds view layout change listener.
        binding.tabLayout.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // The TabLayout's first child is the LinearLayout strip that holds the tab views.
                val tabsContainer = children.first() as LinearLayout
                val tabsCount = tabsContainer.childCount
                tabsContainer.children.forEachIndexed { index, view ->
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    // Every tab except the last wraps its content with no weight, and the last tab
                    // gets width 0 and weight 1 so it fills the leftover space. With two tabs, tab
                    // 0 wraps and tab 1 stretches.
                    if (index != tabsCount - 1) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.weight = 0f
                    } else {
                        layoutParams.width = 0
                        layoutParams.weight = 1f
                    }
                    // Setting the params again requests a new layout with the changed values.
                    view.layoutParams = layoutParams
                }
            }
            else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed first so this adjustment runs only on the first layout change.
                        view.removeOnLayoutChangeListener(this)
                        val tabsContainer = (view as TabLayout).children.first() as LinearLayout
                        val tabsCount = tabsContainer.childCount
                        tabsContainer.children.forEachIndexed { index, view ->
                            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                            if (index != tabsCount - 1) {
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                layoutParams.weight = 0f
                            } else {
                                layoutParams.width = 0
                                layoutParams.weight = 1f
                            }
                            view.layoutParams = layoutParams
                        }
                    }
                })

            }
        }
    }

    private fun shareBitmap(bitmap: Bitmap) {

        // Each share writes to the same file name, so it overwrites the image from the previous
        // share.
        val cachePath = File(cacheDir, "images")
        cachePath.mkdirs() // Create the directory if it doesn't exist

        val file = File(cachePath, "shared_image.png")
        val stream = FileOutputStream(file)
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()

        // The authority must match a FileProvider declared for this package whose paths include
        // the cache images directory, or this call throws.
        val uri: Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/png"
            // Lets the app chosen from the chooser read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

}
