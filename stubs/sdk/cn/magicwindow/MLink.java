package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import cn.magicwindow.mlink.MLinkCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves. A link goes to the callback registered under its last path segment, with its query
 * parameters as the map, or to the default callback. Deferred links and app-store checks need the
 * service, so there is never one pending.
 */
public class MLink {
    private static final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private static MLinkCallback defaultCallback;
    private final Context context;

    private MLink(Context context) {
        this.context = context;
    }

    public static MLink getInstance(Context context) {
        return new MLink(context);
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public void router(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        MLinkCallback callback = callbacks.get(uri.getLastPathSegment());
        if (callback == null) {
            callback = defaultCallback;
        }
        if (callback != null) {
            callback.execute(params, uri, context);
        }
    }

    public void deferredRouter() {
    }

    public void checkYYB() {
    }
}
