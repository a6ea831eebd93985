/*
 * Loads dashboard widgets for a group code from SuperAppRepository and converts each one to a
 * DashboardWidgetViewEntity.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppRepository
import javax.inject.Inject

class GetWidgetsUseCase @Inject constructor(
    val superAppRepository: SuperAppRepository,
) {
    suspend fun getWidgets(
        groupCode: String
    ): Resource<out List<DashboardWidgetViewEntity>> {
        return superAppRepository.getWidgetList(groupCode).mapToDataModel {
            // Widgets whose converted type is UNKNOWN are dropped, so a response of five widgets
            // with two UNKNOWN yields three entries.
            it.mapNotNull { it.toDashboardWidgetViewEntity().takeIf { it.widgetType != DashboardWidgetType.UNKNOWN  } }
        }
    }
}
