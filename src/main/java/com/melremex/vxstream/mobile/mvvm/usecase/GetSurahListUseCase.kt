/*
 * Supplies the surah list as view entities, reading a JSON copy cached in preferences first and
 * asking PrayRepository only when that copy is empty. A fetched list is written back to
 * preferences before conversion, so later calls skip the repository. Both paths end in
 * toViewEntityList, which sets each row's divider and list position.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melremex.pray.model.entity.SurahEntity
import com.melremex.pray.model.entity.toJuzListViewEntity
import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.model.getRecyclerViewPositionType
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Serves the surah list from preferences when cached, otherwise fetches it and caches it.
 * */
@Singleton
class GetSurahListUseCase @Inject constructor(
    private val prayRepository: PrayRepository,
    private val preferenceRepository: PreferenceRepository
) {
    /**
     * A cached read that parses to non-null is wrapped as Success and mapped the same way as a
     * fetched list; a null read sends control to the repository.
     */
    suspend fun getSurahList(): Resource<out List<SurahListViewEntity>?> {
        return getSurahListFromShared()?.let {
            val resource = Resource.Success(it)
            resource.mapToDataModel { toViewEntityList(it) }
        } ?: prayRepository.getSurahList().mapToDataModel {
            // Only a non-null surahList is cached; an empty list is stored as "[]", which is not
            // an empty string, so later calls return that empty list instead of fetching.
            it.surahList?.let {
                setSurahListToShared(it)
            }
            // A missing surahList becomes an empty list rather than null.
            it.surahList?.let { toViewEntityList(it) } ?: emptyList()
        }
    }

    /**
     * For a list of three, indices 0 and 1 get dividerVisibility true and index 2 gets false, so
     * only the last row has no divider.
     */
    private fun toViewEntityList(list: List<SurahEntity>): List<SurahListViewEntity> =
        list.mapIndexed { index, surahEntity ->
            surahEntity.toJuzListViewEntity()
                .copy(
                    dividerVisibility = index != list.size - 1,
                    recyclerViewPositionType = getRecyclerViewPositionType(index, list.size)
                )
        }

    /**
     * An empty stored string means nothing is cached; otherwise the JSON is parsed as a list of
     * SurahEntity with a new Moshi instance.
     */
    fun getSurahListFromShared(): List<SurahEntity>? =
        if (preferenceRepository.surahListJson
                .isEmpty()
        ) {
            null
        } else {
            val  type = Types.newParameterizedType(List::class.java, SurahEntity::class.java)
            val listJsonAdapter = Moshi.Builder().build().adapter<List<SurahEntity>>(type)
            listJsonAdapter.fromJson(preferenceRepository.surahListJson)
        }

    /**
     * Uses the same list type as the reader, so what is stored here parses back in
     * getSurahListFromShared.
     */
    fun setSurahListToShared(value: List<SurahEntity>) {
        val type = Types.newParameterizedType(List::class.java, SurahEntity::class.java)
        val listJsonAdapter = Moshi.Builder().build().adapter<List<SurahEntity>>(type)
        val json = listJsonAdapter.toJson(value)
        preferenceRepository.surahListJson = json
    }
}
