package com.melremex.pray.util.observable

/**
 * Registers callbacks told about connectivity changes.
 */
interface ConstraintManager {
    fun addConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback)

    fun removeConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback)
}
