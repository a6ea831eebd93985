/*
 * Holds one nullable in-memory value; a non-null assignment locks on the new value, and null
 * clears without locking.
 */
package com.melremex.vxstream.common.repo

open class BaseInMemoryRepository<T> {
    var value: T? = null
        set(value) {
            if (value != null) {
                synchronized(value) {
                    field = value
                }
            } else {
                field = null
            }
        }
}
