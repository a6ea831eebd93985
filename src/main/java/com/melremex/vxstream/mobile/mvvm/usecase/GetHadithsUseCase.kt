/*
 * Loads the hadith list from PrayRepository and combines the response's converted header info with
 * its hadiths, mapped by toHadithItemViewEntity, into a HadithRootViewEntity.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.HadithRootViewEntity
import com.melremex.pray.model.entity.toHadithItemViewEntity
import com.melremex.pray.model.entity.toHeaderInfoViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope makes every injection point in the component share one instance and its
 * repository reference.
 */
@Singleton
class GetHadithsUseCase @Inject constructor(val prayRepository: PrayRepository) {

    suspend fun getHadits(): Resource<HadithRootViewEntity> {
        return prayRepository.getHadits().mapToDataModel {
            HadithRootViewEntity(
                it.headerInfo.toHeaderInfoViewEntity(),
                it.hadiths.toHadithItemViewEntity()
            )
        }
    }
}
