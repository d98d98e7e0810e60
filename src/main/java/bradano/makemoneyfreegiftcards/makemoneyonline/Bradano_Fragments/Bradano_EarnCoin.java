/*
 * Shows the earn-coins screen: a one-column list of offer cards built from the parallel
 * Bradano_Constant_Data arrays, plus an AdMob banner. Tapping a card opens
 * Bradano_InstallOfferAppActivity with an offer name, opens this app's store page, or shows a
 * dialog that starts a rewarded video, with the video alternating between StartApp and AdMob. A
 * finished video adds VIDEO_POINT to the EarnPoint value kept through Bradano_Utils_Data and
 * refreshes the action bar total of the host, which must be a Bradano_MainActivity. onResume also
 * refreshes that total and shows a one-time LastPoint dialog when the AppIsInstalled flag is
 * "true". The ad objects follow the fragment's resume, pause and destroy.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_InstallOfferAppActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_MainActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_AdapterOfferList;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter.Bradano_ItemClickListener;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_DataOfferList;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

public class Bradano_EarnCoin extends Fragment {

    RecyclerView recyclerView;
    Bradano_AdapterOfferList mAdapter;
    /**
     * setupAdapterData refills this list on each onCreateView, and setupAdapter then hands it to
     * the adapter, so it must be filled first.
     */
    private List<Bradano_DataOfferList> data_list = new ArrayList<Bradano_DataOfferList>();

    /**
     * True when the next rewarded video comes from AdMob. It starts false, so the first video comes
     * from StartApp, and the networks alternate after that.
     */
    boolean admobVideoNext = false;
    /* admob banner */
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Created in onCreate and reused by startAppAdShow for the ad shown after a reward; rewarded
     * StartApp videos use their own separate instance.
     */
    private StartAppAd startAppAd;
    /* admob reward video */
    private RewardedVideoAd mAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before any view exists, so startAppAdShow has an instance whenever a reward
        // dialog is dismissed.
        startAppAd = new StartAppAd(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bradano_earncoin, container, false);

        // Must run before setupAdapter below, which passes data_list to the adapter.
        setupAdapterData();

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = view.findViewById(R.id.recycler_view);
        setupAdapter();

        return view;
    }

    private void setupAdapterData() {

        // Clearing first stops the list from doubling when onCreateView runs again on the same
        // fragment instance.
        data_list.clear();

        // All three arrays are read at the same index and button_name sets the count, so images
        // and color_code need at least as many entries, or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int i = 0; i < Bradano_Constant_Data.button_name.length; i++) {

            data_list.add(new Bradano_DataOfferList(Bradano_Constant_Data.images[i], Bradano_Constant_Data.color_code[i], Bradano_Constant_Data.button_name[i]));

        }


    }

    private void setupAdapter() {

        mAdapter = new Bradano_AdapterOfferList(data_list, getActivity());
        // A grid with a span count of 1 lays the cards out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Taps are detected through Bradano_ItemClickListener on the RecyclerView; a position
        // outside 0 to 7 matches no branch and does nothing.
        recyclerView.addOnItemTouchListener(new Bradano_ItemClickListener(getActivity(), recyclerView, new Bradano_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions follow the order of the Bradano_Constant_Data arrays, so reordering
                // those arrays changes what each card does. Positions 1, 4 and 6 all open the
                // video dialog.
                if (position == 0) {

                    // Offer and video cards check connectivity first and show the internet dialog
                    // instead when offline.
                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        callOfferActivity("superoffers");
                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }

                if (position == 1) {

                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        watchVideoDialog();
                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }

                if (position == 2) {

                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        callOfferActivity("topoffers");
                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }

                if (position == 3) {

                    String package_name = "" + getActivity().getPackageName();

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                    } catch (ActivityNotFoundException anfe) {
                        // ActivityNotFoundException means no app handles market: URIs, so the same
                        // page opens as a web URL instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                    }
                }

                if (position == 4) {

                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        watchVideoDialog();
                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }

                if (position == 5) {

                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        callOfferActivity("amazing");
                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }

                if (position == 6) {

                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        watchVideoDialog();
                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }

                if (position == 7) {

                    if (Bradano_Utils_Data.isNetworkConnected(getActivity())) {
                        callOfferActivity("brilliant");

                    } else {
                        Bradano_Utils_Data.showInternetDialog(getActivity());
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    public void callOfferActivity(String action) {
        // Each call starts a new activity with one of superoffers, topoffers, amazing or
        // brilliant.
        Intent intent = new Intent(getActivity(), Bradano_InstallOfferAppActivity.class);
        // action goes under the PARAM extra for Bradano_InstallOfferAppActivity.
        intent.putExtra(Bradano_Constant_Data.PARAM, action);
        startActivity(intent);
    }

    /**
     * The video starts only from the okay button. Closing the dialog any other way starts nothing
     * and leaves admobVideoNext unchanged.
     */
    public void watchVideoDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_watch_video);

        TextView tv_earn_point = dialog.findViewById(R.id.tv_earn_point);
        // VIDEO_POINT is the same amount that showEarnDialog later adds to EarnPoint.
        tv_earn_point.setText("Watch video completed and earn +" + Bradano_Constant_Data.VIDEO_POINT + " point");

        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the video loads, so it does not stay on screen
                // under the progress dialog.
                dialog.dismiss();

                // The flag flips on every okay tap, whether or not the video then loads: the first
                // tap uses StartApp, the second AdMob, the third StartApp again.
                if (admobVideoNext) {
                    watchAdmobRewardVideo();
                    admobVideoNext = false;
                } else {
                    startAppVideoAd();
                    admobVideoNext = true;
                }


            }
        });

        dialog.show();

    }

    /* Admob reward video */
    private void watchAdmobRewardVideo() {

        // The progress dialog stays up until onRewardedVideoAdLoaded dismisses it, just before the
        // ad is shown.
        Bradano_Utils_Data.showProgress(getActivity(), "Please wait video is loading.....");
        // Kept in mAd so that onResume, onPause and onDestroy can forward their calls to it.
        mAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        // The ad unit id is read from the reward_video string resource.
        mAd.loadAd("" + getResources().getString(R.string.reward_video), new AdRequest.Builder().build());
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("Video", "onRewardedVideoAdLoaded");

                Bradano_Utils_Data.dismissDialog();
                // The video is shown as soon as it loads, so the user does not tap a second time.
                mAd.show();

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.e("Video", "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.e("Video", "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("Video", "onRewardedVideoAdClosed");
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.e("Video", "onRewarded");
                // Points are granted only in onRewarded, not in onRewardedVideoAdClosed, so
                // closing the video before the reward grants nothing.
                showEarnDialog();

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("Video", "onRewardedVideoAdLeftApplication");
                // Leaving the app from the video shows the failed-video dialog and grants no
                // points.
                leftVideoAds();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("Video", "onRewardedVideoAdFailedToLoad");
            }
        });

    }

    /**
     * Shows only an okay button that dismisses the dialog; EarnPoint is not changed.
     */
    public void leftVideoAds() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_video_ad_faild);

        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    public void showEarnDialog() {

        // The stored total is read as text with "0" as the default, so the first reward gives 0 +
        // VIDEO_POINT. If "30" is stored and VIDEO_POINT were 10, "40" is saved. A stored value
        // that is not an integer makes parseInt throw NumberFormatException.
        int prev_point = Integer.parseInt(Bradano_Utils_Data.getValue(getActivity(), Bradano_Constant_Data.EarnPoint, "0"));
        int total = prev_point + Bradano_Constant_Data.VIDEO_POINT;
        // The action bar is then set from the value read back, so it shows the saved total; if the
        // host is not a Bradano_MainActivity, the cast throws ClassCastException.
        Bradano_Utils_Data.setValue(getActivity(), Bradano_Constant_Data.EarnPoint, "" + total); // Store Value

        ((Bradano_MainActivity) getActivity()).setActionBarPoint("" + Bradano_Utils_Data.getValue(getActivity(), Bradano_Constant_Data.EarnPoint, "0"));

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bradano_dialog_earn_points);

        TextView tv_earn_point = dialog.findViewById(R.id.tv_earn_point);
        tv_earn_point.setText("You have earn +" + Bradano_Constant_Data.VIDEO_POINT + " point");

        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // After the reward dialog is dismissed, the fragment's startAppAd shows a StartApp
                // ad.
                startAppAdShow();
            }
        });

        dialog.show();

    }

    /* Start app ad */
    public void startAppAdShow() {
        // All four callbacks are empty, so the fragment neither waits for nor reacts to this ad.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }
        });

    }

    /* Start app reward video */
    private void startAppVideoAd() {

        Bradano_Utils_Data.showProgress(getActivity(), "Please wait video is loading.....");

        // A new instance is made for each video, separate from startAppAd, so this video listener
        // applies to this video only.
        final StartAppAd rewardedVideo = new StartAppAd(getActivity());
        rewardedVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                // Points are granted only when StartApp reports the video as completed.
                showEarnDialog();
            }
        });
        // The video listener is set above before loading, so it is already in place when the ad
        // shows.
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The ad is shown as soon as it arrives. The progress dialog is dismissed in both
                // callbacks, and a failed load shows nothing more.
                rewardedVideo.showAd();
                Bradano_Utils_Data.dismissDialog();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Bradano_Utils_Data.dismissDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // mAd stays null until the first AdMob video, and mAdView is only set in onCreateView,
        // hence the null checks here and in onPause and onDestroy.
        if (mAd != null) {
            mAd.resume();
        }
        if (mAdView != null) {
            mAdView.resume();
        }

        ((Bradano_MainActivity) getActivity()).setActionBarPoint("" + Bradano_Utils_Data.getValue(getActivity(), Bradano_Constant_Data.EarnPoint, "0"));

        // A missing flag reads as "", which counts as not installed. The flag is reset to "false"
        // before the dialog, so the dialog appears once each time the flag is set to "true".
        if (Bradano_Utils_Data.getValue(getActivity(), Bradano_Constant_Data.AppIsInstalled, "").equalsIgnoreCase("true")) {
            Bradano_Utils_Data.setValue(getActivity(), Bradano_Constant_Data.AppIsInstalled, "false"); // Store Value

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.bradano_dialog_earn_points);

            TextView tv_earn_point = dialog.findViewById(R.id.tv_earn_point);
            // This only displays LastPoint; nothing is added to EarnPoint here.
            tv_earn_point.setText("You have earn +" + Bradano_Utils_Data.getValue(getActivity(), Bradano_Constant_Data.LastPoint, "") + " point");

            TextView tv_okay = dialog.findViewById(R.id.tv_okay);
            tv_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause so they stop while the fragment is still active.
        if (mAd != null) {
            mAd.pause();
        }
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases both ad objects before the fragment is destroyed.
        if (mAd != null) {
            mAd.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
