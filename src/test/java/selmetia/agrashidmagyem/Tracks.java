package selmetia.agrashidmagyem;

import android.app.Activity;
import android.media.MediaPlayer;
import java.io.File;
import java.lang.reflect.Field;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part in place of the device's decoder: Robolectric's MediaPlayer knows no durations, so
 * each R.raw track is registered with the duration read from its WAV file.
 */
final class Tracks {
    static int duration(String name) throws Exception {
        AudioFileFormat format = AudioSystem.getAudioFileFormat(new File("src/main/res/raw/" + name + ".wav"));
        return (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
    }

    /** The player that a screen holds in its {@code player} field. */
    static MediaPlayer player(Activity screen) throws Exception {
        return (MediaPlayer) screen.getClass().getDeclaredField("player").get(screen);
    }

    static void register() throws Exception {
        for (Field track : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://selmetia.agrashidmagyem/" + track.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(duration(track.getName()), 0));
        }
    }
}
