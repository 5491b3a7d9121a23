/*
 * Compound view that inflates but_img_layout into itself and fills its image and text from the
 * Share_but XML attributes; setImg and setTxt change them afterwards.
 */
package com.symevex.kexue.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevex.kexue.R;

public class CusButImg extends LinearLayout {
    ImageView img;
    TextView txt;
    /**
     * Inflates nothing, so img and txt are assigned only by the two-argument constructor, which
     * XML inflation uses.
     */
    public CusButImg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("WrongViewCast")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CusButImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.but_img_layout, this);
        img=(ImageView) findViewById(R.id.cont_img_id);
        txt=(TextView) findViewById(R.id.item_gz_content);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Share_but);
        // share_size sets both width and height, so the image is square; without it the y108
        // dimension is used. getDimension yields pixels as a float, which the cast truncates, so
        // 40.7 becomes 40.
        LayoutParams layoutParams= new LayoutParams((int)a.getDimension(R.styleable.Share_but_share_size,getResources().getDimension(R.dimen.y108)),(int)a.getDimension(R.styleable.Share_but_share_size,getResources().getDimension(R.dimen.y108)));
        img.setLayoutParams(layoutParams);
        img.setImageDrawable(a.getDrawable(R.styleable.Share_but_share_img));
        txt.setText(a.getString(R.styleable.Share_but_share_text));
        // Recycled only after every attribute has been read; the array must not be touched
        // afterwards.
        a.recycle();
    }

    public void setImg(int img) {
        this.img.setImageDrawable(getResources().getDrawable(img));
    }

    public void setTxt(String txt) {
        this.txt.setText(txt);
    }
}
