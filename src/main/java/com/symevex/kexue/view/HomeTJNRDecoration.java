/*
 * Item decoration built through its Builder from a dimension and a color resource: each item gets
 * half the gap as an inset on both sides, and onDraw paints those insets in the color.
 */
package com.symevex.kexue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两列列表的列间距：每行左右各留一半间距，并以给定颜色填充。
 */
public class HomeTJNRDecoration extends RecyclerView.ItemDecoration {
    private final int half;
    private final Paint paint = new Paint();

    private HomeTJNRDecoration(int horizontal, int color) {
        // Integer halving: a 9 px gap gives 4 px on each side, so two neighbours sit 8 px apart.
        half = horizontal / 2;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only left and right insets; items get no vertical spacing from this decoration.
        outRect.set(half, 0, half, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Paints just the strips beside each child, from its top to its bottom; space above
            // and below is left alone.
            c.drawRect(child.getLeft() - half, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + half, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontal;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontal(int dimenRes) {
            horizontal = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = context.getResources().getColor(colorRes);
            return this;
        }

        /**
         * Values never set stay 0: no gap, and color 0 is fully transparent.
         */
        public HomeTJNRDecoration build() {
            return new HomeTJNRDecoration(horizontal, color);
        }
    }
}
