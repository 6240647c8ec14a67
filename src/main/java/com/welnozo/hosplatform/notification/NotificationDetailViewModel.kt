/*
 * Loads one notification's detail and updates its read status, reporting results to the screen
 * through LiveData fields. getNotificationDetail collects a repository flow and posts the body
 * only when its status flag is true and its code is 200. Every other outcome goes through onError,
 * except network-class errors, which go through onErrorNetwork. loading is set true before each
 * request and false after each collected result.
 */
package com.welnozo.hosplatform.notification

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationDetailBody
import com.welnozo.hosplatform.body.NotificationDetailResponse
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.NotificationRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

class NotificationDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: NotificationRepository
) : ViewModel() {
    val errorResponse = MutableLiveData<ErrorResponse>()
    val errorNetwork = MutableLiveData<ErrorResponse>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Receives only bodies that passed both the status and code checks.
     */
    var notificationDetail = MutableLiveData<NotificationDetailResponse>()

    fun getNotificationDetail(request: NotificationDetailBody) {
        loading.value = true
        viewModelScope.launch {
            repository.getNotificationDetail(request).collect { result ->
                val code = result.statusCode ?: 500
                if (result is NetworkResult.Success) {
                    // A Success with a null body posts nothing; only loading is cleared.
                    result.body?.let { it ->
                        if (it.status) {
                            // For example, status true with code 404 is reported through onError
                            // with the body's message.
                            if (it.code == 200) {
                                notificationDetail.postValue(it)
                            } else {
                                onError(it.message, code)
                            }
                        } else {
                            onError(it.message, code)
                        }
                    }
                } else if (result is NetworkResult.Error) {
                    when (result.errorStatus) {
                        // Network errors use a separate LiveData so the screen can react to them
                        // differently from server errors.
                        ErrorStatus.NETWORK_ERROR -> onErrorNetwork(result.message, code)
                        else -> onError(result.message, code)
                    }
                }
                loading.value = false
            }
        }
    }

    fun updateReadStatusToWebService(body: NotiReadStatusBody) {
        loading.value = true
        viewModelScope.launch {
            // The update result is not inspected; each emission only clears loading.
            repository.callUpdateNotiReadStatus(body).collect {
                loading.value = false
            }
        }
    }

    /**
     * A null message is replaced by a fixed fallback text, and statusCode is passed through
     * unchanged.
     */
    fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode, message ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"))
        loading.value = false
    }

    fun onError(message: String?, statusCode: Int) {
        errorResponse.postValue(ErrorResponse(statusCode, message ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"))
        loading.value = false
    }
}
