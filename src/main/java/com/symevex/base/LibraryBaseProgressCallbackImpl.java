/*
 * Implements every xUtils progress callback as an empty method, so a subclass overrides only the
 * steps it handles.
 */
package com.symevex.base;

import org.xutils.common.Callback;

/**
 * 网络请求回调基类，各方法默认不做处理。
 */
public class LibraryBaseProgressCallbackImpl<T> implements Callback.ProgressCallback<T> {

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    /**
     * xUtils calls this after onSuccess, onError or onCancelled.
     */
    @Override
    public void onFinished() {
    }
}
