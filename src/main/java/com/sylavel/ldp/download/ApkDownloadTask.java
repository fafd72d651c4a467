/*
 * Runs an HTTP download on the AsyncTask background thread and reports to a
 * DownloadProgressListener on the main thread: onStart first, then whole percentages, then either
 * onFinish followed by the installer intent, or onError. The error field carries the failure
 * message from doInBackground to onPostExecute, and a null result is the signal that it is set.
 */
package com.sylavel.ldp.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK into the app's download folder, then opens the installer on it.
 * execute(url, fileName).
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, File> {
    private final Context context;
    private final DownloadProgressListener listener;
    /**
     * Written only in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background work ends.
     */
    private String error;

    public ApkDownloadTask(Context context, DownloadProgressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected File doInBackground(String... params) {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files dir is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // FileOutputStream truncates an existing file of this name, so a repeated download
        // overwrites it.
        File file = new File(dir, params[1]);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Example: a 404 stores "HTTP 404", returns null, and onPostExecute reports it through
            // onError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                error = "HTTP " + connection.getResponseCode();
                return null;
            }
            // -1 when the server sends no length; no progress is reported then.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // done is a long, so done * 100 cannot overflow an int for large files;
                        // example: 4,096 of 8,192 bytes gives 50, and a repeated 50 is not
                        // published again.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            publishProgress(percent);
                        }
                    }
                }
            } finally {
                // Closes both streams even when a read or write throws; the exception then reaches
                // the outer catch.
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            // The message may be null, which is then what onError receives.
            error = e.getMessage();
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and on every failure path that got a connection.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            listener.onError(error);
            return;
        }
        // onFinish hides the loading dialog before the installer is opened.
        listener.onFinish(file);
        // targetSdk 22: a file:// URI is accepted by the installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the
        // context passed in may be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
