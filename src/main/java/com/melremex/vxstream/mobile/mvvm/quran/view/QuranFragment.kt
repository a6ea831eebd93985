/*
 * Shows a Quran screen with a toolbar, a ViewPager2 paired with a TabLayout, and a button that
 * swaps in a page view. onCreateView inflates the binding, wires the back and page-view clicks,
 * then calls initTabsAndViewpager to attach the adapter and give tabs 0, 1 and 2 their custom
 * views. Only after that does it pick the starting page from the opening type. newInstance stores
 * the arguments under the same keys the lazy properties read. Once the tabs exist, every tab but
 * the last wraps its content and the last fills the remaining width.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayoutMediator
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentQuranBinding
import com.melremex.vxstream.mobile.databinding.ItemCustomTabBinding
import com.melremex.vxstream.mobile.databinding.ItemCustomTabBookmarkBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.quran.adapter.QuranViewPagerAdapter
import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPagesContainerFragment

class QuranFragment : BaseMvvmFragment() {
    /**
     * The keys must match those in newInstance. A null passed there reads back as 0 from getInt,
     * not null. Only a missing arguments bundle yields null here.
     */
    private val surahId by lazy { arguments?.getInt("bundle.args.surah.id") }
    private val juzNo by lazy { arguments?.getInt("bundle.args.id") }
    private val verseNo by lazy { arguments?.getInt("bundle.args.verse.no") }
    /**
     * The safe cast gives null for a missing or differently typed value, which falls to the else
     * branch in onCreateView and keeps the pager's default page.
     */
    private val openingType by lazy { arguments?.getSerializable("bundle.args.opening.type") as? VersesContainerOpeningType }

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentQuranBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentQuranBinding.inflate(inflater, container, false)
        binding.apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            ivPageView.setOnClickListener {
                // Passes null to the page view's factory and puts the result on the activity's
                // back stack through replaceFragment.
                replaceFragment(QuranPagesContainerFragment.newInstance(null))
            }
            tvQuranTitle.text = "pray_quran_title".toLocalized()

            // This has to run before currentItem is set, because the adapter is only attached
            // inside it.
            initTabsAndViewpager()
            when (openingType) {
                // The page numbers follow the mediator's mapping, where position 1 is the juz tab
                // and position 0 the surah tab.
                VersesContainerOpeningType.JUZ -> viewPager.currentItem = 1
                VersesContainerOpeningType.SURAH -> viewPager.currentItem = 0
                else -> {}
            }
        }
        return binding.root
    }

    private fun initTabsAndViewpager() {
        val binding = binding
        binding.viewPager.adapter = QuranViewPagerAdapter(childFragmentManager, lifecycle)

        // Each binding is inflated once without attaching, because the mediator installs its root
        // as a tab's custom view.
        val customJuzBinding = ItemCustomTabBinding.inflate(
            LayoutInflater.from(context), binding.tabLayout, false
        )
        val customSurahBinding = ItemCustomTabBinding.inflate(
            LayoutInflater.from(context), binding.tabLayout, false
        )
        val customBookmarkBinding = ItemCustomTabBookmarkBinding.inflate(
            LayoutInflater.from(context), binding.tabLayout, false
        )

        // The callback sets the text for the surah and juz tabs. The bookmark tab at position 2
        // keeps its layout as inflated, and any other position keeps the default tab view.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    customSurahBinding.tabItem.text = "pray_quran_surah".toLocalized()
                    tab.customView = customSurahBinding.root
                }

                1 -> {
                    customJuzBinding.tabItem.text = "pray_quran_juz".toLocalized()
                    tab.customView = customJuzBinding.root
                }

                2 -> {
                    tab.customView = customBookmarkBinding.root
                }
            }
        }.attach()

        with(binding.tabLayout) {
            // Adjusts the tabs at once if a layout has finished with none pending, otherwise waits
            // for the next layout. children.first() expects the TabLayout's first child to be the
            // LinearLayout strip holding the tab views.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Here is the direct child of the TabLayout
                val mTabStrip = children.first() as LinearLayout
                val childCount = mTabStrip.childCount
                for (i in 0 until childCount) {
                    val tabView = mTabStrip.getChildAt(i)
                    //To set weight to Linearlayout params
                    val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                    // With three tabs, indices 0 and 1 get WRAP_CONTENT with weight 0, while index
                    // 2 gets width 0 and weight 1, so it takes whatever width is left.
                    if (i != childCount - 1) {
                        layoutParams.weight = 0.0f
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        layoutParams.width = 0
                        layoutParams.weight = 1f
                    }
                    tabView.layoutParams = layoutParams
                }
            } else {
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so it runs once. Otherwise the
                        // layoutParams assignments below would request a layout that fires it
                        // again.
                        this@with.removeOnLayoutChangeListener(this)

                        // Here is the direct child of the TabLayout
                        val mTabStrip = children.first() as LinearLayout
                        val childCount = mTabStrip.childCount

                        for (i in 0 until childCount) {
                            val tabView = mTabStrip.getChildAt(i)
                            //To set weight to Linearlayout params
                            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                            if (i != childCount - 1) {
                                layoutParams.weight = 0.0f
                                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            } else {
                                layoutParams.width = 0
                                layoutParams.weight = 1f
                            }
                            tabView.layoutParams = layoutParams
                        }
                    }
                })
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Uses the activity's fragment manager rather than the child manager. If the fragment is
        // detached, activity is null and nothing happens.
        val ft: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
        // Adding to the back stack lets the back action return to this screen.
        ft?.addToBackStack(null)
        ft?.replace(R.id.container, fragment)
        ft?.commit()

    }

    companion object {
        fun newInstance(
            surahId: Int?,
            juzNo: Int?,
            verseNo: Int?,
            openingType: VersesContainerOpeningType?,
        ) = QuranFragment().apply {
            // bundleOf accepts null values, and the enum is stored as a Serializable, which is why
            // openingType is read back with getSerializable.
            arguments = bundleOf(
                "bundle.args.opening.type" to openingType,
                "bundle.args.id" to juzNo,
                "bundle.args.surah.id" to surahId,
                "bundle.args.verse.no" to verseNo,
            )
        }
    }


}
