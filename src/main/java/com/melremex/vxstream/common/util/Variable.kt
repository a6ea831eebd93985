/*
 * Holds a mutable value and publishes it through a BehaviorSubject seeded with the initial value,
 * so each subscriber first receives the current value, then every change.
 */
package com.melremex.vxstream.common.util

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

open class Variable<T>(value: T) : Disposable {

    private val subject = BehaviorSubject.createDefault(value)
    private var disposed: Boolean = false

    open var value: T = value
        set(value) {
            // Assigning an equal value emits nothing; after dispose the field still updates, but
            // the completed subject drops the value.
            if (field != value) {
                field = value
                subject.onNext(value as (T & Any))
            }
        }

    open fun asObservable(): Observable<T> {
        return subject
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    override fun dispose() {
        if (!disposed) {
            subject.onComplete()
            disposed = true
        }
    }
}
