/*
 * Exposes the category list from UtilRepository as a Kotlin Flow of Resource values.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.UtilRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

import javax.inject.Inject

class GetPlayCategoriesUseCase @Inject constructor(
    val utilRepository: UtilRepository
) {

    /**
     * Not suspend: asFlow adapts the repository's Rx source, and its subscription starts only when
     * the Flow is collected.
     */
    fun getPlayCategories(): Flow<Resource<List<Category>>> = utilRepository.categories().asFlow()
}
