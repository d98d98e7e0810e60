/*
 * Drives the app the way a user and the device would, so tests read as steps: launch, tap, back,
 * install, alarm. Each action ends in settle, which runs the main looper and calls follow. follow
 * turns started intents into built activities on its own stack and tears down finished ones.
 * Lookups read the top window, which is the last dialog still showing or else the top activity.
 * before points the offers address at a fresh server and after stops it, so each test gets its
 * own.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_CardProcessActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Activity.Bradano_MainActivity;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;
import offersserver.OffersServer;

/**
 * Test helper that plays the device and the user under Robolectric: it keeps the activity stack
 * (starting what the app starts, closing what it finishes), taps views with touch events, waits for
 * the app's background work and reads what the screen shows. The offers server stand-in runs while it does.
 */
public class Bradano_Device extends ExternalResource {

    public final Application app = RuntimeEnvironment.getApplication();
    public OffersServer server;
    /** The intents started for other apps (store pages). */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Controllers of the app's own activities, bottom first. Only follow adds or removes entries.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        server = new OffersServer();
        Bradano_Constant_Data.OFFERS_URL = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Opens the app from the launcher, over whatever screen is showing. */
    public Activity launch() {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context. The
        // intent is only recorded here and becomes an activity when settle runs follow.
        app.startActivity(new Intent(app, Bradano_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The balance that the top screen shows. */
    public String balance() {
        // Fails with NullPointerException when the top screen has no tv_point view.
        return ((TextView) top().findViewById(R.id.tv_point)).getText().toString();
    }

    public Dialog dialog() {
        // The shown-dialogs list keeps dialogs after they close, so it is scanned from the newest
        // back to find the last one still showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The top window: the last dialog still showing, else the top activity. */
    public View window() {
        Dialog dialog = dialog();
        // A dialog has its own window, so a search of the activity's views would not find a
        // dialog's buttons.
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public View find(String text) {
        View view = find(window(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on the screen:\n" + screen());
        }
        return view;
    }

    private static View find(View view, String text) {
        // The search is depth-first and the first match wins. A hidden view, or a text that
        // differs in case or spacing, does not match.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String text) {
        tap(find(text));
    }

    /** A finger's tap at the view's centre, sent to its window as touch events, a second after the last. */
    public void tap(View view) {
        // Idling the main looper for a second first runs messages due in that time. It also keeps
        // a new tap from landing right after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The centre is in window coordinates: a view at (100, 200) sized 80 by 40 is tapped at
        // (140, 220).
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well under the long-press timeout, so a
        // GestureDetector sees a single tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            // A showing dialog gets the back press before the activity under it.
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    public void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Installs the package of the last offer taken, as the store would. */
    public void install() {
        PackageInfo info = new PackageInfo();
        // The package name comes from Last_package, so the app must have stored an offer there
        // first. Registering it with the shadow package manager lets getApplicationInfo find it.
        info.packageName = Bradano_Utils_Data.getValue(app, Bradano_Constant_Data.Last_package, "");
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Lets the time of the next alarm come: it fires. */
    public boolean alarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // No clock is advanced: the next alarm fires at once, whatever its time. false means none
        // was scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        if (alarm == null) {
            return false;
        }
        alarms.fireAlarm(alarm);
        settle();
        return true;
    }

    /** Runs the main looper until the app is idle: no progress dialog, no redeem timer, no new screen. */
    public void settle() {
        // Stops after three quiet rounds in a row, or after 300 rounds regardless. At 100 ms per
        // busy round, a stuck wait is capped near 30 seconds, and settle then returns without
        // failing.
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            Dialog dialog = dialog();
            // A progress dialog or the card-process screen means work is still under way, so the
            // quiet count restarts.
            boolean busy = dialog instanceof ProgressDialog || top() instanceof Bradano_CardProcessActivity;
            quiet = changed || busy ? 0 : quiet + 1;
            try {
                // Real-time sleeps let the app's background threads progress between looper runs.
                Thread.sleep(busy ? 100 : 20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        Intent intent;
        // Intent flags are not read, so every intent for this app pushes a new instance. Calling
        // launch twice leaves two main screens on the stack.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            // An intent without a component, or one for another package, is only recorded in
            // external, and no activity is built for it.
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                external.add(intent);
                continue;
            }
            if (top() != null) {
                stack.get(stack.size() - 1).pause().stop();
            }
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, intent).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                changed = true;
                // After the removal, i equals the size only when the finished activity was the
                // top. Only then does the one below come back through restart and resume.
                if (i == stack.size()) {
                    done.pause().stop();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
                done.destroy();
            }
        }
        return changed;
    }

    /** The texts that the top activity and the dialogs over it show. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (top() != null) {
            out.append("[").append(top().getClass().getSimpleName()).append("]");
            texts(top().getWindow().getDecorView(), out);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("\n[dialog]");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Empty and hidden texts are left out, and each one found is added after " | ".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
