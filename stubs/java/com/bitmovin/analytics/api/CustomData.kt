// Stand-in for the unserved com.bitmovin.analytics collector library: free custom fields sent with a source.
package com.bitmovin.analytics.api

data class CustomData(
    val customData1: String? = null,
    val customData2: String? = null,
    val customData3: String? = null,
    val customData4: String? = null,
    val customData5: String? = null
)
