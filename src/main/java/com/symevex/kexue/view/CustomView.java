/*
 * Draws a four-character code that newCode stores under KXApplication.TPYZM before redrawing;
 * clicks call newCode again, so the stored value always matches what is drawn.
 */
package com.symevex.kexue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.symevex.kexue.base.KXApplication;

import java.util.Random;

/**
 * 图片验证码：画出随机的四位验证码并保存在 KXApplication.TPYZM，点击换一个。
 */
public class CustomView extends View {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first code is made in the constructor, so onDraw never sees a null code.
        newCode();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newCode();
            }
        });
    }

    private void newCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        KXApplication.saveKeyString(KXApplication.TPYZM, code);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xee, 0xee, 0xee));
        // Text is 60 percent of the height with its baseline at 75 percent; the width splits into
        // five steps and character i starts at step times (i plus a half), so at width 500 they
        // start at 50, 150, 250 and 350.
        paint.setTextSize(getHeight() * 0.6f);
        float step = getWidth() / 5f;
        for (int i = 0; i < code.length(); i++) {
            // Colors are picked again on every redraw, each channel 0 to 149, so the same code can
            // change color.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), getHeight() * 0.75f, paint);
        }
    }
}
