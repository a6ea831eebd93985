/*
 * Backs a dashboard screen. It builds the favourites section list from cached or fetched client
 * apps, loads play categories, sends push token and installation id payloads, validates and joins
 * family-sharing invites, and posts verification tokens. Each operation launches a coroutine in
 * viewModelScope, calls one use case and publishes a ScreenViewState into a private
 * MutableStateFlow, which is exposed read-only through a matching StateFlow getter. The push token
 * and installation id calls both report through the same flow. getFavorites prefers the section
 * list cached in preferenceRepository and otherwise falls back to getClientApps, and the fetched
 * response is mapped the same way. validateFamilySharingInviteToken must run before
 * joinFamilyWithExistingToken, because it stores the token that the join reuses.
 */
package com.melremex.vxstream.mobile.mvvm.superApp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.model.viewEntity.ClientAppsViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilyShareValidateViewEntity
import com.melremex.vxstream.common.model.viewEntity.FavouriteItemType
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity.ClientParentItem
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity.MyFavouritesCategoryItem
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity.MyFavouritesItem
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity.MyFavouritesTitle
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity.MyFavouritesUnknownItem
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesViewEntity
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.FirebaseInstallationIdUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.FirebasePushTokenMainUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetClientAppsUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetPlayCategoriesUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.JoinFamilyShareUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.PostVerificationTokenUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.ValidateFamilyShareTokenUseCase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.collect

/**
 * getCategories overwrites activeCategories with the fetched list. activeProfile is only read
 * here, for its langCode, when the favourites language is chosen.
 */
class SuperAppDasboardViewModel @Inject constructor(private val categoriesUseCase: GetPlayCategoriesUseCase,
                                                    val activeCategories: Variable<List<Category>>,
                                                    private val getClientAppsUseCase: GetClientAppsUseCase,
                                                    private val firebasePushToken: FirebasePushTokenMainUseCase,
                                                    private val firebaseInstallationIdUseCase: FirebaseInstallationIdUseCase,
                                                    private val validateFamilyShareTokenUseCase: ValidateFamilyShareTokenUseCase,
                                                    private val joinFamilyShareUseCase: JoinFamilyShareUseCase,
                                                    private val preferenceRepository: PreferenceRepository,
                                                    private val postVerificationTokenUseCase: PostVerificationTokenUseCase,
                                                    private val activeProfile: Variable<Profile>) : ViewModel() {

    /**
     * Every state flow starts as Loading, so collectors see Loading until the first operation of
     * that kind emits. A branch that emits nothing leaves the flow at its last value.
     */
    private val _subModuleScreenViewState: MutableStateFlow<ScreenViewState<List<MyFavouritesSectionViewEntity?>>> =
        MutableStateFlow(ScreenViewState.Loading)
    private val _clientAppScreenViewState: MutableStateFlow<ScreenViewState<ClientAppsViewEntity?>> =
        MutableStateFlow(ScreenViewState.Loading)
    private val _firebasePushTokenViewState: MutableStateFlow<ScreenViewState<Any?>> =
        MutableStateFlow(ScreenViewState.Loading)
    private val _validateFamilySharingState: MutableStateFlow<ScreenViewState<FamilyShareValidateViewEntity?>> =
        MutableStateFlow(ScreenViewState.Loading)
    private val _joinFamilySharingState: MutableStateFlow<ScreenViewState<Boolean?>> =
        MutableStateFlow(ScreenViewState.Loading)
    private val _postVerificationTokenState: MutableStateFlow<ScreenViewState<Boolean?>> =
        MutableStateFlow(ScreenViewState.Loading)

    /**
     * Stored by validateFamilySharingInviteToken before its network call and consumed by
     * joinFamilyWithExistingToken. Each new validation overwrites it, and nothing here clears it.
     */
    private var joinToken: String? = null

    fun getFavorites(categoryItems: Boolean = false) {
        // Resolves the language in three steps: a stored preference, where -1 is treated as no
        // choice; then the profile's langCode; then the device locale. For example, a preference
        // of -1 with a null profile langCode falls through to Locale.getDefault().language.
        val langCode = preferenceRepository.language.takeIf { it != -1 }
            ?.let(::langTypeToLangCode)
            ?: activeProfile.value.langCode
            ?: Locale.getDefault().language
        // The cache is used only when it is non-EMPTY and was saved for the same language code.
        // For example, a cache saved under "en" while langCode resolves to "de" forces a fresh
        // fetch through getClientApps.
        if (preferenceRepository.clientAppsViewEntity != ClientAppsViewEntity.EMPTY && preferenceRepository.clientAppsViewEntity.lastUpdatedLanguageCode == langCode) {
            _subModuleScreenViewState.value = ScreenViewState.Success(
                preferenceRepository.clientAppsViewEntity.sectionList.map { dl ->
                    dl.run {
                        run {
                            // With categoryItems true, items already marked favourite are dropped.
                            // Only the MY_FAVOURITES_CATEGORIES_ITEM branch uses this filtered
                            // list; every other branch passes the unfiltered dl.favouriteItems.
                            val favouriteItems = if (categoryItems) {
                                favouriteItems.filter { !it.isFavourite }
                            } else {
                                favouriteItems
                            }
                            // favouritesItemType is a String compared against the enum constant
                            // names. A type matching none of them maps to null, which is why the
                            // emitted list holds nullable entries.
                            when (favouritesItemType) {
                                FavouriteItemType.MY_FAVOURITES_ITEM.name -> MyFavouritesItem(
                                    dl.favouriteItems, sectionId
                                )

                                FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name -> MyFavouritesCategoryItem(
                                    favouriteItems, sectionId
                                )

                                FavouriteItemType.MY_FAVOURITES_TITLE.name -> MyFavouritesTitle(
                                    dl.favouriteTitle.orEmpty(), sectionId
                                )

                                FavouriteItemType.CLIENT_PARENT_ITEM.name -> ClientParentItem(
                                    dl.favouriteItems, sectionId
                                )

                                FavouriteItemType.MY_FAVOURITES_UNKNOWN_ITEM.name -> MyFavouritesUnknownItem(
                                    dl.favouriteItems, dl.favouriteTitle.orEmpty(), sectionId
                                )

                                else -> null
                            }
                        }
                    }
                }
            )
        } else {
            // Reached when there is no usable cache. The result arrives asynchronously through
            // _subModuleScreenViewState instead of being set here.
            getClientApps(categoryItems)
        }
    }

    val subModuleScreenViewState: StateFlow<ScreenViewState<List<MyFavouritesSectionViewEntity?>>>
        get() = _subModuleScreenViewState

    val clientAppScreenViewState: StateFlow<ScreenViewState<ClientAppsViewEntity?>>
        get() = _clientAppScreenViewState

    val firebasePushTokenViewState: StateFlow<ScreenViewState<Any?>>
        get() = _firebasePushTokenViewState

    val validateFamilySharingState: StateFlow<ScreenViewState<FamilyShareValidateViewEntity?>>
        get() = _validateFamilySharingState

    val joinFamilySharingState: StateFlow<ScreenViewState<Boolean?>>
        get() = _joinFamilySharingState

    val postVerificationTokenState: StateFlow<ScreenViewState<Boolean?>>
        get() = _postVerificationTokenState

    fun getClientApps(categoryItems: Boolean) {
        // Runs on the IO dispatcher so the use case call stays off the main thread. The state flow
        // is written from that background coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            // Emits Loading first, so a screen that already showed cached sections switches back
            // to Loading until the response is mapped.
            _subModuleScreenViewState.emit(ScreenViewState.Loading)
            handleClientAppsResponse(
                getClientAppsUseCase.getClientApps(),
                categoryItems
            )
        }
    }

    /**
     * Maps a client-apps Resource onto the section state. Failure carries the message and code
     * into Error. Success maps each section exactly as getFavorites does. Any other Resource
     * subtype leaves the state unchanged, which keeps the Loading set by getClientApps.
     */
    private fun handleClientAppsResponse(response: Resource<ClientAppsViewEntity>, categoryItems: Boolean = false) {
        when (response) {
            is Resource.Failure -> {
                _subModuleScreenViewState.value = ScreenViewState.Error(response.message, response.code)
            }

            is Resource.Success -> {
                // A Success whose data or sectionList is null still yields Success, holding an
                // empty list rather than an Error.
                _subModuleScreenViewState.value = ScreenViewState.Success(
                    response.data?.sectionList?.map { dl ->
                        dl.run {
                            run {
                                val favouriteItems = if (categoryItems) {
                                    favouriteItems.filter { !it.isFavourite }
                                } else {
                                    favouriteItems
                                }
                                when (favouritesItemType) {
                                    FavouriteItemType.MY_FAVOURITES_ITEM.name -> MyFavouritesItem(
                                        dl.favouriteItems, sectionId
                                    )

                                    FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name -> MyFavouritesCategoryItem(
                                        favouriteItems, sectionId
                                    )

                                    FavouriteItemType.MY_FAVOURITES_TITLE.name -> MyFavouritesTitle(
                                        dl.favouriteTitle.orEmpty(), sectionId
                                    )

                                    FavouriteItemType.CLIENT_PARENT_ITEM.name -> ClientParentItem(
                                        dl.favouriteItems, sectionId
                                    )

                                    FavouriteItemType.MY_FAVOURITES_UNKNOWN_ITEM.name -> MyFavouritesUnknownItem(
                                        dl.favouriteItems,
                                        dl.favouriteTitle.orEmpty(),
                                        sectionId
                                    )

                                    else -> null
                                }
                            }
                        }
                    } ?: emptyList()
                )
            }

            else -> {}
        }
    }

    /**
     * The favourites change finishes before the state is rebuilt, because both run sequentially in
     * one coroutine.
     */
    fun addToFavorites(data: WidgetSubmoduleItemViewEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            getClientAppsUseCase.addToFavorites(data)
            updateScreenViewState()
        }
    }

    fun removeFromFavorites(data: WidgetSubmoduleItemViewEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            getClientAppsUseCase.removeFromFavorites(data)
            updateScreenViewState()
        }
    }

    /**
     * Rebuilds the section state from whatever preferenceRepository holds when it is called. It
     * skips the language check and the network fetch, and it always filters the category items as
     * if categoryItems were true.
     */
    private fun updateScreenViewState() {
        _subModuleScreenViewState.value = ScreenViewState.Success(
            preferenceRepository.clientAppsViewEntity.sectionList.map { dl ->
                dl.run {
                    run {
                        val favouriteItems = favouriteItems.filter { !it.isFavourite }
                        when (favouritesItemType) {
                            FavouriteItemType.MY_FAVOURITES_ITEM.name -> MyFavouritesItem(
                                dl.favouriteItems, sectionId
                            )

                            FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name -> MyFavouritesCategoryItem(
                                favouriteItems, sectionId
                            )

                            FavouriteItemType.MY_FAVOURITES_TITLE.name -> MyFavouritesTitle(
                                dl.favouriteTitle.orEmpty(), sectionId
                            )

                            FavouriteItemType.CLIENT_PARENT_ITEM.name -> ClientParentItem(
                                dl.favouriteItems, sectionId
                            )

                            FavouriteItemType.MY_FAVOURITES_UNKNOWN_ITEM.name -> MyFavouritesUnknownItem(
                                dl.favouriteItems, dl.favouriteTitle.orEmpty(), sectionId
                            )

                            else -> null
                        }
                    }
                }
            }
        )
    }

    fun getCategories(code: String? = null) {
        // Collects on the main dispatcher, so each emitted Resource updates activeCategories on
        // the main thread. Failures and thrown exceptions leave activeCategories untouched.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                categoriesUseCase.getPlayCategories().collect { playCategoriesResponse ->
                    when (playCategoriesResponse) {
                        is Resource.Failure -> {
                        }

                        is Resource.Success -> {
                            // Marks only categories whose code equals the argument. For example,
                            // code "news" selects the "news" category and deselects the rest,
                            // while the default null selects none unless a category code is itself
                            // null. Null data yields an empty list.
                            activeCategories.value = playCategoriesResponse.data?.map {
                                it.copy(
                                    isSelected = it.code == code
                                )
                            } ?: listOf()
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Shares _firebasePushTokenViewState with sendFirebaseInstallationId, so whichever call emits
     * last decides what collectors see.
     */
    fun firebasePushToken(payload: SendFirebasePushTokenRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _firebasePushTokenViewState.emit(ScreenViewState.Loading)
                // If the use case returns null instead of a flow, nothing is collected and the
                // state stays Loading. Failure and other Resource types emit nothing either.
                firebasePushToken.sendFirebasePushToken(payload)?.collect { firebaseInstallationId ->
                    when (firebaseInstallationId) {
                        is Resource.Success -> {
                            // Null data is replaced with a plain Any(), so Success always carries
                            // a non-null value.
                            _firebasePushTokenViewState.emit(
                                ScreenViewState.Success(firebaseInstallationId.data ?: Any())
                            )
                        }

                        is Resource.Failure -> {
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Emits Loading and then Success with whatever the use case returns. If the call throws, the
     * exception is caught and the state remains Loading.
     */
    fun sendFirebaseInstallationId(payload: SendFirebaseInstallationIdRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _firebasePushTokenViewState.emit(ScreenViewState.Loading)
                val firebaseInstallationId = firebaseInstallationIdUseCase.getFirebaseInstallationId(payload)
                _firebasePushTokenViewState.emit(
                    ScreenViewState.Success(firebaseInstallationId)
                )
            } catch (e: Exception) {

            }
        }
    }

    fun validateFamilySharingInviteToken(token: String) {
        // The token is stored before validation finishes and even if validation fails, so a later
        // join attempts it regardless of the outcome.
        joinToken = token
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher while the use
        // case call suspends.
        viewModelScope.launch {
            _validateFamilySharingState.emit(ScreenViewState.Loading)
            val response = validateFamilyShareTokenUseCase.validateFamilyShareToken(token)
            when (response) {
                is Resource.Failure -> {
                    _validateFamilySharingState.emit(ScreenViewState.Error(response.message, response.code))
                }

                is Resource.Success -> {
                    // A Success with null data emits nothing, leaving the state at Loading.
                    response.data?.let {
                        _validateFamilySharingState.emit(
                            ScreenViewState.Success(it)
                        )
                    }
                }

                else -> {}
            }
        }
    }

    fun joinFamilyWithExistingToken() {
        // When no token has been validated yet, this does nothing and joinFamilySharingState keeps
        // its current value.
        joinToken?.let {
            viewModelScope.launch {
                _joinFamilySharingState.emit(ScreenViewState.Loading)
                val response = joinFamilyShareUseCase.joinFamilyShare(it)
                when (response) {
                    is Resource.Failure -> {
                        _joinFamilySharingState.emit(ScreenViewState.Error(response.message, response.code))
                    }

                    is Resource.Success -> {
                        // Success with null data is reported as true, so collectors receive a
                        // non-null Boolean on success.
                        _joinFamilySharingState.emit(
                            ScreenViewState.Success(response.data ?: true)
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Follows the same Loading, then Error or Success, sequence as the family-sharing join, but on
     * the IO dispatcher.
     */
    fun postVerificationToken(payload: PublicOtpVerificationRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            _postVerificationTokenState.emit(ScreenViewState.Loading)
            val response = postVerificationTokenUseCase.postVerificationToken(payload)
            when (response) {
                is Resource.Failure -> {
                    _postVerificationTokenState.emit(ScreenViewState.Error(response.message, response.code))
                }

                is Resource.Success -> {
                    // Null data on Success is reported as true, as in joinFamilyWithExistingToken.
                    _postVerificationTokenState.emit(
                        ScreenViewState.Success(response.data ?: true)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Only forwards the new order to the use case. No state flow is updated, so the displayed
     * sections change only when getFavorites or a favourites add or remove rebuilds them.
     */
    fun reorderFavorites(items: List<WidgetSubmoduleItemViewEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            getClientAppsUseCase.reorderFavorites(items)
        }
    }
}
