/*
 * Plays the raw track rsh1 as soon as the screen is created and keeps a seek bar in step with it.
 * The bar's maximum is the track length in milliseconds, and run writes the current position into
 * it once a second by re-posting itself on seekHandler; onDestroy ends that loop and frees the
 * player.
 */
package selmetia.agrashidmagyem;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.widget.SeekBar;

public class Rshd1Activity extends ActionBarActivity {
MediaPlayer player;
SeekBar seek_bar;
Handler seekHandler = new Handler();
Runnable run = new Runnable(){
    @Override
    public void run() {
        seek_bar.setProgress(player.getCurrentPosition());
        seekHandler.postDelayed(run, 1000);
    }
};
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.rshd1);

    seek_bar=(SeekBar)findViewById(R.id.seekbar);

    player= MediaPlayer.create(this,R.raw.rsh1);

    player.start();

    seek_bar.setMax(player.getDuration());
    seek_bar.setProgress(player.getCurrentPosition());
    seekHandler.postDelayed(run,1000);

    }


@Override
    protected void onPause() {
    // Playback pauses when the screen leaves the foreground.
    player.pause();
        super.onPause();

    }
@Override
    protected void onResume() {
    super.onResume();
    // Playback goes on from where it paused.
    player.start();
    }
@Override
    protected void onDestroy() {
    // Removed before release so no queued tick reads the position of a freed player.
    seekHandler.removeCallbacks(run);
    player.release();
    super.onDestroy();
    }
 }
