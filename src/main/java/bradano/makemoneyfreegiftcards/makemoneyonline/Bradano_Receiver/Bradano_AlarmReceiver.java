/*
 * Runs when the alarm broadcast arrives and returns early, writing nothing, unless the package
 * stored under Last_package is installed. When it is, the steps run in order: balance first, then
 * the database row, then the flag.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DbHelper.Bradano_SqlLiteDatabaseHelper;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;

/**
 * Fired Alarm_Timer seconds after Earn Now: when the offered package is installed, its LastPoint is
 * added to EarnPoint, the app is recorded and AppIsInstalled tells the next screen to show the earned dialog.
 */
public class Bradano_AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String package_name = Bradano_Utils_Data.getValue(context, Bradano_Constant_Data.Last_package, "");
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that isn't installed.
            // Returning here leaves the balance, the database and the flag untouched.
            info = pm.getApplicationInfo(package_name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }

        // Both values are stored as strings and parsed here: EarnPoint "30" plus LastPoint "50"
        // writes "80". A non-numeric value throws NumberFormatException before anything is
        // written.
        int total = Integer.parseInt(Bradano_Utils_Data.getValue(context, Bradano_Constant_Data.EarnPoint, "0"))
                + Integer.parseInt(Bradano_Utils_Data.getValue(context, Bradano_Constant_Data.LastPoint, "0"));
        Bradano_Utils_Data.setValue(context, Bradano_Constant_Data.EarnPoint, "" + total);

        ContentValues values = new ContentValues();
        // The label comes from the package manager, not from the offer, and is turned into a
        // String.
        values.put(Bradano_SqlLiteDatabaseHelper.APP_NAME, "" + pm.getApplicationLabel(info));
        values.put(Bradano_SqlLiteDatabaseHelper.PACKAGE, package_name);
        new Bradano_SqlLiteDatabaseHelper(context).insertRecord(values);

        Bradano_Utils_Data.setValue(context, Bradano_Constant_Data.AppIsInstalled, "true");
    }
}
