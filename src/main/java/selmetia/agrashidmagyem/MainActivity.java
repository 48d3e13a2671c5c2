/*
 * Shows six fixed labels in a list and, on a tap, opens the player screen for that row: row 0
 * opens Rshd1Activity and so on up to row 5 and Rshd6Activity. In the same onCreate it starts
 * loading an interstitial ad, and the listener passes the finished load to displayInterstitial,
 * which shows the ad at once over the list.
 */
package selmetia.agrashidmagyem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity  {
    private InterstitialAd Interstitial;
ListView listView;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_main);

   listView = (ListView)findViewById(R.id.list);

  // Array order fixes the row positions that onItemClick maps to screens; the trailing comma adds
  // no element, so positions run 0 to 5.
  String songs[] = {"اغنية 1","اغنية 2","اغنية 3","اغنية 4","اغنية 5","اغنية 6",};

  ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this,R.layout.koso,R.id.tv,songs);

  listView.setAdapter(adapter);

  listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // Only one check can match a given position, so their order does not matter; e.g. position 3
    // fails all but the Rshd4Activity branch.
    if(position==4){
     Intent i = new Intent(MainActivity.this, Rshd5Activity.class);
     startActivity(i);
    }
    if(position==5){
     Intent i = new Intent(MainActivity.this, Rshd6Activity.class);
     startActivity(i);
    }
    if(position==1){
     Intent i = new Intent(MainActivity.this, Rshd2Activity.class);
     startActivity(i);
    }
    if(position==3){
     Intent i = new Intent(MainActivity.this, Rshd4Activity.class);
     startActivity(i);
    }
    if(position==0){
     Intent i = new Intent(MainActivity.this, Rshd1Activity.class);
     startActivity(i);
    }
    if(position==2){
     Intent i = new Intent(MainActivity.this, Rshd3Activity.class);
     startActivity(i);
    }
   }
  });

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
 }

    public void displayInterstitial() {
        if (Interstitial.isLoaded()) {
            Interstitial.show();
        }
    }

 }
