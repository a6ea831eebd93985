package com.melremex.vxstream.mobile.util

import java.io.Serializable

/**
 * A value read and written through the given functions; a settings row shows get() and calls
 * set() on change.
 */
class ObservableProperty<T>(getter: () -> T, setter: (T) -> Unit) : Serializable {

    val get: () -> T = getter

    val set: (T) -> Unit = setter
}
