/*
 * Builds and maintains the app catalogue shown to the user: it fetches client apps from the auth
 * repository, turns the server's sections into a flat list of typed rows, and keeps the result in
 * the preference repository as a cache. The add, remove and reorder methods edit that cached
 * entity and save it back without calling the network. The stored favourites row feeds into the
 * next fetch, where its ids override the server's favourites section. getFavourites serves the
 * cache until the resolved language code differs from the one the cache was built with.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.viewEntity.ClientAppsViewEntity
import com.melremex.vxstream.common.model.viewEntity.FavouriteItemType
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesViewEntity
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.mvvm.model.toWidgetSubModuleListViewEntity
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository

import java.util.Locale

import javax.inject.Inject

/**
 * Holds no state of its own; the shared state is preferenceRepository.clientAppsViewEntity, which
 * each method reads or replaces whole through saveClientAppsViewEntity.
 */
class GetClientAppsUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository,
    val preferenceRepository: PreferenceRepository,
    val activeProfile: Variable<Profile>
) {
    /**
     * The conversion runs inside the mapToDataModel lambda, which also saves the built entity
     * before returning it.
     */
    suspend fun getClientApps(): Resource<ClientAppsViewEntity> {

        val result = superAppAuthRepository.getClientApps()

        return result.mapToDataModel {
            // topApps follows the order of sectionApps and looks each id up in appList, dropping
            // ids with no match; e.g. sectionApps [5, 9] with only app 5 listed yields one row.
            return@mapToDataModel it.let { resource ->

                val topApps = resource.sectionApps?.mapNotNull { id ->
                    resource.appList?.find { it.id == id }
                }?.toWidgetSubModuleListViewEntity() ?: emptyList()

                // Unlike topApps, this keeps appList's order and only checks membership in
                // sectionFeatures; the == true check treats a null sectionFeatures as no match.
                val featuredApps =
                    resource.appList?.filter { it -> resource.sectionFeatures?.contains(it.id) == true }
                        ?.toWidgetSubModuleListViewEntity()
                        ?: emptyList()

                // Id lookup for the section builders below; if two apps share an id, associateBy
                // keeps the later one.
                val apps = resource.appList?.associateBy { it.id } ?: emptyMap()

                // Ids the server places in any FAVORITES section; used for flags only when no
                // favourites are stored locally.
                val sectionAppIds =
                    resource.sections?.filter { it.viewMode == "FAVORITES" }
                        ?.flatMap {
                            it.appIds ?: emptyList()
                        }?.toSet() ?: emptySet()

                // Reads the previously saved entity, so favourites edited locally survive a
                // refresh; when it has no MY_FAVOURITES_ITEM row, the set below is empty.
                val favouritesItem =
                    preferenceRepository.clientAppsViewEntity.sectionList.find { it.favouritesItemType == FavouriteItemType.MY_FAVOURITES_ITEM.name }

                // toSet keeps the stored order, which the FAVORITES branch below relies on to
                // rebuild the list in the user's order.
                val favouriteItems =
                    favouritesItem?.favouriteItems?.map { it.id }?.toSet()
                        ?: emptySet()

                val sectionList =
                    resource.sections?.flatMap { section ->

                        // Stored favourites take precedence over the server's favourites section
                        val sectionApps =
                            if (favouriteItems.isNotEmpty() && section.viewMode == "FAVORITES") {
                                favouriteItems.toList().mapNotNull {
                                    // Stored ids are converted with toLong to match the keys of
                                    // apps; ids missing from the current catalogue are skipped.
                                    apps[it.toLong()]
                                }
                            } else {
                                // Other sections, and FAVORITES when nothing is stored, keep the
                                // server's appIds order.
                                section.appIds?.mapNotNull { apps[it] }
                            }

                        // Example: stored favourites {3, 7} flag apps 3 and 7 in every section;
                        // with none stored, an app in a server FAVORITES section is flagged in
                        // APPS and other sections but not inside the FAVORITES section itself.
                        val appIds =
                            sectionApps?.toWidgetSubModuleListViewEntity()?.map { app ->
                                    app.copy(
                                        isFavourite = if (favouriteItems.isNotEmpty()) {
                                            favouriteItems.contains(app.id)
                                        } else {
                                            section.viewMode != "FAVORITES" && sectionAppIds.contains(app.id.toLong())
                                        },
                                    )
                                } ?: emptyList()

                        // Gives keys such as APPS_Tools; sections sharing viewMode and title get
                        // the same key.
                        val uniqueKey = "${section.viewMode}_${section.title}"
                        // Each server section becomes zero, one or two rows: APPS gives a
                        // title-only row followed by its app row, FAVORITES and PARENT_APPS one
                        // row each, a null viewMode one row carrying its title, and any other
                        // viewMode is dropped.
                        when (section.viewMode) {
                            "APPS" -> {
                                listOf(
                                    MyFavouritesViewEntity(
                                        emptyList(),
                                        section.title,
                                        FavouriteItemType.MY_FAVOURITES_TITLE.name,
                                        uniqueKey
                                    ),
                                    MyFavouritesViewEntity(
                                        favouriteItems = appIds,
                                        favouritesItemType = FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name,
                                        sectionId = uniqueKey
                                    )
                                )
                            }


                            "FAVORITES" -> {
                                listOf(
                                    MyFavouritesViewEntity(
                                        favouriteItems = appIds,
                                        favouritesItemType = FavouriteItemType.MY_FAVOURITES_ITEM.name,
                                        sectionId = uniqueKey
                                    )
                                )
                            }

                            "PARENT_APPS" -> {
                                listOf(
                                    MyFavouritesViewEntity(
                                        favouriteItems = appIds,
                                        favouritesItemType = FavouriteItemType.CLIENT_PARENT_ITEM.name,
                                        sectionId = uniqueKey
                                    )
                                )
                            }

                            null -> {
                                listOf(
                                    MyFavouritesViewEntity(
                                        appIds,
                                        section.title,
                                        FavouriteItemType.MY_FAVOURITES_UNKNOWN_ITEM.name,
                                        uniqueKey
                                    )
                                )
                            }

                            else -> {
                                emptyList()
                            }

                        }
                    } ?: emptyList()

                // Precedence is a stored preference other than -1, then the active profile's code,
                // then the device locale; getFavourites resolves it the same way, and the two must
                // agree for the cache to be reused.
                val selectedLangCode = preferenceRepository.language.takeIf { it != -1 }?.let(::langTypeToLangCode)
                    ?: activeProfile.value.langCode
                    ?: Locale.getDefault().language
                val filteredClientApps = ClientAppsViewEntity(
                    moduleList = topApps,
                    featureList = featuredApps,
                    sectionList = sectionList,
                    lastUpdatedLanguageCode = selectedLangCode
                )
                // Overwrites the whole cache, including the favourites row read above.
                saveClientAppsViewEntity(filteredClientApps)
                return@mapToDataModel filteredClientApps
            }
        }
    }

    /**
     * All writes to the cache in this class go through here.
     */
    fun saveClientAppsViewEntity(clientAppsViewEntity: ClientAppsViewEntity) {
        preferenceRepository.clientAppsViewEntity = clientAppsViewEntity
    }

    /**
     * Moves the app to the front of the MY_FAVOURITES_ITEM row and flags it in every categories
     * row; if the stored entity lacks that row, only the flags are set.
     */
    fun addToFavorites(app: WidgetSubmoduleItemViewEntity) {
        val clientAppsViewEntity = preferenceRepository.clientAppsViewEntity

        val appId = app.id

        val sectionWithApp = clientAppsViewEntity.sectionList.find { section ->
            section.favouriteItems.any { it.id == appId }
        }

        val myFavouritesSection =
            clientAppsViewEntity.sectionList.find { (it.favouritesItemType == FavouriteItemType.MY_FAVOURITES_ITEM.name) }


        val currentFavoritesCount = myFavouritesSection?.favouriteItems?.size ?: 0

        // When favourites are full, the last one is dropped to make room
        val lastItem = if (currentFavoritesCount >= 8 && myFavouritesSection?.favouriteItems?.none { it.id == appId } == true) {
            // last() is the earliest-added entry, because new favourites are inserted at index 0.
            myFavouritesSection?.favouriteItems?.last()
        } else {
            null
        }

        val updatedSectionWithApp = clientAppsViewEntity.sectionList.map { section ->
            when (section.favouritesItemType) {
                FavouriteItemType.MY_FAVOURITES_ITEM.name -> {
                    val updatedFavorites = section.favouriteItems.toMutableList()
                    // Removing first means re-adding an existing favourite moves it rather than
                    // duplicating it.
                    updatedFavorites.removeAll { it.id == appId }

                    if (lastItem != null) {
                        // This runs after that removal, and only when the app was not already a
                        // favourite.
                        updatedFavorites.removeAt(updatedFavorites.lastIndex)
                        // Clears the evicted app's flag only in categories rows whose title equals
                        // its type, and saves that state.
                        clientAppsViewEntity.sectionList.map { section1 ->
                            when (section1.favouritesItemType) {
                                FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name -> {
                                    if (section1.favouriteTitle == lastItem.type) {
                                        val updatedFavorites =
                                            section1.favouriteItems.map { subApp ->
                                                if (subApp.id == lastItem.id) {
                                                    subApp.copy(isFavourite = false)
                                                } else {
                                                    subApp
                                                }
                                            }
                                        section1.copy(favouriteItems = updatedFavorites)
                                    } else {
                                        section1
                                    }
                                }

                                else -> {
                                    section1
                                }
                            }
                        }.let {
                            saveClientAppsViewEntity(clientAppsViewEntity.copy(sectionList = it))
                        }
                    }

                    // The newest favourite always goes first.
                    updatedFavorites.add(0, app)
                    section.copy(favouriteItems = updatedFavorites)
                }

                FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name -> {
                    // Flags are matched by id in each categories row, so an app listed in several
                    // categories is updated in all of them; PARENT_APPS and unknown rows keep
                    // their flags.
                    val updatedFavorites = section.favouriteItems.map { subApp ->
                        when (subApp.id) {
                            appId -> {
                                subApp.copy(isFavourite = true)
                            }

                            // Clears the evicted app's flag.
                            lastItem?.id -> {
                                subApp.copy(isFavourite = false)
                            }

                            else -> {
                                subApp
                            }
                        }
                    }
                    section.copy(favouriteItems = updatedFavorites)
                }

                else -> section
            }
        }

        // Save the updated clientAppsViewEntity
        saveClientAppsViewEntity(
            clientAppsViewEntity.copy(
                sectionList = updatedSectionWithApp.toMutableList()
            )
        )
    }

    /**
     * Mirrors addToFavorites without the size limit: drops the app from the MY_FAVOURITES_ITEM row
     * and clears its flag in categories rows. An app that is not a favourite leaves the content
     * unchanged, but the cache is still rewritten.
     */
    fun removeFromFavorites(app: WidgetSubmoduleItemViewEntity) {
        val clientAppsViewEntity = preferenceRepository.clientAppsViewEntity

        val appId = app.id

        val sectionWithApp = clientAppsViewEntity.sectionList.find { section ->
            section.favouriteItems.any { it.id == appId }
        }


        val updatedSectionWithApp = clientAppsViewEntity.sectionList.map { section ->
            when (section.favouritesItemType) {
                FavouriteItemType.MY_FAVOURITES_ITEM.name -> {
                    val updatedFavorites = section.favouriteItems.toMutableList()
                    updatedFavorites.removeAll { it.id == appId }
                    section.copy(favouriteItems = updatedFavorites)
                }

                FavouriteItemType.MY_FAVOURITES_CATEGORIES_ITEM.name -> {
                    val updatedFavorites = section.favouriteItems.map { subApp ->
                        when (subApp.id) {
                            appId -> {
                                subApp.copy(isFavourite = false)
                            }

                            else -> {
                                subApp
                            }
                        }
                    }
                    section.copy(favouriteItems = updatedFavorites)
                }

                else -> section
            }
        }

        // Save the updated clientAppsViewEntity
        saveClientAppsViewEntity(
            clientAppsViewEntity.copy(
                sectionList = updatedSectionWithApp.toMutableList()
            )
        )
    }


    /**
     * Returns the cache when one exists and was built for the current language code; otherwise it
     * fetches, which also refreshes the cache.
     */
    suspend fun getFavourites(): Resource<ClientAppsViewEntity> {

        val selectedLangCode = preferenceRepository.language.takeIf { it != -1 }?.let(::langTypeToLangCode)
            ?: activeProfile.value.langCode
            ?: Locale.getDefault().language

        // EMPTY means nothing is cached; a code mismatch means the cache was built for another
        // language.
        if (preferenceRepository.clientAppsViewEntity != ClientAppsViewEntity.EMPTY) {
            if (preferenceRepository.clientAppsViewEntity.lastUpdatedLanguageCode == selectedLangCode) {
                return Resource.Success(preferenceRepository.clientAppsViewEntity)
            }
        }

        return getClientApps()
    }

    /**
     * Rebuilds the favourites row in the order of items, reusing the stored entries so their flags
     * come from the cache.
     */
    suspend fun reorderFavorites(items: List<WidgetSubmoduleItemViewEntity>) {
        val clientAppsViewEntity = preferenceRepository.clientAppsViewEntity

        val updatedSectionList =
            clientAppsViewEntity.sectionList.map { section ->
                when (section.favouritesItemType) {
                    FavouriteItemType.MY_FAVOURITES_ITEM.name -> {
                        val updatedFavorites = section.favouriteItems
                        val favItemMap = updatedFavorites.associateBy { it.id }
                        // Items not already favourites are ignored, and stored favourites missing
                        // from items are dropped. For example, stored [A, B, C] and items [C, X,
                        // A] give [C, A]. Categories flags are not touched, so B stays flagged
                        // there.
                        val reorderedItems = items.mapNotNull { item -> favItemMap[item.id] }
                        section.copy(favouriteItems = reorderedItems)
                    }


                    else -> {
                        section
                    }
                }
            }

        saveClientAppsViewEntity(
            clientAppsViewEntity.copy(
                sectionList = updatedSectionList
            )
        )
    }
}
