/*
 * Callback the selection view holders use to report a tapped language or recitation item.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter

import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity

interface SelectionAdapterClickListener {
    fun languageOnClick(languageViewEntity: LanguageViewEntity)
    fun recitationOnClick(data: QuranRecitationViewEntity)
}
