package com.application.service

/**
 * One API result. statusCode is the HTTP status, or null when no response arrived.
 */
sealed class NetworkResult<T>(
    val body: T? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val errorStatus: ErrorStatus? = null
) {
    class Success<T>(body: T?, statusCode: Int?) : NetworkResult<T>(body, null, statusCode)

    class Error<T>(message: String?, errorStatus: ErrorStatus, statusCode: Int? = null) :
        NetworkResult<T>(null, message, statusCode, errorStatus)
}
