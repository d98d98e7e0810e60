/*
 * Lists app-install offers fetched from a server and sends the user to the store page of the
 * chosen app. onCreate builds the adapter, then callService requests OFFERS_URL with the intent's
 * PARAM as the action, parses the JSON with Gson and fills data_list, skipping any offer for this
 * app's own package. onResume reloads the package names recorded in the local SQLite table; a tap
 * on an offer whose package is in that list opens the "already earned" dialog, and any other tap
 * opens the install dialog. The install dialog stores the offer's points and package in shared
 * values and schedules a broadcast to Bradano_AlarmReceiver. On a later resume, an AppIsInstalled
 * value of "true" is reset and triggers the earned-points dialog.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_AdapterInstallAppList;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_ItemClickListener;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_DataInstallApp;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_DataInstalledApp;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_GsonApp;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DbHelper.Bradano_SqlLiteDatabaseHelper;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Receiver.Bradano_AlarmReceiver;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_InstallOfferAppActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    Bradano_AdapterInstallAppList mAdapter;
    /**
     * Filled only by onSuccess; the click handlers and dialogs index it by the tapped position.
     */
    private List<Bradano_DataInstallApp> data_list = new ArrayList<Bradano_DataInstallApp>();
    ImageView ic_back_button;
    private List<Bradano_DataInstalledApp> list_installed = new ArrayList<Bradano_DataInstalledApp>();
    Bradano_SqlLiteDatabaseHelper dbHelper;
    /**
     * Raw package column values from the database, rebuilt on each onResume and used for the
     * "already installed" check.
     */
    ArrayList<String> package_name = new ArrayList<String>();
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bradano_activity_install_app);
        dbHelper = new Bradano_SqlLiteDatabaseHelper(getApplicationContext());

        Bradano_AdShow.showInterstitialAd(this);
        Bradano_AdShow.loadInterstitialAd(this);

        ic_back_button = findViewById(R.id.ic_back_button);
        ic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bradano_AdShow.showInterstitialAd(Bradano_InstallOfferAppActivity.this);
                Bradano_AdShow.loadInterstitialAd(Bradano_InstallOfferAppActivity.this);
                finish();
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // setupAdapter must come before callService, because onSuccess notifies mAdapter.
        setupAdapter();
        callService();
    }
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Appends one entry per row to list_installed and package_name without clearing them, so the
     * caller clears both first. An empty table or null cursor adds nothing, and the cursor is
     * closed whenever one is returned.
     */
    private void getInstalledApps() {
        Cursor cursor = dbHelper.getAllInstalledApps();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Bradano_DataInstalledApp data = new Bradano_DataInstalledApp();
                // Concatenating with "" turns a null column into the text "null". package_name
                // below gets the raw value, which may still be null.
                data.setID("" + cursor.getString(cursor.getColumnIndex("id")));
                data.setName("" + cursor.getString(cursor.getColumnIndex("app_name")));
                data.setPackage("" + cursor.getString(cursor.getColumnIndex("package")));
                list_installed.add(data);
                package_name.add(cursor.getString(cursor.getColumnIndex("package")));
                Log.e("pck:", "" + package_name);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private void setupAdapter() {
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new Bradano_AdapterInstallAppList(data_list, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(new Bradano_ItemClickListener(this, recyclerView, new Bradano_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // List.contains uses String.equals, so only an exact, case-sensitive match counts,
                // e.g. a row "com.example.app" matches only that same string.
                if (package_name.contains(data_list.get(position).getPackageName().toString())) {
                    showAlreadyInstalled(position);
                } else {
                    showInstallAppDialog(position);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
    /**
     * Builds a title-less dialog with a transparent background showing the offer's logo, name and
     * point reward.
     */
    private void showInstallAppDialog(final int position) {
        final Dialog dialog = new Dialog(Bradano_InstallOfferAppActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_install_apps);
        ImageView iv_app_icon =  dialog.findViewById(R.id.iv_app_icon);
        Glide.with(this).load(data_list.get(position).getAppLogo()).into(iv_app_icon);
        TextView tv_app_title =  dialog.findViewById(R.id.tv_app_title);
        tv_app_title.setText(""+data_list.get(position).getAppName());
        TextView tv_condition =  dialog.findViewById(R.id.tv_condition);
        tv_condition.setText("Complete Condition and get +" + data_list.get(position).getAppPoint() + " Points");
        TextView tv_install =  dialog.findViewById(R.id.tv_install);
        tv_install.setText("Earn Now.");
        tv_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the market: scheme first; if no activity handles it,
                    // ActivityNotFoundException falls back to the https store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data_list.get(position).getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + data_list.get(position).getPackageName())));
                }
                // The offer's points and package are saved only after the store is launched, then
                // setAlarm schedules the broadcast.
                Bradano_Utils_Data.setValue(Bradano_InstallOfferAppActivity.this, Bradano_Constant_Data.LastPoint, ""+data_list.get(position).getAppPoint());
                Bradano_Utils_Data.setValue(Bradano_InstallOfferAppActivity.this, Bradano_Constant_Data.Last_package, ""+data_list.get(position).getPackageName());
                setAlarm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Shown for offers whose package is already in the database; the button only reopens the store
     * page, with the same market/https fallback.
     */
    public void showAlreadyInstalled(final int position) {
        final Dialog dialog = new Dialog(Bradano_InstallOfferAppActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_watch_video);
        TextView tv_earn_point = dialog.findViewById(R.id.tv_earn_point);
        tv_earn_point.setText("You have already earn +" + data_list.get(position).getAppPoint().toString() + " coins");
        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setText("Open");
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data_list.get(position).getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + data_list.get(position).getPackageName())));
                }
            }
        });
        dialog.show();
    }

    public void setAlarm() {
        Intent myIntent = new Intent(this, Bradano_AlarmReceiver.class);
        // The request code and intent are the same on every call and the flags are 0, so each call
        // yields the same PendingIntent, and AlarmManager.set replaces any alarm still pending for
        // it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Alarm_Timer is multiplied by 1000 and added to wall-clock millis, so it is read as
        // seconds: a value of 30 fires 30000 ms from now. RTC_WAKEUP wakes the device when it
        // fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Bradano_Constant_Data.Alarm_Timer * 1000, pendingIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Both lists are cleared before reloading, since getInstalledApps only appends.
        list_installed.clear();
        package_name.clear();
        getInstalledApps();
        // The value is set back to "false" before the dialog is built, so each "true" shows the
        // earned dialog once. The "" default means no dialog when the value was never set.
        if (Bradano_Utils_Data.getValue(this, Bradano_Constant_Data.AppIsInstalled, "").equalsIgnoreCase("true")) {
            Bradano_Utils_Data.setValue(this, Bradano_Constant_Data.AppIsInstalled, "false");
            final Dialog dialog = new Dialog(Bradano_InstallOfferAppActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.bradano_dialog_earn_points);
            TextView tv_earn_point = dialog.findViewById(R.id.tv_earn_point);
            // Shows the LastPoint value saved by the install dialog's button.
            tv_earn_point.setText("You have earn +" + Bradano_Utils_Data.getValue(Bradano_InstallOfferAppActivity.this, Bradano_Constant_Data.LastPoint, "") + " point");
            TextView tv_okay = dialog.findViewById(R.id.tv_okay);
            tv_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

    }

    private void callService() {
        AsyncHttpClient client = new AsyncHttpClient();
        // String concatenation turns a missing PARAM extra into the text "null" in the query.
        final String URL = Bradano_Constant_Data.OFFERS_URL + "?action=" + getIntent().getStringExtra(Bradano_Constant_Data.PARAM);
        client.get(URL, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened here is closed in both onSuccess and onFailure.
                Bradano_Utils_Data.showProgress(Bradano_InstallOfferAppActivity.this, "Loading....");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The progress dialog is dismissed before parsing. That way it also closes
                    // when the catch below handles a parse error, a null result or a null DATA
                    // list.
                    Bradano_Utils_Data.dismissDialog();
                    String jsons = new String(responseBody, "UTF-8");
                    Gson gson = new GsonBuilder().create();
                    Bradano_GsonApp parsed = gson.fromJson(jsons, Bradano_GsonApp.class);
                    // Only STATUS 1 fills the list; any other status shows the not-available
                    // dialog.
                    if (parsed.getSTATUS() == 1) {
                        data_list.clear();
                        for (int i = 0; i < parsed.getDATA().size(); i++) {
                            // Skips offers for this app's own package; an offer with a null
                            // package name fails the comparison and is kept.
                            if (!getApplicationContext().getPackageName().equalsIgnoreCase(parsed.getDATA().get(i).getPackageName())) {
                                Bradano_DataInstallApp app = new Bradano_DataInstallApp();
                                app.setAppDesc(parsed.getDATA().get(i).getAppDesc());
                                app.setAppId(parsed.getDATA().get(i).getAppId());
                                app.setAppLogo(parsed.getDATA().get(i).getAppLogo());
                                app.setAppName(parsed.getDATA().get(i).getAppName());
                                app.setAppPoint(parsed.getDATA().get(i).getAppPoint());
                                app.setPackageName(parsed.getDATA().get(i).getPackageName());
                                data_list.add(app);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showOfferNotAvailable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showOfferNotAvailable();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Bradano_Utils_Data.dismissDialog();
                Bradano_Utils_Data.showAlert(Bradano_InstallOfferAppActivity.this, "Opps Something went wrong plz try again");
            }
        });
    }
    /**
     * Its OK button dismisses the dialog and also finishes the activity, since no offers can be
     * shown.
     */
    public void showOfferNotAvailable() {
        final Dialog dialog = new Dialog(Bradano_InstallOfferAppActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_watch_video);
        TextView tv_earn_point = dialog.findViewById(R.id.tv_earn_point);
        tv_earn_point.setText("Offer not available right now");
        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setText("OK");
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; unlike the back icon in onCreate,
        // this path makes no interstitial calls.
        super.onBackPressed();
        finish();
    }
}
