/*
 * Plays the raw track rsh2 with a seek bar kept in step once a second, and also loads an
 * interstitial ad that is shown as soon as it loads. The ad request goes out before the player is
 * created, and the listener's onAdLoaded calls displayInterstitial. The bar's range is the track
 * length in milliseconds, and run re-posts itself on seekHandler until onDestroy removes it and
 * then frees the player.
 */
package selmetia.agrashidmagyem;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Rshd2Activity extends ActionBarActivity {
    private InterstitialAd Interstitial;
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
setContentView(R.layout.rshd2);
      Interstitial = new InterstitialAd(this);
        Interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        Interstitial.loadAd(adRequest);
        Interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();

            }
        });

        seek_bar=(SeekBar)findViewById(R.id.seekbar);
        player= MediaPlayer.create(this,R.raw.rsh2);
        player.start();
        seek_bar.setMax(player.getDuration());
        seek_bar.setProgress(player.getCurrentPosition());
        seekHandler.postDelayed(run,1000);


        }

        public void displayInterstitial() {

        // Checked so show() only runs on an ad that has finished loading.
        if (Interstitial.isLoaded()) {
                Interstitial.show();
        }
        }
     @Override
protected void onPause() {
        // An interstitial covering this screen also brings the activity here, so the track halts
        // while the ad is up.
        player.pause();
        super.onPause();


        }
     @Override
protected void onResume() {
        super.onResume();
        // Playback goes on from where it paused, also after an interstitial closes.
        player.start();
}
     @Override
protected void onDestroy() {
        seekHandler.removeCallbacks(run);
        player.release();
        super.onDestroy();
}
 }
