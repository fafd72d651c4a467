/*
 * Shows the text of a log file from the app's external cache directory in an EditText, appended
 * line by line. It binds its views with ButterKnife directly instead of going through
 * BaseActivity.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.ldp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class CrashInfoActivity extends AppCompatActivity {

    @BindView(R.id.contentTx)
    EditText mContentTx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash_info_layout);
        ButterKnife.bind(this);
        // getExternalCacheDir() may return null when external storage is unavailable. The File
        // constructor then resolves the name without a parent directory.
        File f = new File(getExternalCacheDir(), "daikuanpingtai.log");
        Scanner scanner = null;
        try {
            scanner = new Scanner(f);
            // nextLine drops the line break, so it is appended back after each line.
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                mContentTx.append(line + "\n");
            }
        } catch (FileNotFoundException e) {
            // A missing file leaves the text box empty; the exception is only printed.
            e.printStackTrace();
        } finally {
            // scanner stays null when the Scanner constructor threw, so the null check stops a
            // second exception in finally.
            if (scanner != null) {
                scanner.close();
            }
        }
    }
}
