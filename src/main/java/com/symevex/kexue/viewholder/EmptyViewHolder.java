/*
 * Holder that binds no child views; the row shows only its layout.
 */
package com.symevex.kexue.viewholder;

import android.view.View;

public class EmptyViewHolder extends SuperViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
