package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: what a link opens.
 */
public interface MLinkCallback {
    void execute(Map paramMap, Uri uri, Context context);
}
