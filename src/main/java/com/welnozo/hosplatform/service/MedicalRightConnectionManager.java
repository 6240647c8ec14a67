/*
 * Sends the medical-right request through Retrofit and turns each HTTP outcome into a
 * GenericListener callback. The constructor builds one Retrofit instance with Gson conversion and
 * the OkHttp client produced by DefaultHeader, and callUserMedicalRight creates its ApiService
 * from that instance on each call. The request is asynchronous: the method returns at once and the
 * listener is told the result later from Retrofit's callback.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.body.MedicalRightBody;
import com.welnozo.hosplatform.listener.GenericListener;
import com.welnozo.hosplatform.model.MedicalRightResponse;
import com.welnozo.hosplatform.util.ErrorParser;
import com.welnozo.hosplatform.util.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MedicalRightConnectionManager {
	private Retrofit retrofit;
	private Context mCtx;

	/**
	 * withHeader is passed unchanged to DefaultHeader, whose client is used for every request this
	 * manager sends.
	 */
	public MedicalRightConnectionManager(Context ctx, boolean withHeader) {
		mCtx = ctx;
		DefaultHeader defaultHeader = new DefaultHeader(ctx, withHeader);
		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.clinic.example/ws/rest/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(defaultHeader.header().build())
				.build();
	}

	public void callUserMedicalRight(final MedicalRightBody medicalRightBody,
									 final GenericListener<MedicalRightResponse> listener ) {

		ApiService apiService = retrofit.create(ApiService.class);
		apiService.getMedicalRight(medicalRightBody).enqueue(new Callback<MedicalRightResponse>() {
			@Override
			public void onResponse(Call<MedicalRightResponse> call, Response<MedicalRightResponse> response) {
				// Success means exactly 200, so a 201 or 204 falls through to the final branch and
				// reaches onFail with checkHttpStatusCode's text for that code.
				if (response.code() == 200) {
					MedicalRightResponse  medicalRight = response.body();
					if (medicalRight == null) {
						listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));
					} else {
						listener.onSuccess(medicalRight);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					// The stored API token is cleared before onTokenExpire runs, so the listener
					// already sees it gone.
					utility.clearApiToken();
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					// For 995, 503 or 502 the parsed error text goes to
					// ServiceUtils.toServerAvailable, and the listener receives no callback for
					// this request.
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onFail(message);
				}
			}

			@Override
			public void onFailure(Call<MedicalRightResponse> call, Throwable t) {
				// Reached when no usable response arrives; the Throwable is dropped and the
				// listener gets a fixed message string.
				listener.onFail("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
			}
		});
	}
}
