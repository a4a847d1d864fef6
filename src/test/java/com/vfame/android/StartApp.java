package com.vfame.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.LocalServer;

/**
 * The start command (see README): launches the launcher activity under Robolectric over a little
 * demo content on the server replacement, and writes the screen it reaches to a PNG file. The host's
 * media player is told of the demo clips' media, as a device's player knows its files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        LocalServer.get().seedDemo();
        // Robolectric's media player fails on sources it has no info for; 60000 ms is each clip's
        // duration and 0 its preparation delay.
        for (Clip clip : FeedTest.answer(LocalServer.get().getClips("for_you", null, 1)).data)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = StartTest.launch().get();
        View root = main.getWindow().getDecorView();
        // Drawn pixels only come out under the NATIVE graphics mode set on the class.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The start.png system property overrides the output path.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
