package cn.magicwindow;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: its debug and log switches have nothing to act on here.
 */
public class MWConfiguration {

    public MWConfiguration(Context context) {
    }

    public void setDebugModel(boolean debug) {
    }

    public void setLogEnable(boolean enable) {
    }
}
