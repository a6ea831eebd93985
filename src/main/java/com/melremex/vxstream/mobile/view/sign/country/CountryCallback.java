/*
 * Single-method callback that receives the selected Country.
 */
package com.melremex.vxstream.mobile.view.sign.country;

import com.melremex.vxstream.common.model.entity.Country;

public interface CountryCallback {
    void onSelectCountry(Country country);
}
