// Stand-in for the unserved com.bitmovin.analytics collector library: the collector's settings (only the licence key is used).
package com.bitmovin.analytics.api

data class AnalyticsConfig(val licenseKey: String)
