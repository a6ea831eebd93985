package com.melremex.vxstream.mobile.mvvm.model

sealed class ScreenViewState<out T> {
    object Loading : ScreenViewState<Nothing>()

    data class Success<out T>(
        val data: T,
    ) : ScreenViewState<T>()

    data class Error(
        val message: String? = null,
        val code: Int,
    ) : ScreenViewState<Nothing>()

    /**
     * Success and Error still get their own data-class equality; this override governs Loading,
     * which equals only itself.
     */
    override fun equals(other: Any?) = this === other

    // a stable identity hash code
    override fun hashCode() = System.identityHashCode(this)
}
