/*
 * Robolectric tests that launch the Game activity and check that it copies the bundled fx580vnx
 * model files from assets into the app's external files folder. They also check that it hands that
 * folder to SDL as a "model=" argument, keeps an existing ram.dmp while rewriting rom.bin, and
 * shows a toast but still starts when the copy fails. Every test reaches the model folder through
 * models(), and all install work has finished by the time launch() returns.
 */
package com.jalvevia.u8emulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The four files expected in the installed model folder, each compared byte for byte with its
     * asset of the same name.
     */
    private static final String[] FILES = { "config.bin", "interface.png", "rom.bin", "ram.dmp" };

    private static File models() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "models/fx580vnx");
    }

    private static byte[] asset(String name) throws Exception {
        try (InputStream input = RuntimeEnvironment.getApplication().getAssets()
                .open("bundled-model/fx580vnx/" + name)) {
            return input.readAllBytes();
        }
    }

    private static Game launch() {
        // setup() drives create, start and resume, so the model install and SDLActivity.onCreate
        // have both run before the activity is returned.
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    @Test
    public void launchInstallsModelAndStartsSdl() throws Exception {
        Game game = launch();
        for (String name : FILES)
            assertArrayEquals(name, asset(name), Files.readAllBytes(new File(models(), name).toPath()));
        assertArrayEquals(new String[] { "model=models/fx580vnx" }, game.getArguments());
        // mSingleton is only assigned in SDLActivity.onCreate, so this proves Game called through
        // to it.
        assertSame(game, SDLActivity.mSingleton);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void relaunchKeepsRamAndRewritesRom() throws Exception {
        // The files are seeded before launch with {1, 2, 3}: ram.dmp must come back unchanged,
        // while rom.bin must be replaced by the asset.
        models().mkdirs();
        byte[] saved = { 1, 2, 3 };
        Files.write(new File(models(), "ram.dmp").toPath(), saved);
        Files.write(new File(models(), "rom.bin").toPath(), saved);
        launch();
        assertArrayEquals(saved, Files.readAllBytes(new File(models(), "ram.dmp").toPath()));
        assertArrayEquals(asset("rom.bin"), Files.readAllBytes(new File(models(), "rom.bin").toPath()));
    }

    @Test
    public void failedInstallShowsToastAndStillStarts() throws Exception {
        models().getParentFile().mkdirs();
        // A plain file at the model path blocks creating that folder, which forces the install to
        // fail.
        assertTrue(models().createNewFile());
        Game game = launch();
        assertEquals("Không chuẩn bị được model. Kiểm tra dung lượng trống rồi mở lại ứng dụng.",
            ShadowToast.getTextOfLatestToast());
        assertSame(game, SDLActivity.mSingleton);
    }

    @Test
    public void nativeVibrateVibratesOnlyWithVibrator() {
        Game game = launch();
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        Game.nativeVibrate(40);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(40, shadowOf(vibrator).getMilliseconds());

        shadowOf(vibrator).setHasVibrator(false);
        Game.nativeVibrate(90);
        // The 90 ms call left the recorded duration at 40, so no vibration was requested once the
        // device reported no vibrator.
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
    }
}
