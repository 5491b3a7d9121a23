package cn.magicwindow.mlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: opens a screen with the link's parameters as extras.
 */
public class MLinkIntentBuilder {

    public static void buildIntent(Map paramMap, Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        for (Object entry : paramMap.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            intent.putExtra(e.getKey().toString(), e.getValue().toString());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
