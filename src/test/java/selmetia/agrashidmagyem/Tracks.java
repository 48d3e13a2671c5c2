package selmetia.agrashidmagyem;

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

    static void register() throws Exception {
        for (Field track : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://selmetia.agrashidmagyem/" + track.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(duration(track.getName()), 0));
        }
    }
}
