/*
 * Generic findViewById; a wrong target type throws ClassCastException at the caller's assignment,
 * not inside find.
 */
package com.gallalia.cloudcampus.utils;

import android.view.View;

/**
 * findViewById 的泛型简写
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
