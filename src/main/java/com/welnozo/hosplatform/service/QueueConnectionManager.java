/*
 * Fetches queue lists and queue details over one Retrofit client built in the constructor and
 * reports each outcome to an OnCallbackListener. Both calls map results the same way. A 200 with a
 * body goes to onResponse together with the Call. A 200 without one goes to onBodyError or
 * onBodyErrorIsNull. A 401 clears the stored token and then fires onTokenExpire. Any other code
 * becomes an onRequestError message. Transport failures hand the Throwable to onFailure unchanged.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;

import com.welnozo.hosplatform.body.QueueDetailBody;
import com.welnozo.hosplatform.body.QueueListBody;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.model.QueueDetailResponse;
import com.welnozo.hosplatform.model.QueueListResponse;
import com.welnozo.hosplatform.util.ErrorParser;
import com.welnozo.hosplatform.util.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QueueConnectionManager {
	private Retrofit retrofit;
	private Context mCtx;

	/**
	 * isLogin is passed straight to DefaultHeader, which supplies the HTTP client shared by both
	 * calls.
	 */
	public QueueConnectionManager(Context ctx, boolean isLogin){
		mCtx = ctx;

		DefaultHeader defaultHeader = new DefaultHeader(ctx, isLogin);
		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.clinic.example/ws/rest/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(defaultHeader.header().build())
				.build();
	}

	/**
	 * Returns immediately; the listener is called later from Retrofit's enqueue callback, which on
	 * Android is delivered on the main thread.
	 */
	public void callGetQueueList(final QueueListBody queueListBody, final OnCallbackListener listener) {
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.getQueueList(queueListBody).enqueue(new Callback<QueueListResponse>() {
			@Override
			public void onResponse(Call<QueueListResponse> call, Response<QueueListResponse> response) {
				if (response.code() == 200) {
					QueueListResponse queueList = response.body();
					if (queueList == null) {
						ResponseBody errorBody = response.errorBody();
						// A null converted body is reported as onBodyError when Retrofit holds a
						// raw error body, and as onBodyErrorIsNull otherwise.
						if (errorBody != null) listener.onBodyError(errorBody);
						else listener.onBodyErrorIsNull();
					} else {
						listener.onResponse(call, queueList);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else {
					// Every code other than 200 and 401 lands here, including 502 and 503, and
					// checkHttpStatusCode turns it into the message passed to onRequestError.
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onRequestError(message);
				}
			}

			@Override
			public void onFailure(Call<QueueListResponse> call, Throwable t) {
				// Network and response-conversion failures both arrive here, and the Throwable is
				// forwarded without being turned into text.
				listener.onFailure(t);
			}
		});
	}

	/**
	 * Uses the same status mapping as callGetQueueList, differing only in the request body and the
	 * QueueDetailResponse result type.
	 */
	public void callGetQueueDetail(final QueueDetailBody queueDetailBody, final OnCallbackListener listener) {
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.getQueueDetail(queueDetailBody).enqueue(new Callback<QueueDetailResponse>() {
			@Override
			public void onResponse(Call<QueueDetailResponse> call, Response<QueueDetailResponse> response) {
				if (response.code() == 200) {
					QueueDetailResponse queueDetail = response.body();
					if (queueDetail == null) {
						ResponseBody errorBody = response.errorBody();
						if (errorBody != null) listener.onBodyError(errorBody);
						else listener.onBodyErrorIsNull();
					} else {
						listener.onResponse(call, queueDetail);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onRequestError(message);
				}
			}

			@Override
			public void onFailure(Call<QueueDetailResponse> call, Throwable t) {
				listener.onFailure(t);
			}
		});
	}
}
