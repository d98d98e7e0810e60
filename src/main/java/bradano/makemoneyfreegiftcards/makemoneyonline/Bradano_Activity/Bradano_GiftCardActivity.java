/*
 * Shows a two-column grid of six fixed reward tiers, each pairing a coin cost with a dollar value
 * and all stamped with the card type from the launching intent. Tapping a tier opens
 * Bradano_CardProcessActivity with that tier's type, coin and dollar strings, then closes this
 * screen. onCreate must build the adapter before fillData runs, because fillData notifies mAdapter
 * after adding to data_list. onResume rewrites the point label from the stored EarnPoint value
 * each time the screen comes back to the front.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_AdpterGiftCardDifferent;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_ItemClickListener;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_SetDifferentDataGiftCard;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_GiftCardActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    Bradano_AdpterGiftCardDifferent mAdapter;

    ImageView ic_back_button;
    TextView tv_point;

    /**
     * Filled in place by fillData after being handed to the adapter in setupAdapter; the click
     * listener reads tiers from it by position.
     */
    private List<Bradano_SetDifferentDataGiftCard> data_list = new ArrayList<Bradano_SetDifferentDataGiftCard>();
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bradano_gift_card_list);
        // The shared interstitial helper is called as show first, then load, here and again in
        // onBackPressed.
        Bradano_AdShow.showInterstitialAd(this);
        Bradano_AdShow.loadInterstitialAd(this);
        // findView must run before onResume uses tv_point, and setupAdapter before fillData, which
        // calls mAdapter.notifyDataSetChanged.
        findView();
        setupAdapter();
        fillData();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to "0" when no EarnPoint value has been stored yet.
        tv_point.setText(""+ Bradano_Utils_Data.getValue(this, Bradano_Constant_Data.EarnPoint,"0"));
    }

    private void fillData() {
        // Defaults to 0 when the intent carries no CardType extra; every tier below gets this same
        // type.
        int cardType = getIntent().getIntExtra(Bradano_Constant_Data.CardType, 0);
        Bradano_SetDifferentDataGiftCard data = new Bradano_SetDifferentDataGiftCard();
        data.setType(cardType);
        // Coin and dollar amounts are kept as display strings, e.g. 3000 coins for "$5.00", and
        // are passed on unchanged to the process screen.
        data.setCoin("3000");
        data.setDollar("$5.00");
        data_list.add(data);

        data = new Bradano_SetDifferentDataGiftCard();
        data.setType(cardType);
        data.setCoin("10000");
        data.setDollar("$25.00");
        data_list.add(data);

        data = new Bradano_SetDifferentDataGiftCard();
        data.setType(cardType);
        data.setCoin("25000");
        data.setDollar("$50.00");
        data_list.add(data);

        data = new Bradano_SetDifferentDataGiftCard();
        data.setType(cardType);
        data.setCoin("50000");
        data.setDollar("$100.00");
        data_list.add(data);

        data = new Bradano_SetDifferentDataGiftCard();
        data.setType(cardType);
        data.setCoin("75000");
        data.setDollar("$200.00");
        data_list.add(data);

        data = new Bradano_SetDifferentDataGiftCard();
        data.setType(cardType);
        data.setCoin("100000");
        data.setDollar("$300.00");
        data_list.add(data);
        mAdapter.notifyDataSetChanged();

    }

    private void setupAdapter() {
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new Bradano_AdpterGiftCardDifferent(data_list, this);
        // Two spans per row, so the six tiers lay out as three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(new Bradano_ItemClickListener(this, recyclerView, new Bradano_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent process = new Intent(Bradano_GiftCardActivity.this, Bradano_CardProcessActivity.class);
                // position indexes data_list directly, so the grid order must match the list
                // order.
                process.putExtra(Bradano_Constant_Data.CardType, data_list.get(position).getType());
                process.putExtra(Bradano_Constant_Data.Coin, data_list.get(position).getCoin());
                process.putExtra(Bradano_Constant_Data.Dollar, data_list.get(position).getDollar());
                startActivity(process);
                // Finishing here means pressing back on the process screen does not return to this
                // grid.
                finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
    private void findView() {
        tv_point = findViewById(R.id.tv_point);
        ic_back_button = findViewById(R.id.ic_back_button);
        ic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the ad calls run after that.
        super.onBackPressed();
        Bradano_AdShow.showInterstitialAd(this);
        Bradano_AdShow.loadInterstitialAd(this);
        finish();
    }

}
