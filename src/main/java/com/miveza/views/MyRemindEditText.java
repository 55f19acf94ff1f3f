package com.miveza.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 输入"@"时通知监听器(用于选择要提醒的用户)
 */
public class MyRemindEditText extends MyEditText {

    private OnRemindTextAppearListener remindListener;

    public MyRemindEditText(Context context) {
        this(context, null);
    }

    public MyRemindEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只在新输入的一个字符是"@"时触发
                if (remindListener != null && count == 1 && s.charAt(start) == '@') {
                    remindListener.onRemindTextAppear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnRemindTextAppearListener(OnRemindTextAppearListener listener) {
        remindListener = listener;
    }

    public interface OnRemindTextAppearListener {
        void onRemindTextAppear();
    }
}
