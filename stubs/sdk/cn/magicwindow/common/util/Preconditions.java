package cn.magicwindow.common.util;

import java.util.Map;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: whether a link brought any parameters.
 */
public class Preconditions {

    public static boolean isNotBlank(Map map) {
        return map != null && !map.isEmpty();
    }
}
