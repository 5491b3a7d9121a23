package cn.magicwindow;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: links are routed on this device alone, so there is nothing to set up.
 */
public class MagicWindowSDK {

    public static void initSDK(MWConfiguration configuration) {
    }
}
