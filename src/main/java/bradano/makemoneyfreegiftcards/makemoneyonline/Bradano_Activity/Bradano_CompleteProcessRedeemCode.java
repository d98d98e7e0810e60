/*
 * Shows the selected gift card and lets the user spend stored coins on it. It reads the same
 * CardType, Coin and Dollar extras as the progress screen and refreshes the EarnPoint balance on
 * each resume. Tapping tv_request compares that balance with the card's coin cost. If the balance
 * covers the cost, the cost is subtracted and saved, a success dialog appears and the shown
 * balance is refreshed. Otherwise a failure dialog offers a way back to Bradano_MainActivity, and
 * both dialogs can open the app's store listing.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_CompleteProcessRedeemCode extends AppCompatActivity implements View.OnClickListener {

    TextView tv_coin, tv_request, tv_title, tv_dollar, tv_point, tv_task, tv_desc;
    ImageView iv_card, ic_back_button;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bradano_complete_generate_code);

        // Same order as the progress screen: the ready ad is shown first, then a new one is
        // requested for the next screen.
        Bradano_AdShow.showInterstitialAd(this);
        Bradano_AdShow.loadInterstitialAd(this);

        findView();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    private void findView() {


        tv_point = findViewById(R.id.tv_point);
        tv_request = findViewById(R.id.tv_request);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Make Money");
        tv_coin = findViewById(R.id.tv_coin);
        tv_dollar = findViewById(R.id.tv_dollar);
        tv_task = findViewById(R.id.tv_task);
        tv_desc = findViewById(R.id.tv_desc);

        // The activity itself is the listener; onClick acts only when the clicked view's id is
        // tv_request.
        tv_request.setOnClickListener(this);

        tv_coin.setText(getIntent().getStringExtra(Bradano_Constant_Data.Coin) + " Coins");
        tv_dollar.setText("" + getIntent().getStringExtra(Bradano_Constant_Data.Dollar));

        iv_card = findViewById(R.id.iv_card);


        ic_back_button = findViewById(R.id.ic_back_button);
        // This button only finishes the screen and shows no interstitial, unlike the system back
        // path in onBackPressed.
        ic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Card type 1 to 14 chooses image and label; other values leave the layout defaults. This
        // mapping repeats the progress screen's, so a new card type has to be added in both
        // places.
        if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 1) {

            iv_card.setImageResource(R.drawable.bradano_amazongiftcode);
            tv_task.setText("Amazon Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 2) {

            iv_card.setImageResource(R.drawable.bradano_ebaygiftcode);
            tv_task.setText("Ebay Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 3) {

            iv_card.setImageResource(R.drawable.bradano_gamestopgiftcode);
            tv_task.setText("Game Stop Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 4) {

            iv_card.setImageResource(R.drawable.bradano_gametwistgiftcode);
            tv_task.setText("Game Twist Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 5) {

            iv_card.setImageResource(R.drawable.bradano_googleplaygiftcode);
            tv_task.setText("Google Play Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 6) {

            iv_card.setImageResource(R.drawable.bradano_itunesgiftcode);
            tv_task.setText("Itune Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 7) {

            iv_card.setImageResource(R.drawable.bradano_netflixgiftcode);
            tv_task.setText("Netflix Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 8) {

            iv_card.setImageResource(R.drawable.bradano_paypalgiftcode);
            tv_task.setText("Pay Pal Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 9) {

            iv_card.setImageResource(R.drawable.bradano_playstationgiftcode);
            tv_task.setText("Play Station Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 10) {

            iv_card.setImageResource(R.drawable.bradano_steamwalletgiftcode);
            tv_task.setText("Steam Wallet Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 11) {

            iv_card.setImageResource(R.drawable.bradano_spotifygiftcode);
            tv_task.setText("Spotify Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 12) {

            iv_card.setImageResource(R.drawable.bradano_targetgiftcode);
            tv_task.setText("Target Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 13) {

            iv_card.setImageResource(R.drawable.bradano_wallmartgiftcode);
            tv_task.setText("Wallmart Gift Card");

        } else if (getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0) == 14) {

            iv_card.setImageResource(R.drawable.bradano_xboxgiftcode);
            tv_task.setText("Xbox Gift Card");

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume and is also called by requestCards after a purchase, so the balance
        // view updates right after the new total is saved.
        tv_point.setText("" + Bradano_Utils_Data.getValue(Bradano_CompleteProcessRedeemCode.this, Bradano_Constant_Data.EarnPoint, "0"));
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_request == v.getId()) {

            requestCards();

        }
    }

    public void requestCards() {

        // Both values go through parseInt. A stored value or Coin extra that is not a decimal
        // integer throws NumberFormatException, and so does a missing Coin extra.
        int earn_points = Integer.parseInt(Bradano_Utils_Data.getValue(this, Bradano_Constant_Data.EarnPoint, "0"));
        int points = Integer.parseInt(getIntent().getStringExtra(Bradano_Constant_Data.Coin));

        // Example: balance 500 and cost 300 show the success dialog and save 200. Balance 250 and
        // cost 300 show the failure dialog and save nothing. Equal values pass and leave 0.
        if (earn_points >= points) {

            showRequestDialog();

            int total = earn_points - points;

            Bradano_Utils_Data.setValue(Bradano_CompleteProcessRedeemCode.this, Bradano_Constant_Data.EarnPoint, "" + total);

            // onResume is called directly to reuse its balance refresh; it also runs
            // super.onResume().
            onResume();

        } else {

            showRequestFail();
        }
    }

    /**
     * Untitled dialog with a transparent window background, so only the custom layout's own
     * drawing shows.
     */
    public void showRequestDialog() {

        final Dialog dialog = new Dialog(Bradano_CompleteProcessRedeemCode.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_generate_card);

        TextView tv_rate_us = dialog.findViewById(R.id.tv_rate_us);


        tv_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Tries the market: scheme first, which a store app handles. If no activity can
                // open it, startActivity throws ActivityNotFoundException and the https listing
                // page opens instead.
                final String package_name = "" + getApplicationContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                }

            }
        });


        dialog.show();

    }

    /**
     * Shown when the balance is below the cost. tv_morecoin returns to the main screen, and
     * tv_rate_us opens the store listing the same way as the success dialog.
     */
    public void showRequestFail() {
        final Dialog dialog = new Dialog(Bradano_CompleteProcessRedeemCode.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_generate_faild);

        TextView tv_morecoin = dialog.findViewById(R.id.tv_morecoin);
        tv_morecoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starts a new main activity and finishes this one, so going back from the main
                // screen does not return here.
                Intent i = new Intent(Bradano_CompleteProcessRedeemCode.this, Bradano_MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        TextView tv_rate_us = dialog.findViewById(R.id.tv_rate_us);


        tv_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                final String package_name = "" + getApplicationContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                }

            }
        });


        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; after that any ready interstitial is
        // shown and the next one is queued.
        super.onBackPressed();

        Bradano_AdShow.showInterstitialAd(this);
        Bradano_AdShow.loadInterstitialAd(this);
        finish();

    }
}
