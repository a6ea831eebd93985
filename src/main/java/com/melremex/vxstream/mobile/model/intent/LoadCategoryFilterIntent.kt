package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.CategoryFilterBottomSheetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * The Play categories already loaded for the dashboard, read when invoke() runs; nothing is
 * fetched. isTablet comes from the device and leaves the list as it is.
 */
class LoadCategoryFilterIntent(
    private val categories: Variable<List<Category>>,
    private val isTablet: Boolean
) : ObservableIntent<CategoryFilterBottomSheetModel>() {

    override fun invoke(): Observable<(CategoryFilterBottomSheetModel) -> CategoryFilterBottomSheetModel> =
        Observable.fromCallable { categories.value }
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * The list is delivered under Operation(1); the Idle step after it clears it again.
     */
    private fun success(data: List<Category>): Observable<(CategoryFilterBottomSheetModel) -> CategoryFilterBottomSheetModel> = Observable.just(
        { o: CategoryFilterBottomSheetModel -> o.copy(state = Operation(1, false), data = data) },
        { o: CategoryFilterBottomSheetModel -> o.copy(state = Idle, data = emptyList()) }
    )

    private fun failure(error: Throwable): Observable<(CategoryFilterBottomSheetModel) -> CategoryFilterBottomSheetModel> = Observable.just(
        { o: CategoryFilterBottomSheetModel -> o.copy(state = Failure(error)) },
        { o: CategoryFilterBottomSheetModel -> o.copy(state = Idle) }
    )

    private fun initial(): (CategoryFilterBottomSheetModel) -> CategoryFilterBottomSheetModel = { o: CategoryFilterBottomSheetModel ->
        o.copy(state = Operation(1, true), data = emptyList())
    }
}
