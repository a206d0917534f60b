/*
 * Downloads an installer package off the main thread and then opens it with the system installer.
 * onPreExecute shows the caller's dialog, doInBackground fetches the first url into a fixed file,
 * and onPostExecute closes the dialog and either shows a toast or starts the installer. A null
 * file is how the background step reports any failure to the UI step.
 */
package com.valrerel.haoniucookingoilbusiness.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载新版本: shows the dialog, downloads the url to update.apk in the app's external Download
 * dir (cache dir without external storage), dismisses, then hands the file to the installer.
 */
public class ApkDownloadTask extends AsyncTask<String, Void, File> {

    /**
     * Used on both the background and the main thread, and held until the task ends.
     */
    private Context context;
    private ProgressDialog progressDialog;

    public ApkDownloadTask(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        // Null when external storage is not available, so the cache dir is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The result is ignored, because an existing dir also returns false.
        dir.mkdirs();
        // A fixed name, so each download overwrites the previous package.
        File apk = new File(dir, "update.apk");
        // Only the first url is read, so execute must be given at least one.
        Request request = new Request.Builder().url(urls[0]).build();
        // Try-with-resources closes the response on every path, including the early null return.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx reply gives null, which leads to the failure toast.
            if (!response.isSuccessful()) {
                return null;
            }
            try (BufferedSink out = Okio.buffer(Okio.sink(apk))) {
                // Streams the body straight to the file, so the whole package is never held in
                // memory.
                out.writeAll(response.body().source());
            }
            return apk;
        } catch (IOException e) {
            Logger.log("ApkDownloadTask", e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(File apk) {
        // Dismissed before the branch, so the dialog closes on success and on failure.
        progressDialog.dismiss();
        if (apk == null) {
            ToastUtils.show(context, "下载失败");
            return;
        }
        // 调用系统安装器
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri, and NEW_TASK lets startActivity
        // work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
