/*
 * Loads the daily verse from PrayRepository and turns the repository's item into a
 * HadithDailyViewEntity, keeping it inside the Resource wrapper through mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDailyVerseUseCase @Inject constructor(
    val prayRepository: PrayRepository
) {

    suspend fun getDailyVerse(): Resource<HadithDailyViewEntity> {
        return prayRepository.getDailyVerse().mapToDataModel {
            // The arguments are positional, so their order (id, text, source, imageUrl, routeUrl)
            // must match the HadithDailyViewEntity constructor.
            HadithDailyViewEntity(
                it.id,
                it.text,
                it.source,
                it.imageUrl,
                it.routeUrl
            )
        }
    }
}
