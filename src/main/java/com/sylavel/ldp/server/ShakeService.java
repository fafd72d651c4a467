/*
 * Background service that starts a ShakeDetector when created, stops it when destroyed and then
 * starts itself again. On each detected shake it opens the API server setting screen from
 * whichever activity the APP instance reports as current.
 */
package com.sylavel.ldp.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylavel.ldp.APP;

public class ShakeService extends Service implements ShakeDetector.ShakeListener{

    private ShakeDetector detector;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public void onCreate() {
        //这里开始执行一个后台服务
        detector=new ShakeDetector(this);
        detector.setShakeListener(this);
        detector.start();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        detector.stop();
        //重启自己
        Intent intent = new Intent(this, ShakeService.class);
        startService(intent);
        super.onDestroy();
    }

    @Override
    public void onShake() {
        Intent intent = new Intent(getBaseContext(), ApiServerSettingActivity.class);
        APP.getInstance().getCurrentActivity().startActivity(intent);
    }
}
