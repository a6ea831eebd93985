/*
 * Merges several receive channels into one: each source gets its own child coroutine that forwards
 * its items, so items from different sources interleave, and the result closes once every child
 * finishes.
 */
package com.melremex.vxstream.mobile.mvvm.navigation.navigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE", "UNCHECKED_CAST")
fun <T> CoroutineScope.mergeChannels(vararg channels: ReceiveChannel<T>): ReceiveChannel<T> {
    return produce {
        channels.forEach {
            launch {
                // consume cancels the source when forwarding ends or fails.
                it.consume {
                    for (model in this) {
                        send(model)
                    }
                }
            }
        }
    }
}
