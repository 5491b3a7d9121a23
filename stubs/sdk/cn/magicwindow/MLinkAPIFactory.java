package cn.magicwindow;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: gives the link router.
 */
public class MLinkAPIFactory {

    public static MLink createAPI(Context context) {
        return MLink.getInstance(context);
    }
}
