// Stand-in for the maker's SDK Application base class (com.talrarex.sdk), outside this project.
// getApi hands over the middleware interface: here the in-process stand-in MiddleWareImpl.
package com.talrarex.sdk.client;

import android.app.Application;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.MiddleWareImpl;

public class ApiApplication extends Application {

    public interface ApiCallback {
        void onApi(IMiddleWareAidlInterface api);
    }

    private static IMiddleWareAidlInterface sMiddleWare;

    @Override
    public void onCreate() {
        super.onCreate();
        sMiddleWare = new MiddleWareImpl();
    }

    public static void getApi(ApiCallback callback) {
        callback.onApi(sMiddleWare);
    }
}
