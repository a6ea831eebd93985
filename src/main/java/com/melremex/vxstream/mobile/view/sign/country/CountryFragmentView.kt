package com.melremex.vxstream.mobile.view.sign.country

import com.melremex.vxstream.mobile.model.CountryModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

/**
 * Declares the country-picker view contract: a callback setter, a search-text stream and a render
 * method.
 */
interface CountryFragmentView : View {
    fun setCallback(callback: CountryCallback)
    fun bindLoadSearchEvent(): Observable<String>
    fun render(model: CountryModel)
}
