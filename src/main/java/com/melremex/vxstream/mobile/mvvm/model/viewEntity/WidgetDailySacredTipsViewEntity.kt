/*
 * Holds display data for one daily tip item; subTitle, imageUrl and routeUtl may be null.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class WidgetDailySacredTipsViewEntity(
    val id: String,
    val title: String,
    val subTitle: String?,
    val text: String,
    val imageUrl: String?,
    val type: DailySacredType,
    val routeUtl: String?
)
