/*
 * Turns each SectionArrayEntity into a SectionArrayViewEntity in the same order, replacing a null
 * title or viewMode with an empty string and null appIds with an empty list.
 */
@file:JvmName("SectionArrayEntityKt")

package com.melremex.vxstream.mobile.mvvm.model

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.SectionArrayViewEntity

fun List<SectionArrayEntity>.toSectionArrayViewEntity(): List<SectionArrayViewEntity> {
    val list = mutableListOf<SectionArrayViewEntity>()

    this.forEach {
        list.add(
            SectionArrayViewEntity(
                title = it.title ?: "",
                viewMode = it.viewMode ?: "",
                appIds = it.appIds ?: emptyList()
            )
        )
    }

    return list
}
