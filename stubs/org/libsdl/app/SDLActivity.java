// Stand-in for SDL's Java activity, which no registry serves. The native emulator it would start
// is not rebuilt here: its main only logs the arguments it is handed.
package org.libsdl.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

public class SDLActivity extends Activity {
    public static SDLActivity mSingleton;

    protected String[] getArguments() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Here onCreate only sets mSingleton and logs the arguments, unlike SDL's SDLActivity,
        // which also loads its native libraries and builds a surface before running the native
        // main.
        mSingleton = this;
        Log.v("SDL", "Running main with arguments " + Arrays.toString(getArguments()));
    }
}
