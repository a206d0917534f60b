package com.valrerel.haoniucookingoilbusiness.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.valrerel.haoniucookingoilbusiness.config.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files of the app: fresh paths in the app's external Pictures dir (the cache dir when
 * there is no external storage), compressing a bitmap to such a file, and the system crop.
 * getImagePath / createTempFilePath hand on to newImagePath; compressBitmap / saveBitmapToFile
 * hand on to saveBitmap.
 */
public class FileUtils {

    private static int count;

    /**
     * A new, not yet existing .jpg path on each call.
     */
    public static String newImagePath() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (count++) + ".jpg").getAbsolutePath();
    }

    public static String getImagePath() {
        return newImagePath();
    }

    public static String createTempFilePath() {
        return newImagePath();
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0-100) to a new file and returns its path.
     */
    public static String saveBitmap(Bitmap bitmap, int quality) {
        String path = newImagePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Logger.log("FileUtils", e.getMessage());
        }
        return path;
    }

    public static String compressBitmap(Bitmap bitmap, int quality) {
        return saveBitmap(bitmap, quality);
    }

    public static String saveBitmapToFile(Bitmap bitmap, int quality) {
        return saveBitmap(bitmap, quality);
    }

    /**
     * 系统裁剪: crops src into dst; the result comes back to onActivityResult with requestCode,
     * and the caller reads dst. Both files go through the app's FileProvider.
     */
    public static void cropImage(Activity activity, File src, File dst, int requestCode) {
        String authority = activity.getPackageName() + ".fileprovider";
        Uri srcUri = FileProvider.getUriForFile(activity, authority, src);
        Uri dstUri = FileProvider.getUriForFile(activity, authority, dst);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dstUri);
        // The grant flags cover the data and the clip data, so the output goes there too.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, dstUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
