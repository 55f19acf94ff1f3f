/*
 * Serializable wrapper for one image file path, so lists of picks fit in Intent extras.
 */
package com.miveza.imagepicker.bean;

import java.io.Serializable;

/**
 * 一张选中的图片
 */
public class ImageItem implements Serializable {

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
