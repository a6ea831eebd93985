/*
 * Serves in-app message list, detail and read-status results to the UI through three StateFlows,
 * each filled by one use case call launched in viewModelScope. Every fetch maps Resource.Failure
 * to ScreenViewState.Error with the failure's message and code, and Resource.Success to
 * ScreenViewState.Success with its data. The list flow is written by first-page loads, paged
 * appends and local read marking. Appends and read marking build on the current list value, so
 * they depend on an earlier load having produced a Success. messageHasMore is overwritten from
 * each successful list response.
 */
package com.melremex.vxstream.mobile.mvvm.messages.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.model.viewEntity.InAppMessageRootViewEntity
import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.getIfSuccess
import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageDetailUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageListUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageReadUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InAppMessageViewModel @Inject constructor(
    private val getInAppMessageListUseCase: GetInAppMessageListUseCase,
    private val getInAppMessageDetailUseCase: GetInAppMessageDetailUseCase,
    private val getInAppMessageReadUseCase: GetInAppMessageReadUseCase,
) : ViewModel() {

    /**
     * All three flows start in Loading, so a collector sees Loading before the first result
     * arrives.
     */
    val _messageViewState =
        MutableStateFlow<ScreenViewState<InAppMessageRootViewEntity?>>(ScreenViewState.Loading)
    val _messageDetailViewState =
        MutableStateFlow<ScreenViewState<InAppMessageViewEntity?>>(ScreenViewState.Loading)
    val _messageReadViewState =
        MutableStateFlow<ScreenViewState<Boolean?>>(ScreenViewState.Loading)

    /**
     * Starts true so that paging is assumed possible before any response. It becomes null when a
     * success response has no meta, because it is copied straight from meta?.hasMore.
     */
    var messageHasMore: Boolean? = true
    val messageViewState: StateFlow<ScreenViewState<InAppMessageRootViewEntity?>> get() = _messageViewState
    val messageDetailViewState: StateFlow<ScreenViewState<InAppMessageViewEntity?>> get() = _messageDetailViewState
    val messageReadViewState: StateFlow<ScreenViewState<Boolean?>> get() = _messageReadViewState

    /**
     * Loads page 0 as a full list when the ViewModel is created, so the list flow moves past
     * Loading without any UI call.
     */
    init {
        getInAppMessages()
    }

    fun getInAppMessages(page: Int = 0, onlyCount: Boolean = false) {
        viewModelScope.launch {
            // Emitting Loading first hides the current list until the new result arrives.
            // getMoreInMessages skips this step, so the shown list stays visible while the next
            // page loads.
            _messageViewState.emit(ScreenViewState.Loading)

            when (val result = getInAppMessageListUseCase.getInAppMessageList(page, onlyCount)) {
                is Resource.Failure -> {
                    _messageViewState.emit(
                        ScreenViewState.Error(
                            message = result.message,
                            code = result.code
                        )
                    )
                }
                is Resource.Success -> {
                    messageHasMore = result.meta?.hasMore
                    _messageViewState.emit(ScreenViewState.Success(result.data))
                }
            }
        }
    }

    // Appends the next page of messages to the ones already shown.
    fun getMoreInMessages(page: Int, onlyCount: Boolean) {
        viewModelScope.launch {
            when (val result = getInAppMessageListUseCase.getInAppMessageList(page, onlyCount)) {
                is Resource.Failure -> {
                    _messageViewState.emit(
                        ScreenViewState.Error(
                            message = result.message,
                            code = result.code
                        )
                    )
                }
                is Resource.Success -> {
                    // Starts from the messages already shown. If the current state is not a
                    // Success, this list starts empty and the result holds only the new page. For
                    // example, 20 shown plus 10 fetched gives 30.
                    val messages = mutableListOf<InAppMessageViewEntity>().apply {
                        this.addAll(
                            messageViewState.value.getIfSuccess()?.data?.messages.orEmpty()
                        )
                    }
                    messageHasMore = result.meta?.hasMore
                    messages.addAll(result.data?.messages!!)
                    // Keeps the new response's root entity and replaces only its messages with the
                    // combined list, so all other root fields come from the latest page.
                    _messageViewState.emit(ScreenViewState.Success(result.data?.copy(messages = messages)))
                }
            }
        }
    }

    fun getInAppMessageDetail(messageId: Int) {
        viewModelScope.launch {
            // Any exception raised while fetching is printed and swallowed, which leaves the
            // detail flow in Loading. The list and read fetches have no such catch.
            try {
                _messageDetailViewState.emit(ScreenViewState.Loading)
                when (val result = getInAppMessageDetailUseCase.getInAppMessageDetail(messageId)) {
                    is Resource.Failure -> {
                        _messageDetailViewState.emit(
                            ScreenViewState.Error(
                                message = result.message,
                                code = result.code
                            )
                        )
                    }
                    is Resource.Success -> {
                        _messageDetailViewState.emit(ScreenViewState.Success(result.data))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getReadMessage(messageId: Int) {
        viewModelScope.launch {
            _messageReadViewState.emit(ScreenViewState.Loading)
            // The read result only updates messageReadViewState and leaves the list untouched.
            // updateMessages has to be called separately to show the message as read in the list.
            when (val result = getInAppMessageReadUseCase.getReadMessage(messageId)) {
                is Resource.Failure -> {
                    _messageReadViewState.emit(
                        ScreenViewState.Error(
                            message = result.message,
                            code = result.code
                        )
                    )
                }
                is Resource.Success -> {
                    _messageReadViewState.emit(ScreenViewState.Success(result.data))
                }
            }
        }
    }

    // Marks the message with the given entity's id as read in the current list.
    fun updateMessages(entity: InAppMessageViewEntity) {
        viewModelScope.launch {
            // If the list state is not a Success, data and messages are null and Success(null) is
            // emitted. This replaces an Error or Loading state. Every message sharing the entity's
            // id is marked read, and an unmatched id re-emits the list unchanged.
            val data = messageViewState.value.getIfSuccess()?.data
            val messages = data?.messages?.map {
                if (it.id == entity.id) it.copy(isRead = true) else it
            }

            _messageViewState.emit(ScreenViewState.Success(messages?.let { data?.copy(messages = it) }))
        }
    }
}
