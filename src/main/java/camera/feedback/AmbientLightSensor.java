/*
 * Passes ambient-light readings, while enabled, to a FrameAndLightListener at most once per 200
 * ms. It adds a dark or bright flag when a reading crosses fixed thresholds. All fields are public
 * and are assigned from outside.
 */
package camera.feedback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.king.camera.scan.FrameAndLightListener;

public final class AmbientLightSensor implements SensorEventListener {

    /**
     * Time in ms of the last forwarded reading; since it starts at 0, the first event passes the
     * interval check.
     */
    public long lastUpdate;
    public boolean enabled;
    public SensorManager sensorManager;
    public Sensor lightSensor;
    public FrameAndLightListener listener;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (enabled) {
            long curTime = System.currentTimeMillis();
            // 只允许一定时间间隔内进行亮度变化的捕获
            if (curTime - lastUpdate < 200L) {
                return;
            }
            lastUpdate = curTime;
            if (listener != null) {
                float v = sensorEvent.values[0];
                listener.onSensorChanged(v);
                // Readings up to 45 report dark (true) and readings from 100 up report bright
                // (false); a reading such as 70 sends only the plain value.
                if (v <= 45.0F) {
                    listener.onSensorChanged(true, v);
                } else if (v >= 100.0F) {
                    listener.onSensorChanged(false, v);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
