/*
 * Builds, once per view model, a booking-site address whose subdomain is the language code of the
 * user's saved language preference.
 */
package com.melremex.vxstream.mobile.mvvm.travel.viewmodel

import androidx.lifecycle.ViewModel
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.repo.PreferenceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TravelViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) : ViewModel() {
    /**
     * The language is read only at construction, so a later language change appears only in a new
     * view model instance.
     */
    val url = "https://${langTypeToLangCode(preferenceRepository.language)}.halalbooking.com/?partner=PARTNER_ID"
}
