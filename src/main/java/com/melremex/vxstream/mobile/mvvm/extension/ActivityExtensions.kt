package com.melremex.vxstream.mobile.mvvm.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Starts newIntent with the bundle as its extras.
 */
fun Activity.resolveActivity(newIntent: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, newIntent)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}
