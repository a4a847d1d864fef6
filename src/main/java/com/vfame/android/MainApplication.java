package com.vfame.android;

import android.app.Application;

import com.vfame.android.data.dbs.ClientDatabase;

import lib.common.Storage;
import server.LocalServer;

public class MainApplication extends Application {
    /** One lookup under the three names the code uses: the API and the local database. */
    public static Services retrofit;
    public static Services apiClient;
    public static Services services;

    @Override
    public void onCreate() {
        super.onCreate();
        // Storage is ready before anything can read the saved token.
        Storage.init(this);
        com.facebook.FacebookSdk.sdkInitialize(this);
        // The API is the in-process server; it reads the saved token on each request, as the
        // HTTP client's auth interceptor did.
        LocalServer api = new LocalServer(() -> Storage.getString("server_token", null));
        // All three fields hold one instance; assigning one later leaves the other two unchanged.
        retrofit = apiClient = services = new Services(api, new ClientDatabase(this, "client.db"));
    }

    /** Hands out a service by class: create, a and get are one lookup. */
    public static class Services extends retrofit2.Retrofit {
        /**
         * Hands the services to the superclass in the order given: the API first, then the
         * database.
         */
        public Services(Object... services) {
            super(services);
        }

        /**
         * Same lookup as create.
         */
        public <T> T get(Class<T> service) {
            return create(service);
        }
    }
}
