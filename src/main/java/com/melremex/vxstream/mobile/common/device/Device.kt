/*
 * Read-only device facts: brand, model, OS, a unique id, tablet flags, a default count and layout
 * direction.
 */
package com.melremex.vxstream.mobile.common.device

interface Device {
    val deviceBrand: String
    val deviceModel: String
    val deviceOsVersion: String
    val deviceOs: String
    val devicePlatform: String
    val deviceUniqueId: String
    val isTabletDevice: Boolean
    val isSmallerTabletDevice: Boolean
    val defaultCount: Int
    val isRTL: Boolean
}
