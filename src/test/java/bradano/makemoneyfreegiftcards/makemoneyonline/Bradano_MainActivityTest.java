/*
 * Checks the main screen just after launch: a zero balance, eight earn cards in R.id.recycler_view
 * and fourteen gift cards in R.id.gift_cards, with sample titles from each list.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Bradano_MainActivityTest {

    @Rule
    public Bradano_Device device = new Bradano_Device();

    @Test
    public void startShowsBalanceEarnCardsAndGiftCards() {
        Bradano_MainActivity main = (Bradano_MainActivity) device.launch();

        // "0" with no balance stored beforehand, as the tests here never set one.
        assertEquals("0", device.balance());
        RecyclerView earn = main.findViewById(R.id.recycler_view);
        assertEquals(8, earn.getAdapter().getItemCount());
        device.find("Super Offers");
        device.find("Watch Video");
        RecyclerView gifts = main.findViewById(R.id.gift_cards);
        assertEquals(14, gifts.getAdapter().getItemCount());
        device.find("Amazon Gift Card");
    }
}
