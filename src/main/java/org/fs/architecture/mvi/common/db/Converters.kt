/*
 * Converts nullable values both ways between Date and epoch milliseconds, Boolean and 1/0, and
 * Boolean and text, with null always mapping to null; the @JvmStatic functions are static methods
 * for Java callers.
 */
package org.fs.architecture.mvi.common.db

import java.util.Date

sealed class Converters {

    companion object {

        @JvmStatic
        fun fromTimestamp(value: Long?): Date? {
            return if (value != null) Date(value.toLong()) else null
        }

        @JvmStatic
        fun toTimestamp(value: Date?): Long? {
            return value?.time
        }

        @JvmStatic
        fun fromInt(value: Int?): Boolean? {
            // Only 1 reads as true, so 0, 2 and -1 all give false.
            return if (value != null) value == 1 else null
        }

        @JvmStatic
        fun toInt(value: Boolean?): Int? {
            return if (value != null) (if (value) 1 else 0) else null
        }

        @JvmStatic
        fun fromString(value: String?): Boolean? {
            // Case is ignored, so "TRUE" gives true and "yes" gives false.
            return if (value != null) "true".equals(value, true) else null
        }

        @JvmStatic
        fun toString(value: Boolean?): String? {
            return if (value != null) (if (value) "true" else "false") else null
        }
    }
}
