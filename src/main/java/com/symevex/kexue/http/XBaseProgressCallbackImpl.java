/*
 * Wraps xUtils request callbacks so a request can show a loading dialog while it runs. The context
 * constructors only queue creation of the shared dialog on the current thread's Handler. onStarted
 * shows the dialog if this callback's flag is set. onSuccess, onCancelled, onError and stopSlert
 * cancel it and clear the static field, so the next request builds a new one. The flag controls
 * showing only, never dismissal.
 */
package com.symevex.kexue.http;

import android.content.Context;
import android.os.Handler;

import com.symevex.base.LibraryBaseProgressCallbackImpl;
import com.symevex.kexue.activity.LoadingDialog;
import com.symevex.kexue.base.KXApplication;

import org.xutils.common.Callback;

/**
 * Shares one loading dialog across all requests through the static KXApplication.loading; every
 * callback made with loading shows that same instance, and every callback dismisses it.
 */
public class XBaseProgressCallbackImpl<T> extends LibraryBaseProgressCallbackImpl<T> {

    /**
     * Set only by the constructors; while false, onStarted never shows the dialog.
     */
    boolean loading = false;

    public XBaseProgressCallbackImpl() {

    }

    public XBaseProgressCallbackImpl(final Context context) {
        loading = true;
        if (context != null) {
            // new Handler() binds to the calling thread's Looper, so this constructor must run on
            // a thread that has one, normally the main thread.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // An existing dialog is reused, so a request built with another context shows
                    // the first request's dialog.
                    if (KXApplication.loading == null)
                        KXApplication.loading = new LoadingDialog(context);
                }
            });
        }
    }

    public XBaseProgressCallbackImpl(final Context context, boolean isLoading) {
        loading = isLoading;
        // With isLoading false, nothing is created or shown.
        if (context != null && isLoading) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (KXApplication.loading == null)
                        KXApplication.loading = new LoadingDialog(context);
                }
            });
        }
    }

    @Override
    public void onStarted() {
        super.onStarted();
        try {
            // Checking isShowing keeps overlapping requests from calling show() twice on the
            // shared dialog.
            if (loading && KXApplication.loading != null && !KXApplication.loading.isShowing())
                KXApplication.loading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(T resul) {
        // The field is nulled only together with cancel, so a dialog that was created but never
        // shown survives for a later onStarted.
        if (KXApplication.loading != null && KXApplication.loading.isShowing()) {
            KXApplication.loading.cancel();
            KXApplication.loading = null;
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        if (KXApplication.loading != null && KXApplication.loading.isShowing()) {
            KXApplication.loading.cancel();
            KXApplication.loading = null;
        }
    }

    public void stopSlert() {
        if (KXApplication.loading != null && KXApplication.loading.isShowing()) {
            KXApplication.loading.cancel();
            KXApplication.loading = null;
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (KXApplication.loading != null && KXApplication.loading.isShowing()) {
            KXApplication.loading.cancel();
            KXApplication.loading = null;
        }
    }
}
