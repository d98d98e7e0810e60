/*
 * Keeps the app's shared names and tables as static fields: preference keys, intent extra names,
 * the install-check delay, the points per video, the offers address and the Earn Coins card
 * tables.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils;

import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_Constant_Data {

    /* SharedPreferences keys */
    public static final String EarnPoint = "EarnPoint";
    public static final String LastPoint = "LastPoint";
    public static final String Last_package = "Last_package";
    public static final String AppIsInstalled = "AppIsInstalled";

    /* Intent extras */
    public static final String PARAM = "PARAM";
    public static final String CardType = "CardType";
    public static final String Coin = "Coin";
    public static final String Dollar = "Dollar";

    /* Seconds between Earn Now and the install check of Bradano_AlarmReceiver. */
    public static final int Alarm_Timer = 60;

    /**
     * The points one completed rewarded video adds. The watch-video and earned dialogs quote this
     * number.
     */
    public static final int VIDEO_POINT = 10;

    /* The offers server; runs and tests point it at another address. */
    public static String OFFERS_URL = "https://api.example/apis/bradano.php";

    /* The Earn Coins cards, one entry per card position in Bradano_EarnCoin. */
    public static final String[] button_name = {
            "Super Offers", "Watch Video", "Top Offers", "Rate App",
            "Bonus Video", "Amazing Offers", "Daily Video", "Brilliant Offers"};

    /**
     * images and color_code run parallel to button_name, and index 3 is Rate App in all three. An
     * entry added to one table must be added to the others at the same place.
     */
    public static final int[] images = {
            R.drawable.bradano_ic_superoffers, R.drawable.bradano_ic_video, R.drawable.bradano_ic_topoffers, R.drawable.bradano_ic_rate,
            R.drawable.bradano_ic_video, R.drawable.bradano_ic_amazing, R.drawable.bradano_ic_video, R.drawable.bradano_ic_brilliant};

    public static final String[] color_code = {
            "#37474F", "#4527A0", "#00695C", "#BF360C",
            "#283593", "#880E4F", "#1565C0", "#33691E"};
}
