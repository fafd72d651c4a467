package com.sylavel.ldp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sylavel.ldp.di.component.ContextProvider;
import com.sylavel.ldp.di.component.DaggerContextComponent;
import com.sylavel.ldp.di.module.ContextProviderModule;
import com.sylavel.ldp.server.ShakeService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The application: the static instance and context, the activity in front (set by
 * BaseActivity.onResume), the context component, the shake service, and the crash log that
 * CrashInfoActivity shows.
 */
public class APP extends Application {

    private static APP instance;
    private Activity currentActivity;
    private ContextProvider appComponent;

    public static Context getContext() {
        return instance;
    }

    public static APP getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public ContextProvider getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerContextComponent.builder().contextProviderModule(new ContextProviderModule(this)).build();
        startService(new Intent(this, ShakeService.class));

        // The stack trace of an uncaught exception goes to daikuanpingtai.log in the external
        // cache dir, then the previous handler gets the exception.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    PrintWriter writer = new PrintWriter(new FileWriter(new File(getExternalCacheDir(), "daikuanpingtai.log")));
                    ex.printStackTrace(writer);
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, ex);
                }
            }
        });
    }
}
