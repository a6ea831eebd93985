/*
 * Finds a Provider for the requested class. It tries an exact key first, then the first bound
 * class that is a subclass of the requested one, and throws IllegalArgumentException if neither
 * exists.
 */
package com.melremex.vxstream.common.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/** Creates the MVVM screens' view models from the map that ViewModelProviderModule binds. */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown view model class $modelClass")
        // The unchecked cast holds because the key is modelClass or one of its subclasses.
        return creator.get() as T
    }
}
