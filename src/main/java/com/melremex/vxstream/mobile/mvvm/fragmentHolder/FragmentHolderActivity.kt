/*
 * Hosts a single screen chosen by the launching intent. onCreate inflates the layout, colours the
 * status bar and reads an optional message link and a FragmentHolderType extra. It then puts the
 * matching fragment into the container. The navigator is attached in onCreate and detached in
 * onDestroy, so its lifetime follows the activity. The base-class hooks for loading, connection
 * constraints and the extra layouts are all switched off.
 */
package com.melremex.vxstream.mobile.mvvm.fragmentHolder

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityFragmentHolderBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.SuperAppMyFavouritesFragment
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity
import com.melremex.vxstream.mobile.mvvm.familySharing.FamilySharingFragment
import com.melremex.vxstream.mobile.mvvm.messages.view.InAppMessagesFragment
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.praySettings.PraySettingsFragment
import com.melremex.vxstream.mobile.mvvm.praySettings.view.TranslationLanguagesFragment
import com.melremex.vxstream.mobile.mvvm.settings.GeneralSettingsFragment
import com.melremex.vxstream.mobile.mvvm.settings.LanguageFragment
import com.melremex.vxstream.mobile.mvvm.settings.SuperAppSettingsFragment
import com.melremex.vxstream.mobile.view.setting.SettingFragment
import javax.inject.Inject

class FragmentHolderActivity : BaseMvvmActivity() {

    private lateinit var binding: ActivityFragmentHolderBinding
    lateinit var navigator: SuperAppDashboardNavigator

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)
        // This may be null, and only the PLAY_SETTINGS and INAPP_MESSAGES fragments receive it.
        val messageLink = intent.getStringExtra("bundle.args.message.link")

        // Assigned before the type extra is read, because onDestroy detaches this lateinit field
        // and would throw if it were never set.
        navigator = SuperAppDashboardNavigator(preferenceRepository = preferenceRepository)
        navigator.attach(this)

        // The cast throws if the extra is missing or is not a FragmentHolderType, so every caller
        // must supply one under this key.
        val type = intent.getSerializableExtra("bundle.args.fragment.type") as FragmentHolderType

        // The when is exhaustive over the enum, so adding a constant stops compilation until a
        // branch is added here.
        val fragment = when (type) {
            FragmentHolderType.PLAY_SETTINGS -> SettingFragment.newInstance(messageLink)
            FragmentHolderType.SUPER_APP_SETTINGS -> SuperAppSettingsFragment.newInstance()
            FragmentHolderType.LANGUAGE -> LanguageFragment.newInstance()
            FragmentHolderType.FAMILY_SHARING -> FamilySharingFragment.newInstance()
            FragmentHolderType.PRAY_SETTINGS -> PraySettingsFragment()
            FragmentHolderType.TRANSLATION_LANGUAGES -> TranslationLanguagesFragment.newInstance()
            FragmentHolderType.INAPP_MESSAGES -> InAppMessagesFragment.newInstance(messageLink)
            FragmentHolderType.MY_FAVOURITES -> SuperAppMyFavouritesFragment().newInstance()
            FragmentHolderType.GENERAL_SETTINGS -> GeneralSettingsFragment.newInstance()
        }

        navigateToFragment(fragment)
    }

    fun navigateToFragment(fragment: Fragment) {
        // replace removes whatever fragment is in the container, so a second call swaps screens
        // instead of stacking them. No back-stack entry is added.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    override fun onDestroy() {
        navigator.detach(this)
        super.onDestroy()
    }

    override fun loadIfNeeded() {
        // no-op
    }

    override fun getObservableConnectionConstraints(): Boolean {
        return false
    }

    override fun getNoInternetLayoutId(): Int {
        return -1
    }

    override fun getViewProxyLayoutId(): Int {
        return -1
    }

    override fun constraintsNotMatched() {
        // no-op
    }
}
