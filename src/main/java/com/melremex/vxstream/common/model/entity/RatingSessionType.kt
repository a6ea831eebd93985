/*
 * Maps stored integer codes to rating-session states; getTypeByValue throws NoSuchElementException
 * for an unknown code.
 */
package com.melremex.vxstream.common.model.entity

enum class RatingSessionType(val value: Int) {
    WE_CAN_ASK(0),
    ASKED_FOR_THIS_SESSION(1),
    RATED(2);

    companion object{
        fun getTypeByValue(value: Int): RatingSessionType{
            return values().first { it.value == value }
        }
    }
}
