package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation

/**
 * Helper function for Handling Success State
 * Note: if success needs to set values we can specify its subclass
 * as a parameter. In the case of cg test there is none so we use the
 * base class [Any](effectively untyped)
 */
private fun success(resource: Resource<Any>): Observable<(HomeModel) -> HomeModel> =
    when (resource) {
        is Resource.Success -> Observable.just { it.copy(state = Idle) }
        is Resource.Failure -> Observable.just { it.copy(state = Idle) }
    }

/**
 * Helper function for handling failure state. Immediately emit failure
 * to set the failure state, then emits idle to reset state to idle.
 */
fun failure(error: Throwable): Observable<(HomeModel) -> HomeModel> =
    Observable.just({ o -> o.copy(state = Failure(error)) }, { o -> o.copy(state = Idle) })

/**
 * Helper function for setting initial state
 */
fun initial(): (model: HomeModel) -> HomeModel =
    { it.copy(state = Operation(-1)) }
