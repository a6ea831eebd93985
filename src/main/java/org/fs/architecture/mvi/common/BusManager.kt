package org.fs.architecture.mvi.common

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.Disposable

/**
 * App-wide event bus. send reaches only the subscribers present at that moment;
 * sendBehaviorSubject is sticky: its last event is also handed to later subscribers of
 * addBehaviorSubject.
 */
class BusManager private constructor() {

    companion object {

        private val rxBus = PublishRelay.create<Event>()
        private val rxBehaviorBus = BehaviorRelay.create<Event>()

        fun send(event: Event) = rxBus.accept(event)

        fun sendBehaviorSubject(event: Event) = rxBehaviorBus.accept(event)

        fun add(consumer: (Event) -> Unit): Disposable = rxBus.subscribe(consumer)

        @JvmName("addOfType")
        inline fun <reified T> add(noinline consumer: (T) -> Unit): Disposable = add { event: Event -> if (event is T) consumer(event) }

        fun addBehaviorSubject(consumer: (Event) -> Unit): Disposable = rxBehaviorBus.subscribe(consumer)
    }
}
