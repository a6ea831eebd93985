/*
 * Fetches the daily hadith from the pray repository and re-wraps its data as a
 * HadithDailyViewEntity, the same view type the daily dua uses.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDailyHadithUseCase @Inject constructor(
    val prayRepository: PrayRepository
) {

    suspend fun getDailyHadits(): Resource<HadithDailyViewEntity> {
        return prayRepository.getDailyHadits()
            .mapToDataModel {
                // Copies id, text, source, imageUrl and routeUrl unchanged. Screens can therefore
                // render a hadith and a dua with the same view entity.
                HadithDailyViewEntity(
                    id = it.id,
                    text = it.text,
                    source = it.source,
                    imageUrl = it.imageUrl,
                    routeUrl = it.routeUrl
                )
            }
    }

}
