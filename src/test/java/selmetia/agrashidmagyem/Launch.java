/*
 * Command-line driver rather than an assertion test: it starts the app's launcher screen and
 * prints every row's label. If the song property is set, it clicks that row and runs the opened
 * player for the given seconds of looper time. It prints the seek bar and playback state after
 * that run, after pausing and after resuming, and finally the MediaPlayer's state once the screen
 * is closed.
 */
package selmetia.agrashidmagyem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app on Robolectric: mvn -q test -Dtest=Launch [-Dsong=N] [-Dseconds=S]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's log output, including the interstitial stub's lines, to the console.
        ShadowLog.stream = System.out;
        Tracks.register();
        Activity list = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("selmetia.agrashidmagyem")).get();
        ListView rows = list.findViewById(R.id.list);
        for (int i = 0; i < rows.getCount(); i++) {
            TextView row = rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv);
            System.out.println("row " + (i + 1) + ": " + row.getText());
        }
        String song = System.getProperty("song");
        if (song == null) {
            return;
        }
        // Rows count from 1 on the command line; song=7 gives position 6, which opens nothing and
        // prints "no screen opened", and a non-numeric value throws NumberFormatException.
        int position = Integer.parseInt(song) - 1;
        rows.performItemClick(rows.getChildAt(position), position, position);
        Intent opened = shadowOf(list).getNextStartedActivity();
        if (opened == null) {
            System.out.println("song " + song + ": no screen opened");
            return;
        }
        System.out.println("song " + song + ": opened " + opened.getComponent().getShortClassName());
        ActivityController<? extends Activity> player = start(opened);
        // The seconds property defaults to 3; this advances the simulated clock, so no real time
        // is waited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
        print(player.get());
        player.pause();
        System.out.println("paused");
        print(player.get());
        player.resume();
        System.out.println("back");
        print(player.get());
        // Read before destroy so the closing line reports the state of the player the screen used.
        MediaPlayer track = Tracks.player(player.get());
        player.pause().stop().destroy();
        System.out.println("closed: player " + shadowOf(track).getState());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // The class is loaded from the intent's component name and built with that same intent, so
        // the screen receives what the list sent, extras included.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void print(Activity screen) throws Exception {
        SeekBar seekBar = screen.findViewById(R.id.seekbar);
        System.out.println("seek bar " + seekBar.getProgress() + "/" + seekBar.getMax() + " ms, playing: " + Tracks.player(screen).isPlaying());
    }
}
