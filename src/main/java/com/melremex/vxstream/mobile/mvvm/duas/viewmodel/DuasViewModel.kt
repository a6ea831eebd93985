/*
 * Loads the dua categories once, as soon as the view model is created, and publishes Loading,
 * Error or Success through a single StateFlow. The root entity from the use case reaches the
 * screen unchanged.
 */
package com.melremex.vxstream.mobile.mvvm.duas.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.viewEntity.DuasCategoryRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetDuaCategoriesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DuasViewModel @Inject constructor(
    private val duaCategoriesUseCase: GetDuaCategoriesUseCase
) : ViewModel() {

    private val _duaCategoriesScreenViewState =
        MutableStateFlow<ScreenViewState<DuasCategoryRootViewEntity>>(ScreenViewState.Loading)
    val duaCategoriesScreenViewState: StateFlow<ScreenViewState<DuasCategoryRootViewEntity>>
        get() = _duaCategoriesScreenViewState

    init {
        getDuaCategories()
    }

    private fun getDuaCategories() {
        // No dispatcher is given, so the coroutine starts on viewModelScope's main dispatcher.
        viewModelScope.launch {
            // On the first run the flow already holds Loading, so this emission does not notify
            // collectors again.
            _duaCategoriesScreenViewState.emit(ScreenViewState.Loading)
            val response = duaCategoriesUseCase.getDuaCategories()
            when (response) {
                is Resource.Failure -> {
                    _duaCategoriesScreenViewState.emit(
                        ScreenViewState.Error(
                            response.message,
                            response.code
                        )
                    )
                }

                is Resource.Success -> {
                    // A Success with null data emits nothing, so the state stays Loading.
                    response.data?.let {
                        _duaCategoriesScreenViewState.emit(ScreenViewState.Success(it))
                    }
                }
            }
        }
    }
}
