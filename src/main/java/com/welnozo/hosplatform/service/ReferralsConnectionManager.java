/*
 * Wraps six referral endpoints around one Retrofit client built in the constructor, creating a
 * fresh ApiService from it on each call. Four calls report through GenericListener, where failures
 * arrive as strings. Upload and last-referral report through OnCallbackListener, which also
 * receives the Call, raw error bodies and the Throwable. Every call treats a 200 with a body as
 * success, and a 401 clears the stored token before onTokenExpire. The codes 995, 503 and 502 go
 * to ServiceUtils.toServerAvailable without a listener callback. Other codes become a message from
 * checkHttpStatusCode.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral;
import com.welnozo.hosplatform.activity.referrals.dao.DAOGetLastReferral;
import com.welnozo.hosplatform.body.AddReferralBody;
import com.welnozo.hosplatform.body.AddReferralResponse;
import com.welnozo.hosplatform.body.BodyUploadReferral;
import com.welnozo.hosplatform.body.FinishReferralBody;
import com.welnozo.hosplatform.body.MasterDataBody;
import com.welnozo.hosplatform.listener.GenericListener;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.model.BasicResponse;
import com.welnozo.hosplatform.model.FinishReferralResponse;
import com.welnozo.hosplatform.model.ReferralDetailResponse;
import com.welnozo.hosplatform.model.ReferralsResponse;
import com.welnozo.hosplatform.util.ErrorParser;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReferralsConnectionManager {
	private Retrofit retrofit;
	private Context mCtx;

	/**
	 * isLogin is handed to DefaultHeader, whose client every call in this class goes through.
	 */
	public ReferralsConnectionManager(Context ctx, boolean isLogin){
		mCtx = ctx;

		DefaultHeader defaultHeader = new DefaultHeader(ctx, isLogin);
		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.clinic.example/ws/rest/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(defaultHeader.header().build())
				.build();
	}

	/**
	 * The caller does not supply the request body; it is built at call time from values stored in
	 * StoreData, and refer travels as a separate argument to getReferrals.
	 */
	public void callGetReferrals(String refer, Context c, final GenericListener<ReferralsResponse> listener) {
		ApiService apiService = retrofit.create(ApiService.class);
		// Hospital code and username are read when the call is made, so whatever StoreData holds
		// at that moment is what gets sent; they must be stored before this runs.
		StoreData storeData = new StoreData(mCtx);
		apiService.getReferrals(new MasterDataBody(storeData.getSelectedHospitalCode(), storeData.getUsername()), refer).enqueue(new Callback<ReferralsResponse>() {
			@Override
			public void onResponse(Call<ReferralsResponse> call, Response<ReferralsResponse> response) {
				if (response.code() == 200) {
					ReferralsResponse referrals = response.body();
					// An empty 200 here is reported with the same fixed string used for transport
					// failures, whereas the other GenericListener calls use the exc_th_http_404
					// resource text.
					if (referrals == null) {
						listener.onFail("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
					} else {
						listener.onSuccess(referrals);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					// The token is cleared before the listener hears of the 401, so handlers in
					// onTokenExpire already see it removed.
					utility.clearApiToken();
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					// For these three codes the parsed error text goes to ServiceUtils and neither
					// onSuccess nor onFail is called.
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onFail(message);
				}
			}

			@Override
			public void onFailure(Call<ReferralsResponse> call, Throwable t) {
				// The Throwable is discarded, so the listener cannot tell a timeout from a
				// conversion error; both give the same fixed string.
				listener.onFail("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
			}
		});
	}

	/**
	 * Fetches a single referral; refer and requestId are passed straight to the API, and no
	 * StoreData values are added here.
	 */
	public void callGetReferralDetail(String refer, String requestId, final GenericListener<ReferralDetailResponse> listener) {
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.getReferralDetail(refer, requestId).enqueue(new Callback<ReferralDetailResponse>() {
			@Override
			public void onResponse(Call<ReferralDetailResponse> call, Response<ReferralDetailResponse> response) {
				if (response.code() == 200) {
					ReferralDetailResponse referrals = response.body();
					if (referrals == null) {
						// A 200 whose body converted to null is reported as the exc_th_http_404
						// resource text, looked up through mCtx when the response arrives.
						listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));
					} else {
						listener.onSuccess(referrals);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();

					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onFail(message);
				}
			}

			@Override
			public void onFailure(Call<ReferralDetailResponse> call, Throwable t) {
				listener.onFail("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
			}
		});
	}

	/**
	 * Submits the caller's AddReferralBody as given and passes the server's AddReferralResponse to
	 * onSuccess when a 200 carries a body.
	 */
	public void callAddReferral(final AddReferralBody addReferralBody, final GenericListener<AddReferralResponse> listener ) {

		ApiService apiService = retrofit.create(ApiService.class);
		apiService.addReferral(addReferralBody).enqueue(new Callback<AddReferralResponse>() {
			@Override
			public void onResponse(Call<AddReferralResponse> call, Response<AddReferralResponse> response) {
				if (response.code() == 200) {
					AddReferralResponse  addReferral = response.body();
					if (addReferral == null) {
						listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));
					} else {
						listener.onSuccess(addReferral);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();

					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					// The error body is read through ErrorParser before it reaches onTokenExpire,
					// so the listener receives text rather than the raw ResponseBody.
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onFail(message);
				}
			}

			@Override
			public void onFailure(Call<AddReferralResponse> call, Throwable t) {
				listener.onFail("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
			}
		});
	}

	/**
	 * Uses the same mapping as callAddReferral, sending a FinishReferralBody and delivering a
	 * FinishReferralResponse.
	 */
	public void callFinishReferral(final FinishReferralBody finishReferralBody, final GenericListener<FinishReferralResponse> listener ) {
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.finishReferral(finishReferralBody).enqueue(new Callback<FinishReferralResponse>() {
			@Override
			public void onResponse(Call<FinishReferralResponse> call, Response<FinishReferralResponse> response) {
				if (response.code() == 200) {
					FinishReferralResponse  finishReferral = response.body();
					if (finishReferral == null) {
						listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));
					} else {
						listener.onSuccess(finishReferral);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();

					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onFail(message);
				}
			}

			@Override
			public void onFailure(Call<FinishReferralResponse> call, Throwable t) {
				listener.onFail("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07 Application \u0e44\u0e14\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
			}
		});
	}

	/**
	 * Reports through OnCallbackListener instead of GenericListener, so a 200 reaches onResponse
	 * with both the Call and the BasicResponse, and transport failures keep their Throwable.
	 */
	public void callUploadReferral(BodyUploadReferral bodyUploadReferral, final OnCallbackListener listener) {
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.uploadReferral(bodyUploadReferral).enqueue(new Callback<BasicResponse>() {
			@Override
			public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
				if (response.code() == 200) {
					BasicResponse basicResponse = response.body();
					if (basicResponse == null) {
						ResponseBody errorBody = response.errorBody();
						// With no converted body, the listener is told whether a raw error body
						// exists: onBodyError gets it, and onBodyErrorIsNull is called when it is
						// absent.
						if (errorBody != null) listener.onBodyError(errorBody);
						else listener.onBodyErrorIsNull();
					} else {
						listener.onResponse(call, basicResponse);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();

					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					// As in the other calls, server-unavailable codes leave the listener without
					// any callback.
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility(mCtx).checkHttpStatusCode(response.code());
					// For example, a 404 or a 500 ends here as onRequestError carrying
					// checkHttpStatusCode's text for that code.
					listener.onRequestError(message);
				}
			}

			@Override
			public void onFailure(Call<BasicResponse> call, Throwable t) {
				listener.onFailure(t);
			}
		});
	}

	/**
	 * Uses the same OnCallbackListener mapping as callUploadReferral and delivers a
	 * DAOGetLastReferral to onResponse.
	 */
	public void callGetLastReferral(BodyGetLastReferral bodyGetLastReferral, final OnCallbackListener listener) {
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.getLastReferral(bodyGetLastReferral).enqueue(new Callback<DAOGetLastReferral>() {
			@Override
			public void onResponse(Call<DAOGetLastReferral> call, Response<DAOGetLastReferral> response) {
				if (response.code() == 200) {
					DAOGetLastReferral daoGetLastReferral = response.body();
					if (daoGetLastReferral == null) {
						ResponseBody errorBody = response.errorBody();
						if (errorBody != null) listener.onBodyError(errorBody);
						else listener.onBodyErrorIsNull();
					} else {
						listener.onResponse(call, daoGetLastReferral);
					}
				} else if (response.code() == 401) {
					Utility utility = new Utility(mCtx);
					utility.clearApiToken();

					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					listener.onTokenExpire(errorContent);
				} else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
					String errorContent = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
					// 995, 503 and 502 are routed to ServiceUtils here too, unlike the queue
					// calls, which send them to onRequestError.
					ServiceUtils.toServerAvailable(mCtx, errorContent);
				} else {
					String message = new Utility().checkHttpStatusCode(response.code());
					listener.onRequestError(message);
				}
			}

			@Override
			public void onFailure(Call<DAOGetLastReferral> call, Throwable t) {
				// The Throwable is forwarded unchanged, so the caller decides how to present the
				// failure.
				listener.onFailure(t);
			}
		});
	}
}
