/*
 * Holds one nullable PrayMethodsCallback that any code in the process can set or read.
 */
package com.melremex.pray.view

object CallbackHolder {
    var prayMethodsCallback: PrayMethodsCallback? = null
}
