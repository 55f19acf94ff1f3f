package com.miveza.views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyRemindEditTextTest {

    @Test
    public void firesOnlyWhenAtIsTyped() {
        MyRemindEditText editText = new MyRemindEditText(RuntimeEnvironment.getApplication());
        AtomicInteger calls = new AtomicInteger();
        editText.setOnRemindTextAppearListener(calls::incrementAndGet);

        editText.getText().append("hi");
        assertEquals(0, calls.get());
        editText.getText().append("@");
        assertEquals(1, calls.get());
        editText.getText().append("bob");
        assertEquals(1, calls.get());
    }
}
