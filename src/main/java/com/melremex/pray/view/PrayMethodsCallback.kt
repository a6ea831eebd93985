/*
 * Called by both pray method screens with the entity the user selected.
 */
package com.melremex.pray.view

import com.melremex.pray.model.entity.PrayMethodEntity

interface PrayMethodsCallback {

  fun onSelectPrayMethods(selectedMethod: PrayMethodEntity)
}
