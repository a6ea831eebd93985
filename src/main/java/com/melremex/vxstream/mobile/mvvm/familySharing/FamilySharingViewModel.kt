/*
 * Loads a family-sharing group, deletes members from it and fetches an invite, each through its
 * own use case, and exposes the results to the UI as flows of ScreenViewState. The group load
 * fills two flows from one response: the whole root entity and a flat list built from the parent
 * and the members. A delete result goes out as a one-shot event, while the group and invite states
 * are kept for any later collector. Only the group load starts on its own, at creation; the invite
 * waits for an explicit call.
 */
package com.melremex.vxstream.mobile.mvvm.familySharing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.model.viewEntity.FamilyShareInviteViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilyShareRootViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilySharingSectionViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.DeleteFamilySharingUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetFamilyShareListUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetFamilySharingInviteUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FamilySharingViewModel @Inject constructor(
    private val deleteFamilySharingUseCase: DeleteFamilySharingUseCase,
    private val getFamilyShareListUseCase: GetFamilyShareListUseCase,
    private val getFamilySharingInviteUseCase: GetFamilySharingInviteUseCase
) : ViewModel() {


    private val _familySharingUsersViewState =
        MutableStateFlow<ScreenViewState<List<FamilySharingSectionViewEntity>>>(ScreenViewState.Loading)
    /**
     * Written only on a successful load with data, so after a failure it keeps its last value,
     * Loading on a first failure.
     */
    private val _familySharingViewState =
        MutableStateFlow<ScreenViewState<FamilyShareRootViewEntity>>(ScreenViewState.Loading)
    /**
     * Without replay, a delete result emitted while nothing collects is not delivered to a later
     * collector.
     */
    private val _deleteMemberViewState = MutableSharedFlow<ScreenViewState<Boolean>>()
    private val _familySharingInviteViewState =
        MutableStateFlow<ScreenViewState<FamilyShareInviteViewEntity>>(ScreenViewState.Loading)

    /**
     * Must come after the flow fields above, because initializers run in order and the load writes
     * to them.
     */
    init {
        getFamilySharingViewState()
    }

    val familySharingUsersViewState: StateFlow<ScreenViewState<List<FamilySharingSectionViewEntity>>> get() =
        _familySharingUsersViewState
    /**
     * Without this name, the getter's JVM name would clash with the getFamilySharingViewState()
     * method.
     */
    @get:JvmName("familySharingViewStateFlow")
    val familySharingViewState: StateFlow<ScreenViewState<FamilyShareRootViewEntity>>
        get() = _familySharingViewState
    val deleteMemberViewState: SharedFlow<ScreenViewState<Boolean>> get() = _deleteMemberViewState
    val familySharingInviteViewState: StateFlow<ScreenViewState<FamilyShareInviteViewEntity>> get() =
        _familySharingInviteViewState

    fun getFamilySharingViewState() {
        viewModelScope.launch {
            // Resetting to Loading lets a reload show progress again instead of the previous list
            // or error.
            _familySharingUsersViewState.emit(ScreenViewState.Loading)
            when (val response = getFamilyShareListUseCase.getFamilyShare()) {
                is Resource.Failure -> {
                    _familySharingUsersViewState.emit(
                        ScreenViewState.Error(
                            response.message,
                            response.code
                        )
                    )
                }

                is Resource.Success -> {
                    // A success without data leaves the list state at Loading and does not touch
                    // the root state.
                    val data = response.data ?: return@launch
                    _familySharingViewState.emit(ScreenViewState.Success(data))
                    // Parent goes first, then members in their order: a parent with two members
                    // gives three items, parent at index 0; a missing parent or member list is
                    // skipped.
                    val familySharingUsersList = ArrayList<FamilySharingSectionViewEntity>().apply {
                        data.parent?.let {
                            add(it)
                        }
                        data.members?.let {
                            addAll(it)
                        }
                    }
                    _familySharingUsersViewState.emit(ScreenViewState.Success(familySharingUsersList))
                }
            }
        }
    }


    fun deleteMember(memberId: Int) {
        viewModelScope.launch {
            when (val response =
                deleteFamilySharingUseCase.deleteFamilySharingMember(memberId)) {
                is Resource.Success -> {
                    // A success without data is still reported as Success, carrying false.
                    _deleteMemberViewState.emit(ScreenViewState.Success(response.data ?: false))
                }

                is Resource.Failure -> {
                    _deleteMemberViewState.emit(
                        ScreenViewState.Error(
                            response.message,
                            response.code
                        )
                    )
                }
            }
        }
    }

    fun getFamilySharingInvite() {
        viewModelScope.launch {
            _familySharingInviteViewState.emit(ScreenViewState.Loading)
            when (val response = getFamilySharingInviteUseCase.getFamilySharingInvite()) {
                is Resource.Failure -> {
                    _familySharingInviteViewState.emit(
                        ScreenViewState.Error(
                            response.message,
                            response.code
                        )
                    )
                }

                is Resource.Success -> {
                    // A success without data emits nothing, so the state stays Loading.
                    response.data?.let {
                        _familySharingInviteViewState.emit(ScreenViewState.Success(it))
                    }
                }
            }
        }
    }
}
