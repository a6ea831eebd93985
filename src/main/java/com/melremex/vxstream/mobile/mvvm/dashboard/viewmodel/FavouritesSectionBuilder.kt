/*
 * Maps a favourites response onto a dashboard section for a single widget, or returns null when no
 * favourites section is found. FavouritesSectionCollector passes it to callWidgetType as the
 * mapping step. It keeps no state, so one shared object serves every widget.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.common.model.viewEntity.ClientAppsViewEntity
import com.melremex.vxstream.common.model.viewEntity.FavouriteItemType
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSubmoduleListViewEntity

object FavouritesSectionBuilder : (ClientAppsViewEntity, DashboardWidgetViewEntity) -> WidgetSectionViewEntity? {

    override operator fun invoke(
        responseData: ClientAppsViewEntity,
        upper: DashboardWidgetViewEntity
    ): WidgetSectionViewEntity? {
        // Only the first section whose favouritesItemType equals the MY_FAVOURITES_ITEM enum name
        // is used, and any later matches are ignored. With no match, the result is null. The
        // wrapper and the inner entity both take the widget's id as a string.
        return responseData.sectionList.firstOrNull { it.favouritesItemType == FavouriteItemType.MY_FAVOURITES_ITEM.name }
            ?.let {
                WidgetSectionViewEntity.WidgetSubmoduleList(
                    WidgetSubmoduleListViewEntity(
                        id = upper.id.toString(),
                        items = it.favouriteItems,
                        type = upper.widgetType
                    ), id = upper.id.toString()
                )
            }
    }
}
