/*
 * Drives the redeem path from a stored balance. The test writes EarnPoint before launch, taps a
 * gift card to reach its six tiers, picks the 3000-coin tier and taps Request on the process
 * screen. With 5000 coins the request succeeds and stores 2000. With 1000 coins it fails and
 * leaves the stored value untouched. The balance travels as a decimal string under EarnPoint and
 * is read back through device.balance() on each screen.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_CompleteProcessRedeemCode;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_GiftCardActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_MainActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;

/** Redeem: gift card, tier, the process screen, then the request. */
@RunWith(RobolectricTestRunner.class)
public class Bradano_RedeemTest {

    @Rule
    public Bradano_Device device = new Bradano_Device();

    /** With the given balance stored, picks the card and its 3000-coin tier and waits out the process screen. */
    private void redeem(String coins, String card) {
        // Written before launch so that the first screen already reads this balance.
        Bradano_Utils_Data.setValue(device.app, Bradano_Constant_Data.EarnPoint, coins);
        device.launch();
        device.tap(card);
        assertTrue(device.top() instanceof Bradano_GiftCardActivity);
        assertEquals(coins, device.balance());
        assertEquals(6, ((RecyclerView) device.top().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // One of the six tier labels; the chosen 3000-coin tier shows as $5.00 on the next screen.
        device.find("$300.00");
        device.tap("3000 Coins");
        assertTrue(device.top() instanceof Bradano_CompleteProcessRedeemCode);
        device.find(card);
        device.find("$5.00");
        // Opening the process screen leaves the balance as it was; only Request changes it.
        assertEquals(coins, device.balance());
        device.tap("Request");
    }

    @Test
    public void requestWithEnoughCoinsDeductsThem() {
        redeem("5000", "Amazon Gift Card");
        device.find("Request sent! Your gift card code is on its way.");
        // 5000 − 3000 = 2000.
        assertEquals("2000", device.balance());
        device.tap("Rate us");
        // Rate us sends the store link for this app's own package.
        assertEquals("market://details?id=" + device.app.getPackageName(), device.external.get(0).getData().toString());

        device.back();
        assertTrue(device.top() instanceof Bradano_MainActivity);
        // The deduction was stored, so main shows 2000 after going back.
        assertEquals("2000", device.balance());
    }

    @Test
    public void requestWithTooFewCoinsFails() {
        redeem("1000", "Xbox Gift Card");
        device.find("Not enough coins for this gift card.");
        // 1000 is below the 3000 the tier costs, so nothing is taken.
        assertEquals("1000", device.balance());
        device.tap("Earn more coins");
        assertTrue(device.top() instanceof Bradano_MainActivity);
        // Reads the stored value rather than the label, proving the failed request wrote nothing.
        assertEquals("1000", Bradano_Utils_Data.getValue(device.app, Bradano_Constant_Data.EarnPoint, ""));
    }
}
