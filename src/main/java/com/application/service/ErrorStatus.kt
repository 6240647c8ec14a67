package com.application.service

/**
 * Why a call failed: NETWORK_ERROR when no HTTP response arrived, API_ERROR for a non-2xx reply or
 * a body that could not be read.
 */
enum class ErrorStatus {
    NETWORK_ERROR,
    API_ERROR
}
