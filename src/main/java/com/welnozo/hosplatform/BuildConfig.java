package com.welnozo.hosplatform;

import com.welnozo.hosplatform.service.RetrofitUtils;

import okhttp3.HttpUrl;

/**
 * Build constants (a Gradle build generates this class from its build fields). The call-token API sits on the API
 * host, so the base-URL setting that RetrofitUtils reads moves it with the rest.
 */
public final class BuildConfig {
  private static final String LIVEKIT_TOKEN_API_PATH = "/api/v1/livekit/create-token";

  public static final String LIVEKIT_TOKEN_API_URL = tokenApiUrl();

  private BuildConfig() {
  }

  private static String tokenApiUrl() {
    HttpUrl base = RetrofitUtils.overrideBaseUrl();
    return base != null ? base.resolve(LIVEKIT_TOKEN_API_PATH).toString() : "https://api.hospital.example" + LIVEKIT_TOKEN_API_PATH;
  }
}
