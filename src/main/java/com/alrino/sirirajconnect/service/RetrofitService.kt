/*
 * Builds a Retrofit client for a Context by handing it to RetrofitUtils.setupRetrofit.
 */
package com.alrino.sirirajconnect.service

import android.content.Context
import com.welnozo.hosplatform.service.RetrofitUtils
import retrofit2.Retrofit

class RetrofitService {

    fun retrofitService(mCtx: Context): Retrofit {

        // Nothing is cached in this class, so each call goes back to setupRetrofit.
        return RetrofitUtils.setupRetrofit(mCtx, true)
    }
}
