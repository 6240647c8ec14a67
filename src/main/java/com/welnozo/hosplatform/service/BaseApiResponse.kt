package com.welnozo.hosplatform.service

import android.content.Context
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.util.ErrorParser
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Turns a Retrofit call into a NetworkResult. Any 2xx is a Success, even with a null body; other
 * codes are an Error carrying the status and the error body's "error" text. No response at all
 * gives NETWORK_ERROR with a null status.
 */
abstract class BaseApiResponse(private val context: Context) {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                NetworkResult.Success(response.body(), response.code())
            } else {
                val message = ErrorParser.with(context).getErrorContent(response.errorBody())
                NetworkResult.Error(message, ErrorStatus.API_ERROR, response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            NetworkResult.Error(e.message, ErrorStatus.NETWORK_ERROR)
        } catch (e: Exception) {
            NetworkResult.Error(e.message, ErrorStatus.API_ERROR)
        }
    }
}
