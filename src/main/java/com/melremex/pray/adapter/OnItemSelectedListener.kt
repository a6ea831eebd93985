/*
 * Callback that the mosque list adapter calls with the newly selected row's position.
 */
package com.melremex.pray.adapter

interface OnItemSelectedListener {
    fun onItemSelected(position: Int)
}
