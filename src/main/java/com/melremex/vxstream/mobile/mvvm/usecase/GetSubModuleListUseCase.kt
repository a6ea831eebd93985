/*
 * Fetches the submodules of one group from the authenticated super-app repository and converts the
 * payload into widget submodule view entities, which the caller receives inside a Resource.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.model.toWidgetSubModuleListViewEntity
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository
import javax.inject.Inject

class GetSubModuleListUseCase @Inject constructor(
    val superAppAuthRepository: SuperAppAuthRepository
) {
    /**
     * groupCode is forwarded unchanged, with no checks here, so an empty or unknown code reaches
     * the repository as given.
     */
    suspend fun getSubModuleList(groupCode: String): Resource<List<WidgetSubmoduleItemViewEntity>> {
        return superAppAuthRepository.getSubModuleList(groupCode).mapToDataModel {
            it.toWidgetSubModuleListViewEntity()
        }
    }
}
