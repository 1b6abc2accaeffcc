/*
 * Drives the app under Robolectric as a device and a user would. An ordered list of entries
 * mirrors the back stack, and startActivity, manageStack and destroy keep it in step with what
 * activities request: starts, finishes and results. settle is the clock. It alternates idling the
 * main looper, waiting out OkHttp calls and reconciling the stack until enough quiet app time has
 * passed. Every user action ends in settle. Screen queries read the window list from
 * WindowManagerGlobal and keep only the top activity's windows. Build one per test and call stop
 * at the end.
 */
package com.zendetor.job;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.job.utils.http.HttpUtils;
import com.zendetor.stub.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The host's part of running the app under Robolectric: starts the backend stand-in and points the
 * app at it, starts activities as Android would (the stack, results, new intents), answers
 * permission requests, and acts as the user: taps by text, types by hint, scrolls, presses Back.
 */
public class Host {
    /**
     * Started on port 0 so that a free port is chosen; its URL becomes the app's API base in the
     * constructor.
     */
    public final BackendServer server;
    /**
     * Bottom to top; the last entry is the foreground screen.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * The top activity's permission request that has not been answered yet; texts() shows it as a
     * system dialog line.
     */
    private ShadowActivity.PermissionsRequest pendingPermissions;
    /**
     * The activity that receives the answer, fixed when the request is picked up, even if the top
     * changes later.
     */
    private Activity pendingPermissionsActivity;
    /**
     * Events outside the app's own screens, drained by takeLog.
     */
    private final List<String> log = new ArrayList<>();

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        /**
         * Kept so that the result handed back to the caller comes with the intent the activity was
         * started with.
         */
        final Intent intent;
        /**
         * -1 means the caller expects no result.
         */
        final int requestCode;
        /**
         * Starts true because setup takes a new activity all the way to resumed; pause/stop and
         * restart/resume flip it, so each step runs once.
         */
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public Host() {
        server = BackendServer.start(0);
        // Must come before any request, since getBaseUrl reads the property for each one.
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, server.baseUrl());
        // Rx timers run on the main looper, whose clock the host advances.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
        // The platform's location permission group, as a device has it (permission dialogs show it).
        android.content.pm.PermissionGroupInfo location = new android.content.pm.PermissionGroupInfo();
        location.name = "android.permission-group.LOCATION";
        location.packageName = "android";
        location.labelRes = android.R.string.untitled;
        location.icon = android.R.drawable.ic_menu_mylocation;
        shadowOf(app().getPackageManager()).addPermissionGroupInfo(location);
    }

    public void stop() {
        // the app's process ends: its activities go, and with them their observers on the static event bus
        while (!stack.isEmpty()) {
            // From the top down, destroying every remaining activity in turn.
            destroy(stack.remove(stack.size() - 1));
        }
        // Undoes the scheduler redirect so that later code gets RxJava's own computation
        // scheduler.
        RxJavaPlugins.reset();
        server.stop();
        System.clearProperty(HttpUtils.BASE_URL_PROPERTY);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device's position, as its location provider reports it (with the city in the extras). */
    public static void setDeviceLocation(double lat, double lng, String city) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        Bundle extras = new Bundle();
        extras.putString("city", city);
        fix.setExtras(extras);
        // Only the GPS provider's last known fix is set; code that asks that provider for its last
        // location gets this one.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Starts the app as the launcher does: the launcher activity from the manifest. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // No caller and request code -1, so no result goes anywhere.
        startActivity(null, intent, -1);
        settle();
        // Returns the top after settling, which is not the launched activity if by then it has
        // started another or finished.
        return top();
    }

    /** Starts one activity of the app, as another screen would. */
    public Activity start(Intent intent) {
        // The current top is the caller; request code -1, so no result comes back.
        startActivity(top(), intent, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** What happened outside the app's screens (other apps opened, toasts), since the last call. */
    public List<String> takeLog() {
        // Returns a copy and empties the log, so each call sees only what happened since the
        // previous one.
        List<String> copy = new ArrayList<>(log);
        log.clear();
        return copy;
    }

    // ---- the activity stack ----

    private void startActivity(Activity caller, Intent intent, int requestCode) {
        Class<? extends Activity> cls = resolve(intent);
        if (cls == null) {
            log.add("opened outside the app: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
            // A caller that asked for a result gets RESULT_CANCELED with no data at once.
            if (caller != null && requestCode >= 0) {
                shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        // Reuse applies with FLAG_ACTIVITY_CLEAR_TOP or a single-style launch mode. Searching from
        // the top, the first instance of the class takes the intent after everything above it is
        // finished and destroyed. For example, stack A, B, C starting B with CLEAR_TOP destroys C
        // and delivers to B.
        boolean reuse = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchModeSingle(cls);
        for (int i = stack.size() - 1; reuse && i >= 0; i--) {
            if (stack.get(i).activity().getClass() == cls) {
                while (stack.size() > i + 1) {
                    Entry gone = stack.remove(stack.size() - 1);
                    gone.activity().finish();
                    destroy(gone);
                }
                Entry entry = stack.get(i);
                entry.controller.newIntent(intent);
                // newIntent may have finished the activity; a finishing one is not resumed but
                // left for manageStack to remove.
                if (!entry.activity().isFinishing()) {
                    resume(entry);
                }
                return;
            }
        }
        if (!stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            // Only the entry below is paused and stopped, and only if it is still resumed and not
            // finishing; a finishing one is left for manageStack.
            if (!below.activity().isFinishing() && below.resumed) {
                below.controller.pause().stop();
                below.resumed = false;
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, caller, intent, requestCode));
        // setup takes the new activity from create through resume, matching Entry.resumed starting
        // true.
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        try {
            // An implicit intent is limited to this app's package and resolved by the package
            // manager; no match means it leaves the app.
            if (intent.getComponent() == null) {
                intent = new Intent(intent).setPackage(app().getPackageName());
                if (app().getPackageManager().resolveActivity(intent, 0) == null) {
                    return null;
                }
                intent.setComponent(app().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
            }
            // An explicit component in another package also counts as leaving the app.
            if (!intent.getComponent().getPackageName().equals(app().getPackageName())) {
                return null;
            }
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A manifest entry whose class cannot be loaded throws instead of being treated as
            // outside.
            throw new IllegalStateException(e);
        }
    }

    private boolean launchModeSingle(Class<?> cls) {
        try {
            int mode = app().getPackageManager().getActivityInfo(new android.content.ComponentName(app(), cls), 0).launchMode;
            // singleTask, singleTop and singleInstance are all treated like CLEAR_TOP: an existing
            // instance is reused.
            return mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                    || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        } catch (PackageManager.NameNotFoundException e) {
            // A class missing from the manifest counts as a standard launch.
            return false;
        }
    }

    private void resume(Entry entry) {
        Activity activity = entry.activity();
        if (activity.isFinishing()) {
            return;
        }
        if (!entry.resumed) {
            // The reverse of pause().stop(): brings a stopped activity back to the foreground.
            entry.controller.restart().resume().topActivityResumed(true);
            entry.resumed = true;
        }
    }

    private void destroy(Entry entry) {
        // Pause and stop come first if it is still resumed, so the lifecycle runs in order.
        if (entry.resumed) {
            entry.controller.pause().stop();
            entry.resumed = false;
        }
        // An activity already destroyed is not destroyed again, so a second call on the same entry
        // does nothing more.
        if (!entry.activity().isDestroyed()) {
            entry.controller.destroy();
        }
    }

    /** Runs pending starts and finishes until the stack is still. Returns whether anything changed. */
    private boolean manageStack() {
        boolean changed = false;
        for (boolean again = true; again && !stack.isEmpty(); ) {
            again = false;
            Activity top = top();
            // Each call hands out one recorded start and removes it, so every start is handled
            // once.
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                // The system's permission dialog is no screen of the app: answerPermissions answers it.
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    // The permission intent is only consumed here; the request itself is picked up
                    // below through getLastRequestedPermission.
                    startActivity(top, next.intent, next.requestCode);
                }
                again = changed = true;
                // Starts again from the top, since the new activity may have started another in
                // its own setup.
                continue;
            }
            // Removes one finishing or destroyed entry per pass, searching from the top, then
            // restarts the loop because the indexes have shifted.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.activity().isFinishing() || entry.activity().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    ShadowActivity shadow = shadowOf(entry.activity());
                    destroy(entry);
                    // The result set with setResult goes back only when the caller asked with a
                    // request code and has not been destroyed.
                    if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isDestroyed()) {
                        shadowOf(entry.caller).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        // Only removing the top brings the next one back to the foreground;
                        // removing an entry below leaves the top as it is.
                        resume(stack.get(stack.size() - 1));
                    }
                    again = changed = true;
                    break;
                }
            }
            top = top();
            if (top != null) {
                ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                // getLastRequestedPermission keeps returning the last request, so answered ones
                // are kept in handled to avoid showing them again.
                if (request != null && request != pendingPermissions && !handled.contains(request)) {
                    pendingPermissions = request;
                    pendingPermissionsActivity = top;
                    changed = true;
                }
            }
        }
        return changed;
    }

    private final List<ShadowActivity.PermissionsRequest> handled = new ArrayList<>();

    /** Answers the system's permission dialog. */
    public void answerPermissions(boolean grant) {
        if (pendingPermissions == null) {
            throw new IllegalStateException("no permission request is showing");
        }
        ShadowActivity.PermissionsRequest request = pendingPermissions;
        handled.add(request);
        pendingPermissions = null;
        // Every permission in the request gets the same answer. Granting also records it with the
        // shadow application, so later permission checks pass.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        // The answer goes straight to the requesting activity's callback, as the system would
        // deliver it.
        pendingPermissionsActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Settles afterwards, since the callback may start requests or screens.
        settle();
    }

    public boolean permissionDialogShowing() {
        return pendingPermissions != null;
    }

    // ---- time ----

    private static boolean httpBusy() {
        // Running plus queued calls on the app's shared client; a nonzero sum means a response is
        // still to come.
        return HttpUtils.getClient().dispatcher().runningCallsCount() + HttpUtils.getClient().dispatcher().queuedCallsCount() > 0;
    }

    private void idle() {
        // At most 400 rounds, so a request that never ends cannot keep this loop going forever.
        for (int guard = 0; guard < 400; guard++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = manageStack();
            if (httpBusy()) {
                // OkHttp's threads run on real time, not the looper's clock, so the host sleeps
                // while a call is in flight.
                sleep(10);
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Returns only after a round in which nothing changed, no call is running and a second
            // manageStack also finds nothing to do.
            if (!changed && !httpBusy() && !manageStack()) {
                return;
            }
        }
    }

    /**
     * Runs the main looper and lets time pass until the screen settles: no request in flight, no
     * screen starting or ending, and 3 s of the app's time without either.
     */
    public void settle() {
        settle(3000);
    }

    /**
     * How many toasts have already been logged; settle logs only the latest toast, and only when
     * the count has grown.
     */
    private int seenToasts;

    private static String toastText(android.widget.Toast toast) {
        String text = ShadowToast.getTextOfLatestToast();
        // When the shadow holds no text for the toast, the texts inside its custom view are joined
        // with spaces.
        if (text == null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectAllTexts(toast.getView(), texts);
            text = String.join(" ", texts);
        }
        return text;
    }

    private static void collectAllTexts(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAllTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    public void settle(long quietMillis) {
        long quiet = 0;
        // Advances app time in 100 ms steps. A running call or a change to the stack or its top
        // resets the count to zero. With 3000, thirty quiet steps in a row are needed, so a change
        // at step 12 means at least 42 steps.
        while (quiet < quietMillis) {
            idle();
            // Taken before the step so that a screen starting or ending during it can be detected.
            int before = stack.size();
            Activity top = top();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet += 100;
            if (httpBusy() || manageStack() || stack.size() != before || top() != top) {
                quiet = 0;
            }
        }
        // A final idle lets work posted by the last step run before the toast check.
        idle();
        if (ShadowToast.shownToastCount() > seenToasts) {
            seenToasts = ShadowToast.shownToastCount();
            log.add("toast: " + toastText(ShadowToast.getLatestToast()));
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- the screen ----

    /** The windows on screen, the top-most last: the activity's, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // WindowManagerGlobal is not in the public SDK, so its singleton and mViews list are
            // reached by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied so that filtering and sorting leave the platform's own list alone.
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            // Hidden windows and those with no width are dropped. The sort after this is stable,
            // so within each group (activity windows, others) the order of adding is kept.
            all.removeIf(v -> !v.isShown() || v.getWidth() == 0);
            // Activity windows lie under dialogs and popups whatever the order they were added in.
            all.sort(java.util.Comparator.comparingInt(v -> v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1));
            return all;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows that belong to the foreground activity (its own, its dialogs and popups). */
    public List<View> screen() {
        List<View> result = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return result;
        }
        // Windows of every other activity in the stack are excluded even while still attached.
        List<View> otherScreens = new ArrayList<>();
        for (Entry entry : stack) {
            if (entry.activity() != top && entry.activity().getWindow() != null) {
                otherScreens.add(entry.activity().getWindow().getDecorView());
            }
        }
        for (View root : windows()) {
            Context context = root.getContext();
            // Unwraps wrapper layers, such as a theme wrapper around a dialog's context, down to
            // an Activity or the base context.
            while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            // Keeps the top activity's windows and windows with no activity behind them.
            if (!otherScreens.contains(root) && (context == top || !(context instanceof Activity))) {
                result.add(root);
            }
        }
        return result;
    }

    /** The visible texts, top-most window first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> roots = screen();
        // From the last (top-most) window down, so a dialog's texts come before those of the
        // screen under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            collectTexts(roots.get(i), texts);
        }
        if (pendingPermissions != null) {
            // The pending permission request is listed first, as the dialog would sit over
            // everything.
            texts.add(0, "[系统权限请求 " + String.join(",", pendingPermissions.requestedPermissions) + ": 允许 / 拒绝]");
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> into) {
        // A hidden view, or one clipped fully off screen, is skipped with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                into.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                // An empty field is listed as its hint in brackets, so that type() can be aimed at
                // it.
                into.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }

    /** The visible view showing exactly this text (or, failing that, containing it), top-most first. */
    public View find(String text) {
        List<View> roots = screen();
        // The exact pass runs through every window before the partial pass. So an exact match in a
        // lower window wins over a partial one in a dialog above it.
        for (boolean exact : new boolean[]{true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text, boolean exact) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.trim().equals(text) : shown.contains(text)) {
                return view;
            }
        }
        // Content descriptions match exactly in both passes, so an image can be found by its
        // description.
        if (view.getContentDescription() != null && view.getContentDescription().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, because later children draw over earlier ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text (or the nearest clickable view holding it). */
    public void tap(String text) {
        // While a permission request is pending, 允许 and 拒绝 answer it instead of tapping a view.
        if (pendingPermissions != null && (text.equals("允许") || text.equals("拒绝"))) {
            answerPermissions(text.equals("允许"));
            return;
        }
        View view = find(text);
        if (view == null) {
            // The failure lists everything readable on screen.
            throw new AssertionError("nothing on screen shows \"" + text + "\"; on screen: " + texts());
        }
        tap(view);
    }

    public void tap(View view) {
        // a row of a list (as in a dialog's choices) is tapped through its list
        for (View row = view; row != null && row.getParent() instanceof View && !row.hasOnClickListeners();
             row = (View) row.getParent()) {
            // Climbs through ancestors without click listeners of their own. A row of an
            // AdapterView is tapped with performItemClick at its position, because a plain click
            // on the row would not reach the list's item listener.
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        View target = view;
        // Otherwise the nearest clickable ancestor, or one with a listener, takes the click; if
        // there is none, the view itself is clicked.
        while (target != null && !target.isClickable() && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? view : target).performClick();
        settle();
    }

    /** Types into the field with this hint; a trailing "+" also sends the keyboard's search action. */
    public void type(String hint, String value) {
        // For example, "abc+" types abc and then sends the search action.
        boolean send = value.endsWith("+");
        String text = send ? value.substring(0, value.length() - 1) : value;
        EditText field = findField(hint);
        if (field == null) {
            throw new AssertionError("no field with the hint \"" + hint + "\"; on screen: " + texts());
        }
        // Focuses first, as a user's tap would; the new text replaces whatever was there.
        field.requestFocus();
        field.setText(text);
        if (send) {
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        settle();
    }

    private EditText findField(String hint) {
        List<View> roots = screen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            EditText found = findField(roots.get(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText findField(View view, String hint) {
        // Unlike find, this checks only isShown, so a field scrolled out of view can still be
        // typed into.
        if (!view.isShown()) {
            return null;
        }
        // Matches the whole trimmed hint or its first line alone, so a two-line hint is found by
        // its first line.
        if (view instanceof EditText && ((EditText) view).getHint() != null
                && (((EditText) view).getHint().toString().trim().equals(hint)
                || ((EditText) view).getHint().toString().split("\n")[0].trim().equals(hint))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the screen's list (or scroll view) to its end. */
    public void scroll() {
        scroll(null);
    }

    /** Scrolls the screen's list until a view shows the text (or to its end when the text is null). */
    public void scroll(String text) {
        List<View> roots = screen();
        View list = null;
        // The first scrollable view found, from the top-most window down and depth first within
        // each.
        for (int i = roots.size() - 1; i >= 0 && list == null; i--) {
            list = findScrollable(roots.get(i));
        }
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // As a finger does: many small moves, each reported to the list's scroll listeners. A
            // scroll to the end is one gesture: it ends where the list was when the next page arrives.
            int loaded = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            // At most 400 steps of an eighth of the list height, at least 1 px each; an 800 px
            // list moves 100 px per step.
            for (int step = 0; step < 400 && rv.canScrollVertically(1); step++) {
                // With a text, stops as soon as that text is visible.
                if (text != null && find(text) != null) {
                    settle();
                    return;
                }
                rv.scrollBy(0, Math.max(1, rv.getHeight() / 8));
                // Runs the work that scroll listeners post, such as a request for the next page,
                // before the next step.
                shadowOf(Looper.getMainLooper()).idle();
                // Without a text, a change in item count (a page has arrived) ends the scroll
                // where it is.
                if (text == null && rv.getAdapter() != null && rv.getAdapter().getItemCount() != loaded) {
                    settle();
                    return;
                }
            }
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (count > 0) {
                // Only reached when the steps run out or the list can move no further; it then
                // jumps to the last item.
                rv.scrollToPosition(count - 1);
            }
        } else if (list != null) {
            // to the end at once, not as an animation that runs only while the screen draws
            View content = ((ViewGroup) list).getChildAt(0);
            // The bottom offset is the child's height minus the view's height plus its padding,
            // never below zero. A 2000 px child in an 800 px view with no padding scrolls to 1200.
            list.scrollTo(0, Math.max(0, content.getHeight() - list.getHeight() + list.getPaddingTop() + list.getPaddingBottom()));
        }
        settle();
    }

    private static View findScrollable(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof NestedScrollView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Back: closes the top dialog or popup, else the screen handles it. */
    public void back() {
        List<View> roots = screen();
        View topWindow = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        // A top window other than the activity's decor view is a dialog or popup: it gets a Back
        // key down and up. Otherwise the activity's onBackPressed runs.
        if (topWindow != null && top() != null && topWindow != top().getWindow().getDecorView()) {
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Makes the top screen anew, as a rotation does: it comes back from its saved state. */
    public void recreate() {
        // The controller saves state, destroys the activity and builds a new one in its place, so
        // the entry keeps its position in the stack.
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    /** Draws the screen (the activity's window and, over it, its dialogs and popups) to a PNG. */
    public void screenshot(File file) {
        Activity top = top();
        if (top == null) {
            return;
        }
        View decor = top.getWindow().getDecorView();
        // At least 1×1, because a bitmap cannot be created with a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : screen()) {
            int[] at = new int[2];
            // The window's position on screen decides where it is drawn into the bitmap.
            root.getLocationOnScreen(at);
            if (root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // A window that dims what is behind it darkens everything drawn so far with
                    // black at its dimAmount; 0.5 gives alpha 127.
                    canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                }
                if (at[0] == 0 && at[1] == 0 && (lp.gravity & android.view.Gravity.CENTER) == android.view.Gravity.CENTER) {
                    // A centered window reported at 0,0 is centered by hand: a 600×400 window in a
                    // 1080×1920 bitmap lands at 240,760.
                    at[0] = (bitmap.getWidth() - root.getWidth()) / 2;
                    at[1] = (bitmap.getHeight() - root.getHeight()) / 2;
                }
            }
            // Save and restore keep each window's translation from carrying over to the next.
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
