package com.melremex.vxstream.mobile.extensions.huawei

/**
 * This build has a single product flavor, the one on Google services, so it is not the Huawei
 * flavor.
 */
fun isHuaweiProductFlavor(): Boolean = false
