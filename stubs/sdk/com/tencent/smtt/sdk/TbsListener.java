package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent's X5 web engine, which no registry here serves: hears the X5 core's
 * download and install, which never happen here.
 */
public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
