/*
 * Wraps a no-argument block and runs it again each time it is invoked.
 */
package com.melremex.vxstream.mobile.view.detail

internal class RenderDownloadActionBlock(
    private val block: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        block()
    }
}
