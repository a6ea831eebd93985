/*
 * Builds the explore sheet from injected session state and a dashboard view model scoped to this
 * fragment. onViewCreated fills the header, wires the shortcut taps, starts collecting sub-module
 * state and then asks for favourites. Each Success state clears two linear holders and rebuilds
 * them: sub-module sections go into llSubModulesHolder and client-parent sections into
 * llAppsHolder. Each section gets a freshly inflated view holder that is bound once and added as a
 * plain view. Shortcut navigation goes through SuperAppDashboardNavigator, and the sheet is
 * dismissed after each one.
 */
package com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.ViewHomeMenuBottomsheetFragmentBinding
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleExploreItemBinding
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleExploreListParentBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.SubmoduleListExploreViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.SubmoduleListExplorerParentViewHolder
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSubmoduleListViewEntity
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDasboardViewModel
import com.melremex.vxstream.mobile.mvvm.superApp.base.BaseBottomSheetFragment
import javax.inject.Inject

/**
 * The "explore" sheet: the user header, shortcuts to favourites, messages and settings, the
 * sub-modules and the client (parent) apps. Any tap that navigates closes the sheet.
 */
class MenuBottomSheetFragment :
    BaseBottomSheetFragment<ViewHomeMenuBottomsheetFragmentBinding>(),
    (LayoutInflater) -> ViewBinding by ViewHomeMenuBottomsheetFragmentBinding::inflate {

    /**
     * Profile.EMPTY marks a guest. The header and the user-row tap both branch on it, and each
     * reads it at the moment it runs.
     */
    @Inject
    lateinit var activeProfile: Variable<Profile>

    /**
     * Only its fullName is read, and only when the active profile is not Profile.EMPTY.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Feeds the viewModels delegate below, which builds the view model on first access, so
     * injection must be done before onViewCreated reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewmodel by viewModels<SuperAppDasboardViewModel> { viewModelFactory }

    /**
     * One shared lambda: navigate calls it, and both view-holder kinds get it as their click
     * dispatcher, so a tile tap also closes the sheet. The state-loss variant lets the sheet close
     * even after the host has saved its state.
     */
    private val dismissOnClick: () -> Unit = { dismissAllowingStateLoss() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHeader()
        bindClicks()
        // Collection is set up before getFavorites requests data, so the sections are rebuilt from
        // the resulting Success state once the view is resumed.
        observeUi()
        viewmodel.getFavorites()
    }

    /**
     * Filled once per view creation. The header is not observed, so a sign-in while the sheet is
     * open shows only after the sheet is recreated.
     */
    private fun bindHeader() {
        val profile = activeProfile.value
        if (profile != Profile.EMPTY) {
            GlideApp.with(binding.ivUserProfile).load(profile.avatarPath).into(binding.ivUserProfile)
            binding.tvLoginDescOrUserName.text = activeUser.value.fullName
        } else {
            GlideApp.with(binding.ivUserProfile).load(R.drawable.ic_circle_signup_button).into(binding.ivUserProfile)
            binding.tvLoginDescOrUserName.text = "general_login_signup".toLocalized()
        }
    }

    private fun bindClicks() {
        binding.lnrivHomeContainer.setOnClickListener { navigate(BaseNavigationEvent.HomeDashboard) }
        binding.ivFavourites.setOnClickListener { navigate(BaseNavigationEvent.FragmentHolder.MyFavourites) }
        binding.ivMessages.setOnClickListener { navigate(BaseNavigationEvent.FragmentHolder.InAppMessages) }
        binding.ivSettings.setOnClickListener { navigate(BaseNavigationEvent.FragmentHolder.SuperAppSettings) }
        binding.lnrUserOrLoginContainer.setOnClickListener {
            // The target is chosen at tap time: a guest goes to PlayLogin, a signed-in profile to
            // Account.
            navigate(
                if (activeProfile.value == Profile.EMPTY) BaseNavigationEvent.PlayLogin
                else BaseNavigationEvent.Account
            )
        }
    }

    /**
     * Every shortcut goes through here, so each one sends its event to the dashboard and then
     * closes the sheet.
     */
    private fun navigate(event: BaseNavigationEvent) {
        SuperAppDashboardNavigator.sendNavigationToDashboard(event)
        dismissOnClick()
    }

    private fun observeUi() {
        viewmodel.subModuleScreenViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            if (state !is ScreenViewState.Success) return@collectWhenResumed
            // Both holders are emptied on each Success, so repeated emissions replace the sections
            // rather than appending duplicates.
            binding.llSubModulesHolder.removeAllViews()
            binding.llAppsHolder.removeAllViews()
            // Null sections are dropped and order is kept. Favourites and category items pass no
            // title and unknown items pass their own. Parent items go to the apps holder, and
            // titles add nothing.
            state.data.filterNotNull().forEach { section ->
                when (section) {
                    is MyFavouritesSectionViewEntity.MyFavouritesItem -> addSubModules(section.id, section.apps)
                    is MyFavouritesSectionViewEntity.MyFavouritesCategoryItem -> addSubModules(section.id, section.apps)
                    is MyFavouritesSectionViewEntity.MyFavouritesUnknownItem -> addSubModules(section.id, section.apps, section.title)
                    is MyFavouritesSectionViewEntity.ClientParentItem -> addParentApps(section.id, section.apps)
                    is MyFavouritesSectionViewEntity.MyFavouritesTitle -> {}
                }
            }
            // Counts the views actually added. A parent section with an empty apps list adds none,
            // so one such empty section on its own leaves the heading and both dividers hidden.
            val hasApps = binding.llAppsHolder.childCount > 0
            binding.tvAppsParend.visibility = if (hasApps) View.VISIBLE else View.GONE
            binding.dividerAppsParend.visibility = if (hasApps) View.VISIBLE else View.GONE
            binding.dividerAppsEndParend.visibility = if (hasApps) View.VISIBLE else View.GONE
        }
    }

    private fun addSubModules(
        id: String,
        apps: List<com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity>,
        title: String? = null
    ) {
        if (apps.isEmpty()) return
        // Inflated with attachToRoot false and added explicitly below, so each section root is
        // attached exactly once.
        val holder = SubmoduleListExploreViewHolder(
            ViewSubmoduleExploreItemBinding.inflate(layoutInflater, binding.llSubModulesHolder, false),
            showCardShadows = false,
            title = title,
            clickDispatcher = dismissOnClick
        )
        // Every section, whatever its kind, is wrapped with DashboardWidgetType.SUBMODULE_LIST.
        holder.toBind(WidgetSubmoduleListViewEntity(id, apps, DashboardWidgetType.SUBMODULE_LIST))
        binding.llSubModulesHolder.addView(holder.binding.root)
    }

    private fun addParentApps(
        id: String,
        apps: List<com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity>
    ) {
        if (apps.isEmpty()) return
        val holder = SubmoduleListExplorerParentViewHolder(
            ViewSubmoduleExploreListParentBinding.inflate(layoutInflater, binding.llAppsHolder, false),
            showCardShadows = false,
            clickDispatcher = dismissOnClick
        )
        holder.toBind(WidgetSubmoduleListViewEntity(id, apps, DashboardWidgetType.SUBMODULE_LIST))
        binding.llAppsHolder.addView(holder.binding.root)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MenuBottomSheetFragment()
    }
}
