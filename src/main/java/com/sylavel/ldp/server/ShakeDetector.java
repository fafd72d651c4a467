/*
 * Turns accelerometer readings into shake callbacks. start registers this object with
 * SensorManager at UI rate, which then calls onSensorChanged for each reading; there the reading
 * is converted to g, its magnitude compared with the threshold, and a shake reported only once per
 * interval. stop must be called to unregister, and without a listener shakes are detected but not
 * reported.
 */
package com.sylavel.ldp.server;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake: a reading above SHAKE_THRESHOLD g. Readings
 * within SHAKE_INTERVAL_MS of the last shake are ignored, so one shake fires once.
 */
public class ShakeDetector implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    private final SensorManager sensorManager;
    private ShakeListener listener;
    /**
     * Starts at 0, so the first reading above the threshold passes the interval check.
     */
    private long lastShakeTime;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity turns m/s² into g; example: a reading of (0, 0, 29.4) gives
        // 3.0 g, above 2.5, while (0, 0, 9.81) gives 1.0.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // At rest the force is about 1 g.
        double gForce = Math.sqrt(x * x + y * y + z * z);
        if (gForce > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            // Only reported shakes update lastShakeTime; example: a shake at 1,000 ms fires, one
            // at 1,600 ms is ignored, and one at 2,100 ms fires.
            if (now - lastShakeTime > SHAKE_INTERVAL_MS) {
                lastShakeTime = now;
                if (listener != null) {
                    listener.onShake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface ShakeListener {
        void onShake();
    }
}
