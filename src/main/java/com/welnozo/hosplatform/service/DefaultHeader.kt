package com.welnozo.hosplatform.service

import android.content.Context
import com.application.util.crypto.Crypt
import com.welnozo.hosplatform.security.CertPinProvider
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.crypto.ApiKeyCryptoProvider
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp client behind every API call. Each request carries the stored token
 * ("Authorization: Bearer"), username and language when they are set; with isAddHeaderKey it also
 * carries "x-api-key", the current time in milliseconds encrypted by ApiKeyCryptoProvider with
 * Crypt.API_KEY_MFEC (left out while that key is empty). The active certificate pins apply, and
 * RetrofitUtils.BASE_URL_PROPERTY redirects every host.
 */
class DefaultHeader(private val context: Context, private val isAddHeaderKey: Boolean) {

    fun header(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        RetrofitUtils.overrideBaseUrl()?.let { base ->
            builder.addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        builder.addInterceptor { chain ->
            val storeData = StoreData(context)
            val request = chain.request().newBuilder()
            val token = storeData.getAPIToken()
            if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
            val username = storeData.getUsername()
            if (username.isNotEmpty()) request.header("username", username)
            val lang = storeData.getUserLang()
            if (lang.isNotEmpty()) request.header("Accept-Language", lang)
            if (isAddHeaderKey && Crypt.API_KEY_MFEC.isNotEmpty()) {
                request.header(
                    "x-api-key",
                    ApiKeyCryptoProvider.current.encrypt(System.currentTimeMillis().toString(), Crypt.API_KEY_MFEC)
                )
            }
            chain.proceed(request.build())
        }
        CertPinProvider.build()?.let { builder.certificatePinner(it) }
        return builder
    }
}
