package com.welnozo.hosplatform.service

import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    /**
     * System property naming one base URL, e.g. "http://127.0.0.1:8080/ws/rest/". When set, every
     * client built by DefaultHeader sends its requests to that scheme, host and port instead of the
     * host written in the code, and setupRetrofit uses it as its base URL. Read each time a client
     * is built.
     */
    const val BASE_URL_PROPERTY = "hosplatform.api.base.url"

    private const val DEFAULT_BASE_URL = "https://api.hospital.example/ws/rest/"

    @JvmStatic
    fun overrideBaseUrl(): HttpUrl? =
        System.getProperty(BASE_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()

    @JvmStatic
    fun setupRetrofit(context: Context, addHeaderKey: Boolean): Retrofit =
        Retrofit.Builder()
            .baseUrl(overrideBaseUrl() ?: DEFAULT_BASE_URL.toHttpUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(DefaultHeader(context, addHeaderKey).header().build())
            .build()
}
