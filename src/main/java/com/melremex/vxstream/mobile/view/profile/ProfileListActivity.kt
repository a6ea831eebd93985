/*
 * Shows the account's profiles as a grid of circular tiles and reacts to a tap according to the
 * page mode. In NORMAL mode, picking a profile stores it as the active profile and language, opens
 * the dashboard and closes. In EDIT or MANAGE_PROFILE mode, picking a profile opens the editor for
 * a result. A trailing Profile.EMPTY tile stands for "add profile" in every mode. Bus selection
 * events, view-model state and the list storage all feed `dataSet`, which the adapter shares;
 * `rootData` and `pageMode` decide what a tap does. When offline, the list shown is the copy last
 * saved in preferences.
 */
package com.melremex.vxstream.mobile.view.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.actionTypeHelpers.ProfileActionHelper
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.model.ProfileListModel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.ProfileListMode
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewProfileListActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.LoadProfileListEvent
import com.melremex.vxstream.mobile.model.event.SelectProfileEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.pray.util.bindLottieProgress
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.vxstream.mobile.view.adapter.profile.CircleImageProfileAdapter
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningDialogFragment
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.ProfileListActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The activity also delegates the LayoutInflater-to-ViewBinding function to the generated inflate
 * method, so calling it with an inflater yields a new ViewProfileListActivityBinding.
 */
class ProfileListActivity :
    AbsNetworkAwareActivity<ProfileListModel, ProfileListActivityViewModel, ViewProfileListActivityBinding>(),
    ProfileListActivityView,
    (LayoutInflater) -> ViewBinding by ViewProfileListActivityBinding::inflate {

    /**
     * Emptied on every NORMAL-mode selection, so categories from the previous profile are not
     * carried over.
     */
    @Inject
    lateinit var activeCategories: Variable<List<Category>>

    /**
     * Set on selection; its profileType also decides whether render appends the add tile.
     */
    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var validation: Validation


    companion object {
        init {
            // Runs once when the class is loaded, before any instance is created, so vector
            // drawables set from resources work on compat views.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override val layoutRes: Int get() = R.layout.view_profile_list_activity


    /**
     * Holds the profiles plus, optionally, a final Profile.EMPTY add tile; the adapter reads this
     * same list.
     */
    private val dataSet = ObservableList<Profile>()
    /**
     * Last non-empty list received, kept so the add-button logic can check it; it is still EMPTY
     * until a render succeeds.
     */
    private var rootData: ProfileListEntity = ProfileListEntity.EMPTY
    private val profileAdapter = CircleImageProfileAdapter(dataSet)

    /**
     * Lazy because resources can only be read once the activity has a context.
     */
    private val spanCountValue by lazy { resources.getInteger(R.integer.profile_selectin_span_count) }
    private var pageMode = ProfileListMode.NORMAL


    /**
     * render appends with addAll instead of replacing, so the list must be cleared before
     * reloading; otherwise every profile would show twice after a create or edit.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            dataSet.clear()                                                     //clear old data from adapter
            accept(LoadProfileListEvent())                       //reload the profile list
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    /**
     * The mode comes from the state bundle passed in; without it, the page stays in NORMAL.
     */
    override fun setUp(state: Bundle?) {

        binding.ivVipLogo.visibility = if (validation.checkHasActiveSubscription()) View.VISIBLE else View.GONE
        state?.let {
            val pageModeBundleValue: ProfileListMode? = it.getSerializable("bundle.args.profile.list.page.mode") as ProfileListMode?
            if (pageModeBundleValue != null) {
                pageMode = pageModeBundleValue
            }
        }
        changePageMode(pageMode)
        binding.tvToolbarAction.isVisible = false
    }

    private fun setAdapter() {
        binding.viewRecycler.also { rv ->
            rv.setItemViewCacheSize(10)
            rv.adapter = profileAdapter
            // Zero or one item gets a single column. For example, one profile plus the add tile
            // makes two items, so the grid switches to the resource span count.
            rv.layoutManager = GridLayoutManager(rv.context, if (dataSet.size > 1) spanCountValue else 1)
        }
    }

    override fun attach() {
        super.attach()
        // Selection taps come through the global bus rather than the adapter, and the subscription
        // lasts as long as disposeBag.
        disposeBag += BusManager.add { if (it is SelectProfileEvent) handleProfileSelection(it) }

        // The progress animation runs only while the state is an Operation of type 1, the same
        // state render treats as loaded data.
        disposeBag += (viewModel.state().map { it is Operation && it.type == 1 })
            .subscribe(binding.lottieProgress::bindLottieProgress)
        // In MANAGE_PROFILE the toolbar action closes the page; otherwise it toggles between
        // NORMAL and EDIT.
        disposeBag += bindNavigationModeClickEvent().subscribe {
            if (pageMode == ProfileListMode.MANAGE_PROFILE) {
                finish()
            } else changePageMode(if (pageMode == ProfileListMode.NORMAL) ProfileListMode.EDIT else ProfileListMode.NORMAL)
        }

        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        // Online, loading is left to checkIfInitialLoadNeeded; offline, the cached list is
        // rendered at once.
        if (utilRepository.isNetworkAvailable()) {
            checkIfInitialLoadNeeded()
        } else {
            getFromSharedPref()
        }
    }

    private fun handleProfileSelection(it: SelectProfileEvent) {
        when (pageMode) {
            ProfileListMode.NORMAL -> {
                // Profile.EMPTY is the add tile, so tapping it runs the add-profile rules instead
                // of selecting a profile.
                if (it.selectedProfile != Profile.EMPTY) {
                    activeCategories.value = emptyList()
                    preferenceRepository.selectedProfile = it.selectedProfile
                    activeProfile.value = it.selectedProfile
                    // A null langCode is passed on as an empty string.
                    preferenceRepository.language = langCodeToLangType(it.selectedProfile.langCode ?: "")
                    // A SHOW_PRAY launch is forwarded to the dashboard with the same action, and
                    // the pray tab is then requested through the navigator.
                    if (intent.action != null && intent.action == "melremex.vxstream.SHOW_PRAY") {
                        navigateActivityWithAction(intent.action, SuperAppDashboardActivity::class.java)
                        SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.TabPray())
                    } else {

                        // Offline, the dashboard is opened with the downloads action.
                        if (utilRepository.isNetworkAvailable())
                            resolveActivity(SuperAppDashboardActivity::class.java)
                        else
                            navigateActivityWithAction("melremex.vxstream.SHOW_DOWNLOADS", SuperAppDashboardActivity::class.java)
                    }
                    // Runs after any navigation branch, so the profile page never stays on the
                    // back stack after a selection.
                    finish()
                } else {
                    manageAddButtonLogicClick()
                }
            }
            else -> {
                // The chosen profile is passed as a parcelable so the editor opens it. The result
                // reloads the list through resultLauncher.
                if (it.selectedProfile != Profile.EMPTY)
                    resolveActivityForResult(ProfileCreateOrEditActivity::class.java, resultLauncher, Bundle().apply {
                        putParcelable("bundle.args.profile", it.selectedProfile)
                    })
                else manageAddButtonLogicClick()
            }
        }
    }

    /**
     * Takes whatever is first in dataSet. With no real profiles this could be the add tile, which
     * then runs the add-profile logic.
     */
    private fun autoSelectFirstProfile() {
        if (dataSet.isNotEmpty()) {
            val firstProfile = dataSet.first()
            val selectProfileEvent = SelectProfileEvent(firstProfile)
            handleProfileSelection(selectProfileEvent)
        }
    }

    /**
     * Idle and Failure states change nothing on screen; only an Operation of type 1 carries data
     * to draw.
     */
    override fun render(model: ProfileListModel) {
        when (model.state) {
            is Idle, is Failure -> return
            is Operation -> if ((model.state as Operation).type == 1) {
                render(model.data)
                // Get config data
                val configData = preferenceRepository.configEntity

                // Check if multiProfileEnabled is false
                if (configData?.multiProfileEnabled == false) {
                    autoSelectFirstProfile()
                }
                return
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit transition replaces the default one;
        // onBackPressed goes through here too.
        animation.applyExitAnimation(this)
    }

    private fun navigateActivityWithAction(actionParam: String?, componentName: Class<*>) {
        val selectProfileActIntent = Intent(this, componentName)
        selectProfileActIntent.action = actionParam
        startActivity(selectProfileActIntent)
    }

    override fun bindNavigationModeClickEvent(): Observable<Boolean> =
        binding.tvToolbarAction.clicks().map { true }

    /**
     * Called with true when network constraints are met again: a load is retried and offline
     * snackbars are cleared.
     */
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    private fun render(data: ProfileListEntity) {
        // An EMPTY entity is ignored, so an empty response neither wipes the cache nor rebuilds
        // the grid.
        if (data != ProfileListEntity.EMPTY) {
            rootData = data
            saveToSharedPref(data)
            // Each profile is copied with its edit flag set for EDIT or MANAGE_PROFILE and
            // appended to whatever dataSet already holds.
            data.userProfileList?.map { it.copy(isEditMode = pageMode == ProfileListMode.EDIT || pageMode == ProfileListMode.MANAGE_PROFILE) }?.run { dataSet.addAll(this) }

            // kids profiles don't get the add profile button
            if (activeProfile.value.profileType != "KIDS") {
                // The add tile is added only when the helper allows it for this list and the
                // device is online.
                if (ProfileActionHelper.getProfileAddButtonVisibility(data) && utilRepository.isNetworkAvailable()) dataSet.add(Profile.EMPTY)
            }
            // The layout manager is rebuilt so the span count follows the new item count.
            setAdapter()
        }
    }

    /**
     * Sets the toolbar icon and title for the mode, then updates the edit flag of the items
     * already shown.
     */
    fun changePageMode(value: ProfileListMode) {
        pageMode = value

        if (utilRepository.isNetworkAvailable()) {
            binding.tvToolbarAction.setImageResource(
                if (pageMode == ProfileListMode.EDIT || pageMode == ProfileListMode.MANAGE_PROFILE) R.drawable.ic_check_sandy
                else R.drawable.ic_edit_pencil_small
            )
            binding.tvToolbarAction.isVisible = false
        } else if (pageMode == ProfileListMode.NORMAL) {
            binding.tvToolbarAction.setVisibility(View.GONE)
        } else {
            binding.tvToolbarAction.setImageResource(
                if (pageMode == ProfileListMode.EDIT || pageMode == ProfileListMode.MANAGE_PROFILE) R.drawable.ic_check_sandy
                else R.drawable.ic_edit_pencil_small
            )
            binding.tvToolbarAction.isVisible = false
            binding.tvToolbarAction.isClickable = true
        }
        binding.tvToolbarTitle.text =
            if (pageMode == ProfileListMode.EDIT || pageMode == ProfileListMode.MANAGE_PROFILE) "str_manage_profiles".toLocalized()
            else "str_select_profile".toLocalized()

        // Each existing item is changed in place and redrawn by index, with no reload.
        dataSet.forEachIndexed { index, profile ->
            profile.isEditMode = pageMode == ProfileListMode.EDIT
            profileAdapter.notifyItemChanged(index)
        }
    }

    //region NETWORK
    override fun loadIfNeeded() {
        // Loads only when nothing is shown, since render would otherwise append a second copy of
        // the list.
        if (dataSet.isEmpty()) accept(LoadProfileListEvent())
        InfoSnackbar.clearSnackbars()
    }


    //region Local Storage
    private fun saveToSharedPref(data: ProfileListEntity) {
        preferenceRepository.profileList = data
    }

    /**
     * Offline fallback: shows the list last saved by render, if one exists.
     */
    private fun getFromSharedPref() {
        val profileListFromLocalDb = preferenceRepository.profileList
        if (profileListFromLocalDb != ProfileListEntity.EMPTY) render(profileListFromLocalDb)
    }


    /**
     * The helper is given three callbacks: open the creation screen with no profile bundle, show
     * the subscription warning, or show a popup with the title and text it supplies.
     */
    private fun manageAddButtonLogicClick() {
        ProfileActionHelper.profileAddButtonClickLogic(
            rootData,
            {
                resolveActivityForResult(ProfileCreateOrEditActivity::class.java, resultLauncher)
            },
            { _, _ ->
                showPackageWarningDialog()
            },
            { title, text ->
                showWarningPopup(title, text)
            }
        )
    }

    private fun showPackageWarningDialog() {
        val dialog = SubscriptionWarningDialogFragment.newInstance()
        dialog.setdialogClickListener(object : SubscriptionWarningDialogFragment.SubscriptionDialogClickLister {
            override fun onSubscribeNowClicked() {
                // Subscribe Now opens the plans screen; this page stays open under it.
                resolveActivity(SubscriptionPlansActivity::class.java)
            }
        })
        dialog.show(supportFragmentManager, "SubscriptionWarningDialogFragment")
    }

    /**
     * Null title or text is shown as an empty string.
     */
    private fun showWarningPopup(title: String?, text: String?) {
        val dialog = CommonDialogFragment.newInstance(
            title ?: "", text ?: "", "str_done".toLocalized()
        )
        dialog.show(supportFragmentManager, "CommonDialogFragment")
    }
}
