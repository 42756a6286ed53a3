/*
 * SDL activity that copies the bundled model before SDL starts and passes the model's location as
 * a program argument.
 */
package com.jalvevia.u8emulator;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import org.libsdl.app.SDLActivity;

public class Game extends SDLActivity {
    public void vibrate(long duration) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator())
            vibrator.vibrate(duration);
    }

    /**
     * Static entry point; it requires the current SDL singleton to be a Game, or the cast throws.
     */
    public static void nativeVibrate(long duration) {
        ((Game) SDLActivity.mSingleton).vibrate(duration);
    }

    @Override
    protected String[] getArguments() {
        // Names the same models/fx580vnx path that BundledModel.install fills under the external
        // files directory.
        return new String[] { "model=models/fx580vnx" };
    }

    @Override
    protected void onCreate(Bundle state) {
        // The install runs before super.onCreate, so the files are in place before SDL starts. A
        // failure is logged and shown to the user, and startup still continues.
        try {
            BundledModel.install(this);
        } catch (Exception error) {
            Log.e("BundledModel", "Cannot prepare fx-580VN X model", error);
            Toast.makeText(this, "Không chuẩn bị được model. Kiểm tra dung lượng trống rồi mở lại ứng dụng.",
                Toast.LENGTH_LONG).show();
        }
        super.onCreate(state);
    }
}
