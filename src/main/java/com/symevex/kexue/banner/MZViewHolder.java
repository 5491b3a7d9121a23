/*
 * Banner page contract: createView builds a page view; onBind fills it with position data.
 */
package com.symevex.kexue.banner;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T>{
    View createView(Context context);
    void onBind(Context context, int position, T data);
}
