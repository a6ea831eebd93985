/*
 * Records whether an email was already requested; EMPTY holds the false default.
 */
package com.melremex.vxstream.common.model.entity

data class NeedEmail (
    var askedForEmail: Boolean = false
){
    companion object {
        val EMPTY = NeedEmail()
    }
}
