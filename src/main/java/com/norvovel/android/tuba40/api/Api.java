/*
 * Builds the one shared Retrofit client for the app's server, plus a Qiniu upload zone that points
 * at the same server. getInstance creates the client lazily with double-checked locking. The
 * constructor fixes the base address from serverUrl, so every ApiService path resolves under
 * app/gate/ of the configured server.
 */
package com.norvovel.android.tuba40.api;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.qiniu.android.common.Zone;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server: its address is the one server setting (R.string.server_url), its paths those
 * of UrlConstant under app/gate/.
 */
public class Api {

    /**
     * Volatile so that a thread passing the unlocked null check never sees a half-built instance.
     */
    private static volatile Api instance;

    public final ApiService service;

    private Api() {
        // A connection that takes over 15 seconds, or a read idle for over 30, fails the call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit needs a base ending in "/"; serverUrl already ends in "/", and appending
        // "app/gate/" keeps that, so X/ becomes X/app/gate/.
        service = new Retrofit.Builder()
                .baseUrl(serverUrl() + "app/gate/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }

    /**
     * Qiniu's upload host: qiniu/upload under the server's address, scheme included (the stub
     * server answers for it on this machine).
     */
    public static Zone uploadZone() {
        // Every host query returns the same fixed address and ignores the token, the https flag
        // and any frozen domain; pre-queries report success at once, with no lookup.
        return new Zone() {
            @Override
            public String upHost(String token, boolean useHttps, String frozenDomain) {
                return serverUrl() + "qiniu/upload";
            }

            @Override
            public void frozenDomain(String upHostUrl) {
            }

            @Override
            public void preQuery(String token, QueryHandler complete) {
                complete.onSuccess();
            }

            @Override
            public boolean preQuery(String token) {
                return true;
            }
        };
    }

    /** The server's address, ending in "/". */
    public static String serverUrl() {
        // Read from the string resource on each call, through the application context.
        return MyApp.getAppContext().getString(R.string.server_url);
    }
}
