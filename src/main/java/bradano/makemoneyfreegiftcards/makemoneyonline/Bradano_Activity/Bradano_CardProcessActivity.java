/*
 * Runs a timed progress screen for one chosen gift card, then hands off to the redeem screen.
 * onCreate shows any ready interstitial and queues the next one. It then binds views from the
 * launching intent's Coin, Dollar and CardType extras and starts a Timer that raises the progress
 * bar by one every 100 ms after a 1.6 s delay. Each step calls onProgressChange, which swaps the
 * status text at fixed values and, at the maximum, cancels the timer and starts
 * Bradano_CompleteProcessRedeemCode with the same three extras.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_CardProcessActivity extends AppCompatActivity implements OnProgressBarListener, View.OnClickListener {

    /**
     * Created in startTimer and cancelled by both onProgressChange and onDestroy, so startTimer
     * must run in onCreate before either of those can be reached.
     */
    private Timer timer;
    private NumberProgressBar progressBar;
    TextView tv_coin, tv_title, tv_dollar, tv_point, tv_card, tv_code;
    ImageView iv_card, ic_back_button;
    private AdView mAdView;

    /**
     * Status texts for onProgressChange, shown at progress 10, 30, 50, 70, 90 and 100; between
     * those values the last text set stays on screen.
     */
    String[] Textlist =
            {
                    "Connection to server.. ",
                    "Obtaining to server..",
                    "Generating please wait..",
                    "Getting code..",
                    "Validation code..",
                    "Completed.",

            };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bradano_activity_card_generate);

        // Shows the ad that an earlier screen loaded, if it is ready, and only then starts loading
        // a new one. Swapping the two calls would replace the ready ad before it could be shown.
        Bradano_AdShow.showInterstitialAd(this);
        Bradano_AdShow.loadInterstitialAd(this);

        findView();

        // findView runs before this because the timer's callback uses progressBar.
        startTimer();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    public void startTimer() {

        timer = new Timer();
        // First fires after 1600 ms, then every 100 ms on the Timer's background thread. The
        // increment is posted through runOnUiThread because views may only be changed on the UI
        // thread. With a bar maximum of M, the end is reached about 1.6 + M × 0.1 seconds after
        // start; for M = 100 that is 11.6 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.incrementProgressBy(1);
                    }
                });
            }
        }, 1600, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the balance shows changes saved elsewhere. Without a stored
        // EarnPoint value it shows "0".
        tv_point.setText("" + Bradano_Utils_Data.getValue(Bradano_CardProcessActivity.this, Bradano_Constant_Data.EarnPoint, "0"));
    }

    private void findView() {

        tv_point = findViewById(R.id.tv_point);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Make Money");

        tv_code = findViewById(R.id.tv_code);

        tv_coin = findViewById(R.id.tv_coin);
        tv_dollar = findViewById(R.id.tv_dollar);
        tv_card = findViewById(R.id.tv_card);

        // The Coin extra is read as a String; if it is absent, concatenation produces "null
        // Coins".
        tv_coin.setText(getIntent().getStringExtra(Bradano_Constant_Data.Coin) + " Coins");
        tv_dollar.setText("" + getIntent().getStringExtra(Bradano_Constant_Data.Dollar));

        iv_card = findViewById(R.id.iv_card);

        ic_back_button = findViewById(R.id.ic_back_button);
        // Shows any ready interstitial, queues the next one and closes the screen; onDestroy then
        // stops the timer.
        ic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bradano_AdShow.showInterstitialAd(Bradano_CardProcessActivity.this);
                Bradano_AdShow.loadInterstitialAd(Bradano_CardProcessActivity.this);

                finish();
            }
        });


        progressBar = findViewById(R.id.numberbar1);

        // Registers this activity so each incrementProgressBy call reaches onProgressChange.
        progressBar.setOnProgressBarListener(this);


        // CardType 1 to 14 picks the card image and label. Any other value, including the default
        // 0 when the extra is missing, leaves both views as the layout defines them.
        if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 1) {

            iv_card.setImageResource(R.drawable.bradano_amazongiftcode);
            tv_card.setText("Amazon Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 2) {

            iv_card.setImageResource(R.drawable.bradano_ebaygiftcode);
            tv_card.setText("Ebay Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 3) {

            iv_card.setImageResource(R.drawable.bradano_gamestopgiftcode);
            tv_card.setText("Game Stop Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 4) {

            iv_card.setImageResource(R.drawable.bradano_gametwistgiftcode);
            tv_card.setText("Game Twist Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 5) {

            iv_card.setImageResource(R.drawable.bradano_googleplaygiftcode);
            tv_card.setText("Google Play Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 6) {

            iv_card.setImageResource(R.drawable.bradano_itunesgiftcode);
            tv_card.setText("Itune Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 7) {

            iv_card.setImageResource(R.drawable.bradano_netflixgiftcode);
            tv_card.setText("Netflix Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 8) {

            iv_card.setImageResource(R.drawable.bradano_paypalgiftcode);
            tv_card.setText("Pay Pal Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 9) {

            iv_card.setImageResource(R.drawable.bradano_playstationgiftcode);
            tv_card.setText("Play Station Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 10) {

            iv_card.setImageResource(R.drawable.bradano_steamwalletgiftcode);
            tv_card.setText("Steam Wallet Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 11) {

            iv_card.setImageResource(R.drawable.bradano_spotifygiftcode);
            tv_card.setText("Spotify Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 12) {

            iv_card.setImageResource(R.drawable.bradano_targetgiftcode);
            tv_card.setText("Target Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 13) {

            iv_card.setImageResource(R.drawable.bradano_wallmartgiftcode);
            tv_card.setText("Wallmart Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 14) {

            iv_card.setImageResource(R.drawable.bradano_xboxgiftcode);
            tv_card.setText("Xbox Gift Card");

        }


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChange(int current, int max) {

        // At the maximum the timer is stopped before navigating, so no further increments are
        // posted to a finishing activity. The three extras are passed on unchanged, with CardType
        // again defaulting to 0.
        if (current == max) {

            timer.cancel();

            Intent i = new Intent(Bradano_CardProcessActivity.this, Bradano_CompleteProcessRedeemCode.class);

            i.putExtra(Bradano_Constant_Data.CardType, getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0));
            i.putExtra(Bradano_Constant_Data.Coin, getIntent().getStringExtra(Bradano_Constant_Data.Coin));
            i.putExtra(Bradano_Constant_Data.Dollar, getIntent().getStringExtra(Bradano_Constant_Data.Dollar));
            startActivity(i);

            // Finishing removes this screen from the back stack, so going back from the redeem
            // screen does not return to the progress bar.
            finish();
        }

        // This check is separate from the maximum check above. If the maximum is 100, the same
        // call both starts the next screen and sets "Completed.". A value such as 45 matches
        // nothing and keeps Textlist[1].
        if (current == 10) {
            tv_code.setText(Textlist[0]);
        } else if (current == 30) {
            tv_code.setText(Textlist[1]);
        } else if (current == 50) {
            tv_code.setText(Textlist[2]);
        } else if (current == 70) {
            tv_code.setText(Textlist[3]);
        } else if (current == 90) {
            tv_code.setText(Textlist[4]);
        } else if (current == 100) {
            tv_code.setText(Textlist[5]);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops the increments if the user leaves before the bar fills; calling cancel again
        // after onProgressChange has done so has no effect on a java.util.Timer.
        timer.cancel();
    }

}
