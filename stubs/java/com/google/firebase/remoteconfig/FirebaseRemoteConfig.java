// Stand-in for firebase-config's FirebaseRemoteConfig (com.google.firebase:firebase-config is not served here):
// the Remote Config server is replaced by the app's backend (stand-in), GET <base>remote-config -> {"entries":{key:value}},
// where <base> is the system property hosplatform.api.base.url that RetrofitUtils also reads.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    static final String BASE_URL_PROPERTY = "hosplatform.api.base.url";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Active values, fetched values and the last fetch time live only in memory. After a restart
     * only the defaults answer until a new fetch is activated, and the interval check starts over.
     * The library keeps these on the device between runs.
     */
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML: {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> map = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (ev == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        map.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(map);
        }
        return Tasks.forResult(null);
    }

    /** Fetches unless the last fetch is younger than the interval; the values wait for {@link #activate()}. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        synchronized (this) {
            if (lastFetchMillis > 0 && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
                return Tasks.forResult(null);
            }
        }
        executor.execute(() -> {
            try {
                Map<String, String> values = download();
                synchronized (this) {
                    fetched = values;
                    lastFetchMillis = System.currentTimeMillis();
                }
                result.setResult(null);
            } catch (Exception e) {
                // A failed fetch fails the task with the plain IOException or runtime error from
                // download. The library reports fetch failures as a FirebaseRemoteConfigException.
                result.setException(e);
            }
        });
        return result.getTask();
    }

    /** Makes the last fetched values active; true when there were new ones. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        long interval;
        synchronized (this) {
            interval = settings.getMinimumFetchIntervalInSeconds();
        }
        return fetch(interval).onSuccessTask(ignored -> activate());
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> download() throws IOException {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.trim().isEmpty()) throw new IOException("no config server (" + BASE_URL_PROPERTY + " unset)");
        base = base.trim();
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(base.endsWith("/") ? base : base + "/"), "remote-config").openConnection();
        try {
            if (connection.getResponseCode() != 200) throw new IOException("config fetch: HTTP " + connection.getResponseCode());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject entries = new JSONObject(out.toString(StandardCharsets.UTF_8.name())).optJSONObject("entries");
            Map<String, String> values = new HashMap<>();
            if (entries != null) {
                for (Iterator<String> it = entries.keys(); it.hasNext(); ) {
                    String key = it.next();
                    values.put(key, entries.optString(key));
                }
            }
            return values;
        } catch (org.json.JSONException e) {
            throw new IOException("config fetch: bad JSON", e);
        } finally {
            connection.disconnect();
        }
    }
}
