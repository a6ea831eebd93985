/*
 * Formats byte counts as MB or GB text through one lazily created shared instance.
 */
package com.melremex.vxstream.mobile.common.download

import java.util.Locale

class SizeConverterImp private constructor() : SizeConverter {


    /**
     * 1,572,864 bytes is 1.5 in MB, so the result is "1.5 MB". 1,073,741,824 bytes is 1024 MB,
     * which is above 999, so the result is "1.00 GB". Locale.ENGLISH keeps the dot as the decimal
     * separator.
     */
    override fun convert(size: Long): String {
        val d = size.toDouble()
        val calculatedSize = d / CONST_MB
        return if (calculatedSize > MAX_MB) {
            String.format(Locale.ENGLISH, FORMAT_GB, d / CONST_GB)
        } else {
            String.format(Locale.ENGLISH, FORMAT_MB, calculatedSize)
        }
    }//end fun

    companion object {

        private const val CONST_MB = (1024 * 1024).toDouble()
        private const val CONST_GB = (1024 * 1024 * 1024).toDouble()
        private const val MAX_MB = 999.0

        private const val FORMAT_MB = "%.1f MB"
        private const val FORMAT_GB = "%.2f GB"

        @JvmStatic
        private var instance: SizeConverter? = null

        /**
         * The instance is built on the first call. The second null check inside the lock stops two
         * threads that both passed the outer check from creating two instances.
         */
        @JvmStatic
        fun shared(): SizeConverter {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SizeConverterImp()
                    }
                }
            }

            return instance!!
        }//end fun


    }//end object
}
