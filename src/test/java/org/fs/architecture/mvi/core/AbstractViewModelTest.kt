/*
 * Checks how AbstractViewModel turns a view event into models. The view's relay emits a LoadEvent,
 * toIntent maps it to a LoadIntent, and the reducers that intent emits on the io scheduler are
 * applied in order to the current model. collect subscribes to one stream of the view model,
 * attaches, and sends a single event. It then idles the main looper until four values arrive,
 * recording for each whether it was delivered on the main thread.
 */
package org.fs.architecture.mvi.core

import android.content.Context
import android.os.Looper

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.common.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbstractViewModelTest {

    private data class TestModel(override val state: SyncState, override val data: String) : Model<String>(state, data)

    private class LoadEvent(val fail: Boolean) : Event

    private class TestView : View {
        val events = PublishRelay.create<Event>()
        override fun viewEvents(): Observable<Event> = events
        override fun context(): Context? = null
    }

    /** Runs on the io scheduler like the app's intents: initial, then result or Failure, then Idle. */
    private class LoadIntent(private val fail: Boolean) : ObservableIntent<TestModel>() {
        override fun invoke(): Observable<(TestModel) -> TestModel> {
            val work: Observable<(TestModel) -> TestModel> =
                if (fail) Observable.error(IOException("offline"))
                else Observable.just({ m: TestModel -> m.copy(state = Operation(1, false), data = "loaded") })
            // Idle follows the work; if the work errors, onErrorResumeNext replaces the rest with
            // Failure then Idle, and startWith puts the loading step first, so both paths emit
            // exactly three reducers.
            return work.concatWith(Observable.just({ m: TestModel -> m.copy(state = Idle) }))
                .onErrorResumeNext { e: Throwable ->
                    Observable.just({ m: TestModel -> m.copy(state = Failure(e)) }, { m: TestModel -> m.copy(state = Idle) })
                }
                .startWith({ m: TestModel -> m.copy(state = Operation(1, true)) })
                .subscribeOn(Schedulers.io())
        }
    }

    private class TestViewModel(view: TestView) : AbstractViewModel<TestModel, TestView>(view) {
        override fun initState() = TestModel(Idle, "")
        /**
         * The cast assumes every event is a LoadEvent, which holds here because no other event is
         * sent.
         */
        override fun toIntent(event: Event): Intent = LoadIntent((event as LoadEvent).fail)
    }

    private fun <T> collect(viewModel: TestViewModel, view: TestView, fail: Boolean, stream: (TestViewModel) -> Observable<T>): Pair<List<T>, List<Boolean>> {
        val values = ArrayList<T>()
        val onMain = ArrayList<Boolean>()
        stream(viewModel).subscribe {
            values.add(it)
            onMain.add(Looper.myLooper() == Looper.getMainLooper())
        }
        // The subscription is made before attach and before the event, so no value is missed.
        viewModel.attach()
        view.events.accept(LoadEvent(fail))
        // The work runs on an io thread, so the loop idles the main looper and sleeps briefly
        // until four values arrive or 15 seconds pass; a timeout leaves the list short and the
        // assertions fail.
        val deadline = System.currentTimeMillis() + 15_000
        while (values.size < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        viewModel.detach()
        return values to onMain
    }

    @Test
    fun reducersOfAnIntentReachStorageInOrderOnTheMainThread() {
        val view = TestView()
        // Four models are expected: the initial one, then one for each of the three reducers in
        // order.
        val (models, onMain) = collect(TestViewModel(view), view, false) { it.storage() }

        assertEquals(
            listOf(
                TestModel(Idle, ""),
                TestModel(Operation(1, true), ""),
                TestModel(Operation(1, false), "loaded"),
                TestModel(Idle, "loaded")
            ),
            models
        )
        assertTrue(onMain.all { it })
    }

    @Test
    fun aFailedIntentGoesThroughFailureBackToIdle() {
        val view = TestView()
        val (states, _) = collect(TestViewModel(view), view, true) { it.state() }

        // states carries only the state part: Idle, loading, the Failure holding the IOException's
        // message, then Idle again.
        assertEquals(listOf(Idle, Operation(1, true)), states.take(2))
        assertEquals("offline", (states[2] as Failure).error.message)
        assertEquals(Idle, states[3])
    }
}
