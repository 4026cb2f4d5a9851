package com.alrobex.gbwatsversionv15.GBService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alrobex.gbwatsversionv15.GBActivity.TransparanteActivity;
import com.alrobex.gbwatsversionv15.R;

/**
 * Foreground service that opens TransparanteActivity (and through it the messenger) when the
 * phone is shaken. It listens to the accelerometer from onCreate until onDestroy.
 */
public class ShakeService extends Service implements SensorEventListener {

    private static final String CHANNEL_ID = "shake_service";
    private static final int NOTIFICATION_ID = 1001;
    /** A shake is an acceleration of more than this many times gravity. */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    /** Shakes closer than this to the last accepted one (sensor time, nanoseconds) are ignored. */
    private static final long SHAKE_SLOP_TIME_NS = 1000000000L;

    private SensorManager sensorManager;
    private long lastShakeTime = -SHAKE_SLOP_TIME_NS;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Shake to open", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo_512)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Shake your phone to open the messenger")
                .setOngoing(true)
                .build());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce <= SHAKE_THRESHOLD_GRAVITY || event.timestamp - lastShakeTime < SHAKE_SLOP_TIME_NS) {
            return;
        }
        lastShakeTime = event.timestamp;
        Intent intent = new Intent(this, TransparanteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
