/*
 * Robolectric tests of the song list and its six player screens. They check each row's label and
 * the screen it starts, the seek bar's range and progress once playback runs, and pausing,
 * resuming and releasing the MediaPlayer through the lifecycle. They also check which screens show
 * an interstitial. Before each test every raw track is registered with its WAV duration, and each
 * screen's player and handler are read from its fields by reflection.
 */
package selmetia.agrashidmagyem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Player screens in row order: row i starts PLAYERS.get(i), which plays track rsh(i+1).
     */
    private static final List<Class<? extends Activity>> PLAYERS = List.of(Rshd1Activity.class, Rshd2Activity.class,
            Rshd3Activity.class, Rshd4Activity.class, Rshd5Activity.class, Rshd6Activity.class);

    @Before
    public void registerTracks() throws Exception {
        Tracks.register();
    }

    /**
     * getDeclaredField sees only the screen's own class, and get works without setAccessible only
     * on a non-private field, so an inherited, private or renamed field makes the calling test
     * throw.
     */
    private static Object field(Activity screen, String name) throws Exception {
        return screen.getClass().getDeclaredField(name).get(screen);
    }

    @Test
    public void listShowsTheSongsAndEachRowOpensItsPlayer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.list);
        assertEquals(6, list.getCount());
        for (int position = 0; position < 6; position++) {
            TextView row = list.getAdapter().getView(position, null, list).findViewById(R.id.tv);
            assertEquals("اغنية " + (position + 1), row.getText().toString());
            // The view passed is null, so the position alone must pick the screen; each started
            // intent is consumed by the next assertion, so the loop checks one start per row.
            list.performItemClick(null, position, position);
            assertEquals(PLAYERS.get(position).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // One past the last row, position 6, must start nothing.
        list.performItemClick(null, 6, 6);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachPlayerPlaysItsTrackAndTheSeekBarFollows() throws Exception {
        for (int n = 1; n <= 6; n++) {
            Activity screen = Robolectric.buildActivity(PLAYERS.get(n - 1)).setup().get();
            // Advances the main looper's simulated clock by 2.5 s so playback and the seek bar's
            // scheduled updates run; the bar is then expected at exactly 2000, not 2500.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            SeekBar seekBar = screen.findViewById(R.id.seekbar);
            assertTrue(Tracks.player(screen).isPlaying());
            // The maximum must equal the WAV duration, e.g. 88200 frames at 44100 frames per
            // second gives 88200 * 1000 / 44100 = 2000 ms.
            assertEquals(Tracks.duration("rsh" + n), seekBar.getMax());
            assertEquals(2000, seekBar.getProgress());
        }
    }

    @Test
    public void aPlayerPausesWhenLeftPlaysOnWhenBackAndLetsGoWhenClosed() throws Exception {
        for (Class<? extends Activity> screen : PLAYERS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            // Taken before destroy, so the final state check uses the same instance that played.
            MediaPlayer player = Tracks.player(activity);
            assertFalse(screen.getName(), Tracks.player(controller.pause().get()).isPlaying());
            assertTrue(screen.getName(), Tracks.player(controller.resume().get()).isPlaying());
            controller.pause().stop().destroy();
            // END is the shadow player's state after release(); the seek handler must also hold no
            // pending run callback once the screen is gone.
            assertEquals(screen.getName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertFalse(screen.getName(), ((Handler) field(activity, "seekHandler"))
                    .hasCallbacks((Runnable) field(activity, "run")));
        }
    }

    @Test
    public void theListAndPlayersTwoFourFiveShowAnInterstitialOnceLoaded() {
        List<Class<? extends Activity>> withAds = List.of(MainActivity.class, Rshd2Activity.class,
                Rshd4Activity.class, Rshd5Activity.class);
        List<Class<? extends Activity>> screens = new ArrayList<>(PLAYERS);
        screens.add(0, MainActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Cleared for each screen, so the count covers only that screen's setup.
            ShadowLog.clear();
            Robolectric.buildActivity(screen).setup();
            assertEquals(screen.getName(), withAds.contains(screen) ? 1 : 0,
                    ShadowLog.getLogsForTag("InterstitialAd").size());
        }

        // With the main looper paused, the ad stub's posted load cannot run, so
        // displayInterstitial must log nothing until idle() delivers the load.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).pause();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        main.displayInterstitial();
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
