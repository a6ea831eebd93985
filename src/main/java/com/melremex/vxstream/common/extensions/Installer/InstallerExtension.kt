package com.melremex.vxstream.common.extensions.Installer

import android.content.Context
import android.os.Build

fun Context.isAmazon(): Boolean {
    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A null installer becomes the text "null" through toString(), which never starts with
        // com.amazon.
        this.packageManager.getInstallSourceInfo(this.packageName).installingPackageName.toString()
    } else {
        this.packageManager.getInstallerPackageName(this.packageName).toString()
    }

    //1. Check if the app is installed on an Amazon Fire device.
    //2. Check if the app is installed via an Amazon app store.
    if (this.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) // amazon fire tv
        return true
    if (installer.startsWith("com.amazon")) // amazon app store
        return true

    return false
}
