/*
 * Keeps a MediaPlayer prepared with a bundled beep sound and a system Vibrator, along with flags
 * for beeping and vibrating. The constructor builds both. close releases only the player, and
 * initialize recreates whichever member is null, so calling initialize after close restores the
 * player. A playback error runs close and then initialize to rebuild the player. Every method that
 * touches the player is synchronized on the instance.
 */
package camera.feedback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.cysania.android.barcode.R;
import com.king.logx.LogX;

import java.io.Closeable;

public final class BeepVibrator implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;

    public MediaPlayer mediaPlayer;
    /**
     * close does not touch this, so it survives player rebuilds.
     */
    public Vibrator vibrator;
    // 是否播放音效
    public boolean beepEnabled;
    // 是否震动
    public boolean shouldVibrate;

    public BeepVibrator(Context context) {
        this.context = context;
        // Starts as null so that initialize creates the player.
        this.mediaPlayer = null;
        this.initialize();
    }

    /**
     * Creates only the members that are null; createMediaPlayer can return null, and the player
     * then stays null until a later call.
     */
    public synchronized void initialize() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = createMediaPlayer(this.context);
        }
        if (this.vibrator == null) {
            this.vibrator = createVibrator(this.context);
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                // Clearing the field after release lets the next initialize build a fresh player.
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            LogX.w(e);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        this.close();
        this.initialize();
        // Returning true marks the error as handled, so MediaPlayer does not also report
        // completion.
        return true;
    }

    private MediaPlayer createMediaPlayer(final Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // The raw resource descriptor points into a larger file, so the start offset and
            // length pick out the beep data within it.
            final AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.camera_scan_beep);
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            file.close();
        } catch (Exception e) {
            // ignore it
            LogX.w(e);
            // On any failure the partly built player is released and null is returned, so callers
            // must allow for a null player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return Vibrator
     */
    private static Vibrator createVibrator(final Context context) {
        // API版本大于等于31时使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return vibratorManager.getDefaultVibrator();
        } else {
            // On older versions the vibrator service returns the Vibrator itself.
            return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }
}
