/*
 * Holds a single login flag that defaults to false, and EMPTY carries false.
 */
package com.melremex.vxstream.common.model.entity

data class ForceLogin(
    val value: Boolean = false
) {
    companion object {
        val EMPTY = ForceLogin()
    }
}
