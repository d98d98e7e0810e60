/*
 * Builds the home screen: the Earn Coins fragment goes into its container on first creation, and a
 * two-column grid of gift cards is built from two parallel tables, one card per entry. A tap on a
 * card starts the gift-card screen with the tapped position plus one as its CardType extra. The
 * balance TextView is kept in a field so that setActionBarPoint can rewrite it after onCreate has
 * run.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_AdapterOfferList;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_ItemClickListener;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_DataOfferList;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Fragments.Bradano_EarnCoin;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

/**
 * The launcher: the coin balance, the Earn Coins list and the gift cards to redeem. A gift card at
 * position p opens its tiers with CardType p + 1, the numbering of Bradano_CardProcessActivity.
 */
public class Bradano_MainActivity extends AppCompatActivity {

    /**
     * Drawable ids of the card images. Entry i belongs with gift_names[i], so both tables need the
     * same length and order.
     */
    static final int[] gift_images = {
            R.drawable.bradano_amazongiftcode, R.drawable.bradano_ebaygiftcode, R.drawable.bradano_gamestopgiftcode,
            R.drawable.bradano_gametwistgiftcode, R.drawable.bradano_googleplaygiftcode, R.drawable.bradano_itunesgiftcode,
            R.drawable.bradano_netflixgiftcode, R.drawable.bradano_paypalgiftcode, R.drawable.bradano_playstationgiftcode,
            R.drawable.bradano_steamwalletgiftcode, R.drawable.bradano_spotifygiftcode, R.drawable.bradano_targetgiftcode,
            R.drawable.bradano_wallmartgiftcode, R.drawable.bradano_xboxgiftcode};
    static final String[] gift_names = {
            "Amazon", "Ebay", "Game Stop", "Game Twist", "Google Play", "Itune", "Netflix",
            "Pay Pal", "Play Station", "Steam Wallet", "Spotify", "Target", "Wallmart", "Xbox"};
    /**
     * One background colour for every gift card, which the adapter parses with Color.parseColor.
     */
    static final String gift_color = "#37474F";

    TextView tv_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bradano_activity_main);
        tv_point = findViewById(R.id.tv_point);
        // The fragment manager restores its fragments when the activity is recreated. Adding only
        // when there is no saved state keeps a second Earn Coins fragment from being stacked in
        // the container, for example after a rotation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.earn_coin, new Bradano_EarnCoin()).commit();
        }
        setupGiftCards();
    }

    /**
     * Shows the given text unchanged, with no parsing or formatting, so callers pass the balance
     * already as a string. It works only after onCreate has set tv_point.
     */
    public void setActionBarPoint(String point) {
        tv_point.setText(point);
    }

    private void setupGiftCards() {
        List<Bradano_DataOfferList> gift_list = new ArrayList<Bradano_DataOfferList>();
        // The loop is bounded by gift_names, so a shorter gift_images table would throw
        // ArrayIndexOutOfBoundsException. Each label is the name plus " Gift Card", e.g. "Xbox
        // Gift Card".
        for (int i = 0; i < gift_names.length; i++) {
            gift_list.add(new Bradano_DataOfferList(gift_images[i], gift_color, gift_names[i] + " Gift Card"));
        }
        RecyclerView recyclerView = findViewById(R.id.gift_cards);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new Bradano_AdapterOfferList(gift_list, this));
        recyclerView.addOnItemTouchListener(new Bradano_ItemClickListener(this, recyclerView, new Bradano_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Bradano_MainActivity.this, Bradano_GiftCardActivity.class);
                // Positions start at 0 and CardType at 1: the first card, at position 0, sends 1,
                // and the last of the 14 sends 14.
                intent.putExtra(Bradano_Constant_Data.CardType, position + 1);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
}
