package bradano.makemoneyfreegiftcards.makemoneyonline;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Bradano_MainActivityTest {

    Bradano_Device device;

    @Before
    public void setUp() throws Exception {
        device = new Bradano_Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    @Test
    public void startShowsBalanceEarnCardsAndGiftCards() {
        Bradano_MainActivity main = (Bradano_MainActivity) device.launch();

        assertEquals("0", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());
        RecyclerView earn = main.findViewById(R.id.recycler_view);
        assertEquals(8, earn.getAdapter().getItemCount());
        device.find("Super Offers");
        device.find("Watch Video");
        RecyclerView gifts = main.findViewById(R.id.gift_cards);
        assertEquals(14, gifts.getAdapter().getItemCount());
        device.find("Amazon Gift Card");
    }
}
