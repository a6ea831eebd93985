/*
 * Lets the user create a new profile or edit an existing one (name, avatar, language, kids mode
 * and two autoplay switches) and sends the result to the view model as an event. setUp reads an
 * optional profile from the state bundle and picks CREATE or EDIT mode, which sets the title, the
 * delete button's visibility and the prefilled fields. attach wires the click streams and the view
 * model's storage stream; render then acts on each operation type, applying default avatars,
 * closing the screen, handling an updated profile or handling a deleted one. Avatar state is
 * spread over selectedAvatar, availableAvatarTag, bundle and profile.avatarId, and is filled
 * either from the loaded default avatars or from the avatar picker's result. Editing the language
 * of the currently selected profile rewrites PreferenceRepository and restarts the app at
 * LandingActivity.
 */
package com.melremex.vxstream.mobile.view.profile

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.extensions.ui.allowOnlyAlphaNumericCharacters
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.lang.langCodeToString
import com.melremex.vxstream.common.model.ProfileCreateOrEditModel
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileCreateOrEditMode
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.databinding.ViewProfileCreateEditActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.CreateProfileEvent
import com.melremex.vxstream.mobile.model.event.DeleteProfileEvent
import com.melremex.vxstream.mobile.model.event.EditProfileEvent
import com.melremex.vxstream.mobile.model.event.LoadAvailableAvatarV2Event
import com.melremex.pray.util.bindLottieProgress
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.pray.util.showError
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivity
import com.melremex.vxstream.mobile.wm.ProfileCreateOrEditActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The activity is also a function from LayoutInflater to ViewBinding, which invoke fulfils by
 * inflating this screen's binding.
 */
class ProfileCreateOrEditActivity :
    AbsNetworkAwareActivity<ProfileCreateOrEditModel, ProfileCreateOrEditActivityViewModel, ViewProfileCreateEditActivityBinding>(),
    ProfileCreateOrEditActivityView, (LayoutInflater) -> ViewBinding {

    /**
     * Set only when the edited profile is the selected one and its language did not change.
     */
    @Inject
    lateinit var activeProfile: Variable<Profile>

    /**
     * Holds the selected profile and app language; compared against the edited or deleted profile
     * to decide whether the app must restart.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Lazy, so the Glide request manager is created on the first image load and tied to this
     * activity.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * Found by the same id that the binding also exposes as viewProfileLanguageEditText.
     */
    private val mViewProfileLanguageEditText by lazy { findViewById<TextInputEditText>(R.id.viewProfileLanguageEditText) }

    /**
     * Stays CREATE until setUp sees a non-empty profile.
     */
    private var pageMode = ProfileCreateOrEditMode.CREATE
    private var profile = Profile.EMPTY
    private var selectedAvatar = AvatarEntity.EMPTY
    /**
     * Empty means no language was picked on this screen: createProfile then refuses to send, and
     * editProfile keeps profile.langCode.
     */
    private var selectedLanguaceCode: String = ""

    /**
     * Extras for SelectAvatarActivity carrying "KIDS" or "ADULT"; null until getAvaliableAvatar
     * has run once.
     */
    private var bundle: Bundle? = null

    /**
     * Default adult and kids avatars from the last type 64 result; while it is EMPTY, editProfile
     * keeps the profile's old avatarId.
     */
    private var availableAvatarTag: AvatarDataEntity = AvatarDataEntity.EMPTY

    /**
     * Avatar picker launcher: on RESULT_OK the chosen avatar extra goes to render(AvatarEntity),
     * which ignores EMPTY; any other result code leaves the selection unchanged.
     */
    private val createOrEditActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    render(
                        data.getParcelableExtra<AvatarEntity>("bundle.args.extra.avatar") ?: AvatarEntity.EMPTY
                    )
                }
            }
        }

    override val layoutRes: Int get() = R.layout.view_profile_create_edit_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with applyExitAnimation in finish, so every way of leaving animates.
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // A missing bundle or missing profile key both give Profile.EMPTY, which selects create
        // mode on the next line.
        profile = state?.getParcelable("bundle.args.profile") ?: Profile.EMPTY
        changePageMode(if (profile == Profile.EMPTY) ProfileCreateOrEditMode.CREATE else ProfileCreateOrEditMode.EDIT)
        binding.viewProfileLanguageTextLayout.hint = toLocalized("str_app_setting_language_title")
        binding.tvPreviewVideoSwitchTitle.text = toLocalized("str_preview_videos")
        binding.tvNextEpisodeSwitchTitle.text = toLocalized("str_next_episode")
        binding.viewProfilenameTextLayout.hint = toLocalized("str_name")
        binding.tvkidsSwitchTitle.text = toLocalized("str_kids_profile")
        binding.tvKidsDescTitle.text = toLocalized("ste_kids_profile_desc")
        binding.tvAutoPlaySettingsTitle.text = toLocalized("str_auto_play_settings_title")
        binding.btnDeleteProfile.text = toLocalized("str_delete_profile")
    }

    /**
     * Sets the mode first because the title, the delete visibility and the prefill below all read
     * pageMode.
     */
    private fun changePageMode(profileCreateOrEditMode: ProfileCreateOrEditMode) {
        pageMode = profileCreateOrEditMode
        selectPageTitle()
        changeDeleteProfileVisibility()
        loadFieldsWithSelectedProfile()
        binding.viewProfileNameEditText.allowOnlyAlphaNumericCharacters()
    }

    private fun changeDeleteProfileVisibility() {
        binding.btnDeleteProfile.visibility =
            if (pageMode == ProfileCreateOrEditMode.CREATE || profile.isDefaultProfile == true) View.GONE else View.VISIBLE
    }

    private fun selectPageTitle() {
        if (pageMode == ProfileCreateOrEditMode.EDIT) {
            binding.tvToolbarTitle.text = toLocalized("str_edit_profile")
        } else {
            binding.tvToolbarTitle.text = toLocalized("str_create_profile")
            binding.switchKids.isChecked = profile.profileType == "ADULT"
        }
    }

    private fun loadFieldsWithSelectedProfile() {
        // Nothing to prefill when creating; the fields keep their layout defaults.
        if (pageMode == ProfileCreateOrEditMode.CREATE) return
        glide.load(profile.avatarPath)
            .applyCrop()
            .placeholder(R.drawable.ic_empty_profile)
            .error(R.drawable.ic_empty_profile)
            .into(binding.ivAvatar)
        binding.viewProfileNameEditText.setText(profile.profileName)
        profile.langCode?.let {
            mViewProfileLanguageEditText.setText(langCodeToString(mViewProfileLanguageEditText.context, it))
        }
        // A null autoplay flag shows the switch as on.
        binding.switchPreviewVideo.isChecked = profile.autoPreview ?: true
        binding.switchNextEpisode.isChecked = profile.autoNextEpisode ?: true
        // Only the exact string "KIDS" turns the switch on; any other value, including null, shows
        // an adult profile.
        binding.switchKids.isChecked = profile.profileType == "KIDS"
    }

    /**
     * Every subscription goes into disposeBag; checkIfInitialLoadNeeded runs last, so the storage
     * subscriber is already listening when load results come back.
     */
    public override fun attach() {
        super.attach()
        disposeBag += BusManager.add { }
        // operation type 1 drives the progress animation
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.lottieProgress::bindLottieProgress)
        disposeBag += viewModel.storage().subscribe(this::render)
        disposeBag += bindAvatarClick().subscribe {
            // bundle can still be null here if no default avatar has been applied yet.
            resolveActivityForResult(SelectAvatarActivity::class.java, createOrEditActivityLauncher, bundle)
        }
        disposeBag += bindEditIconClick().subscribe {
            // Both edit icons reuse the avatar's click handler, so all three open the same picker.
            binding.ivAvatar.callOnClick()
        }
        disposeBag += bindEditBgIconClick().subscribe {
            binding.ivAvatar.callOnClick()
        }
        disposeBag += bindLanguagesClick().subscribe {
            binding.viewProfileLanguageTextLayout.error = null
            showLanguageBottomSheet()
        }
        disposeBag += bindDeleteProfileClick().subscribe {
            showDialogToRemove()
        }
        disposeBag += bindKıdsProfileSwitch().subscribe {
            // Toggling kids mode swaps in the default avatar that matches the new switch state.
            getAvaliableAvatar(availableAvatarTag)
        }
        disposeBag += bindToolbarActionClick().subscribe {
            toolbarActionClicked()
        }
        disposeBag += bindToolbarCancelActionClick().subscribe {
            finish()
        }
        disposeBag += bindProfileNameChange().subscribe {
            // Any edit to the name clears a previous name error.
            binding.viewProfilenameTextLayout.error = null
        }
        checkIfInitialLoadNeeded()
    }

    private fun toolbarActionClicked() {
        if (pageMode == ProfileCreateOrEditMode.CREATE) {
            createProfile()
        } else {
            editProfile()
        }
    }

    /**
     * Only the name is checked here; for example, with selectedLanguaceCode "" and
     * profile.langCode "en", the edited profile keeps "en".
     */
    private fun editProfile() {
        if (binding.viewProfileNameEditText.text.toString().isNotEmpty()) {
            val editedProfile = profile.copy(
                profileName = binding.viewProfileNameEditText.text.toString(),
                avatarId = if (selectedAvatar != AvatarEntity.EMPTY && availableAvatarTag != AvatarDataEntity.EMPTY) selectedAvatar.avatarId else profile.avatarId,
                langCode = if (selectedLanguaceCode.isNotEmpty()) selectedLanguaceCode else profile.langCode,
                autoNextEpisode = binding.switchNextEpisode.isChecked,
                autoPreview = binding.switchPreviewVideo.isChecked,
                profileType = if (binding.switchKids.isChecked) "KIDS" else "ADULT"
            )
            accept(EditProfileEvent(editedProfile))
        } else {
            binding.viewProfilenameTextLayout.error = toLocalized("str_error_profile_name")
        }
    }

    /**
     * Both missing-field errors can show at once; when name and language are set but
     * selectedAvatar is EMPTY, no event is sent and no error appears.
     */
    private fun createProfile() {
        if (selectedLanguaceCode.isEmpty() || binding.viewProfileNameEditText.text.toString().isEmpty()) {
            if (selectedLanguaceCode.isEmpty()) {
                binding.viewProfileLanguageTextLayout.error = toLocalized("str_error_profile_language")
            }
            if (binding.viewProfileNameEditText.text.toString().isEmpty()) {
                binding.viewProfilenameTextLayout.error = toLocalized("str_error_profile_name")
            }
        } else if (selectedAvatar != AvatarEntity.EMPTY && selectedLanguaceCode.isNotEmpty() && binding.viewProfileNameEditText.text.toString().isNotEmpty()
        ) {
            // The new profile carries no id; only the fields read from the form are set.
            accept(
                CreateProfileEvent(
                    Profile(
                        profileName = binding.viewProfileNameEditText.text.toString(),
                        avatarId = selectedAvatar.avatarId,
                        langCode = selectedLanguaceCode,
                        autoNextEpisode = binding.switchNextEpisode.isChecked,
                        autoPreview = binding.switchPreviewVideo.isChecked,
                        profileType = if (binding.switchKids.isChecked) "KIDS" else "ADULT"
                    )
                )
            )

        }
    }

    /**
     * Idle does nothing and Failure shows the error; for Operation the type picks the handler, and
     * unknown types are ignored.
     */
    override fun render(model: ProfileCreateOrEditModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> showError(state.error)
            is Operation -> {

                when (state.type) {
                    // available avatars loaded
                    64 -> {
                        renderAvatarV2(model.avatarDataEntity, state.initialState)
                    }
                    // Type 37 closes the screen with RESULT_OK unless the operation is marked
                    // initial.
                    37 -> {
                        finishAndResult(state.initialState)
                    }
                    38 -> {
                        renderUpdatedProfile(model)
                    }
                    // Type 39 follows a delete request.
                    39 -> {
                        renderDeletedProfile(model)
                    }

                    else -> {  }
                }
            }
        }
    }

    private fun renderDeletedProfile(model: ProfileCreateOrEditModel) {
        // Deleting the currently selected profile clears the task stack and opens LandingActivity;
        // any other profile just closes this screen with RESULT_OK.
        if (preferenceRepository.selectedProfile?.profileId == profile.profileId && !((model.state as Operation).initialState)) {
            resolveActivityClearAllTasks(LandingActivity::class.java)
        } else {
            finishAndResult((model.state as Operation).initialState)
        }
    }

    /**
     * With initialState true nothing happens, so an operation marked initial never closes the
     * screen.
     */
    private fun finishAndResult(initialState: Boolean) {
        if (!initialState) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Example: the selected profile had "en" and the saved data has "tr", so preferences take the
     * new profile and language and the app restarts; with the same language the active profile is
     * updated and the screen closes.
     */
    fun renderUpdatedProfile(model: ProfileCreateOrEditModel) {
        if (model.data != Profile.EMPTY && !(model.state as Operation).initialState) {
            if (preferenceRepository.selectedProfile?.profileId == model.data.profileId) {
                if (preferenceRepository.selectedProfile?.langCode != model.data.langCode) {
                    preferenceRepository.selectedProfile = model.data
                    // A null langCode is passed on as an empty string.
                    preferenceRepository.language = langCodeToLangType(model.data.langCode ?: "")
                    resolveActivityClearAllTasks(LandingActivity::class.java)
                } else {
                    preferenceRepository.selectedProfile = model.data
                    activeProfile.value = model.data
                    finishAndResult((model.state as Operation).initialState)
                }
            } else {
                finishAndResult((model.state as Operation).initialState)
            }
        }
    }


    /**
     * The click streams map each click to true; subscribers use only the event, not the value.
     */
    override fun bindAvatarClick(): Observable<Boolean> = binding.ivAvatar.clicks()
        .map { true }

    fun bindEditIconClick(): Observable<Boolean> = binding.ivEditBg.clicks()
        .map { true }

    fun bindEditBgIconClick(): Observable<Boolean> = binding.ivEditBgIcon.clicks()
        .map { true }

    override fun bindDeleteProfileClick(): Observable<Boolean> = binding.btnDeleteProfile.clicks()
        .map { true }

    override fun bindLanguagesClick(): Observable<Boolean> = mViewProfileLanguageEditText.clicks().map { true }

    override fun bindKıdsProfileSwitch(): Observable<Boolean> = binding.switchKids.clicks().map { true }

    override fun bindToolbarActionClick(): Observable<Boolean> = binding.tvToolbarAction.clicks().map { true }

    override fun bindToolbarCancelActionClick(): Observable<Boolean> = binding.tvToolbarActionCancel.clicks().map { true }

    /**
     * Emits the name field's text on changes; attach uses it only to clear the error.
     */
    fun bindProfileNameChange(): Observable<CharSequence> = TextViewTextChangedInitialObservable(binding.viewProfileNameEditText)

    /**
     * Handles the picker's result: a non-empty avatar becomes the selection and is shown, with no
     * placeholder set.
     */
    private fun render(availableAvatar: AvatarEntity) {
        if (availableAvatar != AvatarEntity.EMPTY) {
            selectedAvatar = availableAvatar
            glide.load(availableAvatar.avatarPath)
                .applyCrop()
                .into(binding.ivAvatar)
        }
    }

    /**
     * Acts only when shouldApply is false; the defaults are stored, and applied only when the
     * profile has neither an avatarId nor an avatarPath, so an existing avatar is not replaced.
     */
    private fun renderAvatarV2(avatarDataEntity: AvatarDataEntity, shouldApply: Boolean) {
        Log.d("AvatarDataEntity", avatarDataEntity.toString())
        if (!shouldApply) {
            if (avatarDataEntity != AvatarDataEntity.EMPTY) {
                availableAvatarTag = avatarDataEntity
                if (profile.avatarId == null && profile.avatarPath.isNullOrEmpty()) {
                    getAvaliableAvatar(avatarDataEntity)
                }
            }
        }
    }

    /**
     * Picks the kids or adult default from the switch, then updates bundle, profile.avatarId and
     * selectedAvatar and loads the image; nothing changes when that avatar is already selected,
     * except that the kids branch always rewrites bundle.
     */
    private fun getAvaliableAvatar(avatarDataEntity: AvatarDataEntity) {
        if (binding.switchKids.isChecked) {
            bundle = Bundle().apply { putString("bundle.args.selected.profile", "KIDS") }

            if(selectedAvatar != avatarDataEntity.kidsAvatar) {
                profile.avatarId = avatarDataEntity.kidsAvatar?.avatarId
                selectedAvatar = avatarDataEntity.kidsAvatar!!
                loadAvatarImage(selectedAvatar)
            }
        } else {
            if(selectedAvatar != avatarDataEntity.avatar) {
                bundle = Bundle().apply { putString("bundle.args.selected.profile", "ADULT") }
                profile.avatarId = avatarDataEntity.avatar?.avatarId
                selectedAvatar = avatarDataEntity.avatar!!
                loadAvatarImage(selectedAvatar)
            }
        }
    }

    /**
     * A null avatar leaves the current image in place.
     */
    private fun loadAvatarImage(avatar: AvatarEntity?) {
        if(avatar != null) {
            glide.load(avatar.avatarPath)
                .placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile)
                .applyCrop()
                .into(binding.ivAvatar)
            Log.d("AvatarDataEntity", avatar.avatarPath.toString())

        }
    }


    override fun onBackPressed() {
        // Goes through the overridden finish, so the exit animation runs.
        finish()
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    /**
     * Runs only when the constraints become available again: it reloads if needed and clears
     * leftover snackbars.
     */
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    /**
     * Asks for default avatars when none is selected or the profile has no avatar path; in edit
     * mode with a saved path this still fires at start, because selectedAvatar is EMPTY.
     */
    override fun loadIfNeeded() {
        if (pageMode == ProfileCreateOrEditMode.CREATE || pageMode == ProfileCreateOrEditMode.EDIT) {
            if (selectedAvatar == AvatarEntity.EMPTY || profile.avatarPath.isNullOrEmpty()) {
                accept(LoadAvailableAvatarV2Event())
            }
        }
        InfoSnackbar.clearSnackbars()
    }

    /**
     * Shows the readable name of selectedLanguaceCode in the language field.
     */
    fun setTexttoLanguage() {
        mViewProfileLanguageEditText.setText(langCodeToString(binding.viewProfileLanguageEditText.context, selectedLanguaceCode))
    }

    /**
     * A null language from the sheet is ignored, so the earlier choice stays.
     */
    private fun showLanguageBottomSheet() {
        val bottomSheetFragment = LanguageBottomSheetFragment.newInstance()
        bottomSheetFragment.setCallback(object : LanguageSelectionCallback {
            override fun onSelectLanguage(langCode: String?) {
                langCode?.let {
                    selectedLanguaceCode = it
                    setTexttoLanguage()
                }
            }
        })
        bottomSheetFragment.show(
            supportFragmentManager, "LanguageBottomSheetFragment"
        )
    }

    private fun showDialogToRemove() {
        showInfo(
            title = toLocalized("str_delete_profile_title"),
            message = toLocalized("str_delete_profile_subtitle"), {
                // Only a dialog result of 1 deletes; a profile without an id sends nothing.
                if (it == 1) profile.profileId?.let { id -> accept(DeleteProfileEvent(id)) }
            }
        )
    }

    /**
     * Inflates this screen's generated binding from the given inflater.
     */
    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewProfileCreateEditActivityBinding.inflate(p1)
    }
}
