/*
 * Starts the StartApp SDK once, when the application process is created, with the app ID read from
 * string resources and true as the third argument.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.app.Application;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_App extends Application{


    @Override
    public void onCreate() {
        super.onCreate();
        StartAppSDK.init(this, "" + getResources().getString(R.string.startapp), true);
    }
}
