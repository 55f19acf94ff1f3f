package com.miveza.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可点击的文字按钮, 按下时变淡
 */
public class MyPressView extends AppCompatTextView {

    public MyPressView(Context context) {
        this(context, null);
    }

    public MyPressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
