/*
 * Turns a daily verse response into a sacred-tips widget section, or into null when the response
 * has no text. It reads the same HadithDailyViewEntity shape as the dua and hadith mappers and
 * differs only in tagging the entry DAILY_VERSE.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DailySacredType
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetDailySacredTipsViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

import org.fs.architecture.mvi.util.isNotNullOrEmpty

object DailyVerseSectionMapper : (HadithDailyViewEntity, DashboardWidgetViewEntity) -> WidgetSectionViewEntity? {
    override fun invoke(
        responseData: HadithDailyViewEntity,
        upper: DashboardWidgetViewEntity
    ): WidgetSectionViewEntity? {
        // A null or empty text takes the false branch, so the text!! assertion below only runs
        // once the text is known to be non-null.
        return when (responseData.text.isNotNullOrEmpty()) {
            // The widget id is turned into a string and used both for the tips entity and for the
            // section.
            true -> WidgetSectionViewEntity.WidgetDailySacredTipsSection(
                widgetDailySacredTipsViewEntity = WidgetDailySacredTipsViewEntity(
                    id = upper.id.toString(),
                    title = upper.title,
                    subTitle = responseData.source,
                    text = responseData.text!!,
                    imageUrl = responseData.imageUrl,
                    type = DailySacredType.DAILY_VERSE,
                    routeUtl = responseData.routeUrl
                ), id = upper.id.toString()
            )

            false -> null
        }
    }
}
