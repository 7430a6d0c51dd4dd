package app.settings;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.qualalia.filemanager.base.App;

import app.manager.Scheduler;

public class ShakeSilentDetector {

    public SensorManager sensorManager;

    public AccelerometerListener listener;

    public class AccelerometerListener implements SensorEventListener {

        // 1 after the device lay face up, 2 after it lay face down
        public int state = 0;

        @Override
        public void onSensorChanged(SensorEvent e) {
            // values[2] is the z-axis acceleration in m/s². Beyond ±8, close to gravity's 9.81,
            // the device is lying flat.
            if (e.values[2] > 8) {
                state = 1;
            } else if (e.values[2] < -8) {
                // Turned over from face up to face down
                if (state == 1) {
                    if (App.emergencyExit) {
                        Scheduler.getInstance().trigger();
                        System.out.println("AccelerometerSilentListener is up 1");
                    }
                }
                // state stays 2 until the device is face up again, so each flip triggers only
                // once.
                state = 2;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
