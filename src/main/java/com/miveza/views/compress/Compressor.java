package com.miveza.views.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩: 小于阈值(KB)的图片原样返回, 其余按比例缩小后以JPEG写入目标目录.
 * 每张输入图片对应一个返回文件, 顺序不变.
 * Compressor.with(context).ignoreBelow(100).targetDir(dir).load(path).get()
 */
public class Compressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private int ignoreBelowKb = 100;
    private String targetDir;
    private final List<String> paths = new ArrayList<>();

    private Compressor(Context context) {
        targetDir = context.getCacheDir().getAbsolutePath();
    }

    public static Compressor with(Context context) {
        return new Compressor(context);
    }

    public Compressor ignoreBelow(int kb) {
        ignoreBelowKb = kb;
        return this;
    }

    public Compressor targetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Compressor load(String path) {
        paths.add(path);
        return this;
    }

    public Compressor load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(compress(new File(paths.get(i)), i));
        }
        return files;
    }

    private File compress(File source, int index) throws IOException {
        if (source.length() <= ignoreBelowKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    private Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
