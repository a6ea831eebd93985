/*
 * Handles a country picked in the country list by showing its name in a toast, passing it to the
 * sign-up email-or-phone field and moving the selected flag in the fragment's list.
 */
package com.melremex.vxstream.mobile.view.sign.up

import android.widget.Toast

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.mobile.view.sign.country.CountryCallback
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment

class SignUpActivityCountryCallback(private val fragment: CountryFragment,
                                            private val activity: SignUpActivity
) : CountryCallback {

    override fun onSelectCountry(country: Country?) {

        Toast.makeText(fragment.context, country?.countryName, Toast.LENGTH_LONG).show()
        // A null pick falls back to Country.EMPTY, so the field always receives a non-null
        // country.
        activity.mViewEmailOrPhone.setCountry(country ?: Country.EMPTY)

        // The first selected entry is cleared before the entry whose id matches the pick is
        // marked.
        fragment.countries.value.firstOrNull { it.selected == true }?.selected = false
        fragment.countries.value.firstOrNull { it.id == country?.id }?.selected = true
    }
}
