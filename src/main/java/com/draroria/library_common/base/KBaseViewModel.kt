package com.draroria.library_common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draroria.library_common.event.Message
import com.draroria.library_common.net.ExceptionHandle
import com.draroria.library_common.net.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base view model: runs requests in viewModelScope on the main thread and reports loading,
 * toasts and events to the screen through defUI.
 */
open class KBaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * defUI is created on first access, so subclasses don't need to set it up.
     */
    val defUI: UIChange by lazy { UIChange() }

    fun launchGo(block: suspend CoroutineScope.() -> Unit) = launchGo(block, false)

    /**
     * Any failure of block is mapped by ExceptionHandle and handed to error, which toasts its
     * message unless the caller passes its own.
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        isShowDialog: Boolean = false,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) }
    ) {
        // This is set with value, not postValue, so launchGo with a dialog must be called on the
        // main thread.
        if (isShowDialog) defUI.showDialog.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                // Every failure from block is turned into a ResponseThrowable before error sees
                // it.
                error(ExceptionHandle.handleException(e))
            } finally {
                // The finally runs on success, failure or cancellation, so a dialog shown at the
                // start is always dismissed.
                if (isShowDialog) defUI.dismissDialog.value = true
            }
        }
    }

    class UIChange {
        val showDialog = MutableLiveData<Boolean>()
        val dismissDialog = MutableLiveData<Boolean>()
        val toastEvent = MutableLiveData<String>()
        val msgEvent = MutableLiveData<Message>()
    }
}
