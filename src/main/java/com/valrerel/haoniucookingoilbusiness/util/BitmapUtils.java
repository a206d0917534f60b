package com.valrerel.haoniucookingoilbusiness.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.valrerel.haoniucookingoilbusiness.config.MyApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * 压缩取样: decodes an image scaled down by a power of two until its longer side is at most
 * MAX_SIZE pixels.
 */
public class BitmapUtils {

    private static final int MAX_SIZE = 1024;

    /**
     * Returns null when the image cannot be read.
     */
    public static Bitmap decodeUri(Uri uri) {
        ContentResolver resolver = MyApplication.getContext().getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            Logger.log("BitmapUtils", e.getMessage());
            return null;
        }
    }
}
