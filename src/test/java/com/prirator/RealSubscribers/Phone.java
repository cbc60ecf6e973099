/*
 * Drives the app under Robolectric as a phone with a back stack: open, back and tap change the top
 * activity, and each ends in settle. settle turns the main looper and draws frames until neither
 * the looper nor an OkHttp call has been busy for 400 ms. It then opens the intents the app
 * started and destroys finishing activities. find and texts read only the shown views of the top
 * activity's window.
 */
package com.prirator.RealSubscribers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Plays Android for the start and the tests: starts activities as they are asked for, taps, and reads the screen. */
public class Phone {
    /**
     * Top last: open pauses and stops the old top before pushing, so only the last entry is
     * resumed.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps: the store, YouTube, sharing. */
    public final List<Intent> outside = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** A phone that holds a Google account, started from the launcher. */
    public Phone(String googleAccount) {
        // Added before the launch intent opens, so the app finds the account on its first start.
        shadowOf(AccountManager.get(app)).addAccount(new Account(googleAccount, "com.google"));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    public void open(Intent intent) {
        try {
            // Only explicit intents work: the class is loaded by its component name.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    // Closing from the top keeps each removed entry the top one, so close pauses
                    // it first.
                    close(stack.size() - 1);
                }
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(screen, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Runs the main looper until the app's own work, and the network's, has been quiet for a while. */
    public void settle() {
        // Ends after 400 ms with no work, or at 20 s regardless; e.g. an app that keeps a call
        // running never gets 400 quiet ms, so settle returns at 20 s.
        long end = System.currentTimeMillis() + 20000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 400 && System.currentTimeMillis() < end) {
            shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!stack.isEmpty()) {
                // a frame, as the screen draws it: animations such as the drawer's move on in draw
                View decor = top().getWindow().getDecorView();
                // One pixel is added so that a decor not yet laid out, of size 0, still gives a
                // bitmap; createBitmap rejects zero sizes.
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth() + 1, decor.getHeight() + 1, Bitmap.Config.ARGB_8888)));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // looked at after the work: a long turn of the main looper is not a quiet time
            if (!shadowOf(app.getMainLooper()).isIdle() || callInFlight()) {
                quiet = System.currentTimeMillis();
            }
        }
        Intent next;
        // Intents are routed only after quiet; own-package ones go through open, which settles
        // again, so screens that start each other are followed to the end.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else {
                outside.add(next);
            }
        }
        boolean topGone = false;
        // Top down, so a removal never shifts an entry not yet checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                // Taken before close shrinks the stack, while i still names the top.
                topGone |= i == stack.size() - 1;
                close(i);
            }
        }
        if (topGone && !stack.isEmpty()) {
            // The uncovered activity was stopped when the gone one opened, so it is restarted and
            // resumed, and its work is settled.
            stack.get(stack.size() - 1).restart().resume();
            settle();
        }
    }

    /** OkHttp names its thread after the URL while it runs a call. */
    private static boolean callInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Destroys the activity at that place; only the top one is still resumed, the others are stopped already. */
    private void close(int i) {
        ActivityController<? extends Activity> closed = stack.remove(i);
        (i == stack.size() ? closed.pause().stop() : closed).destroy();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    /** Taps the shown view with that label, as a finger would; "hint=text" types into a field. */
    public void tap(String label) {
        View view = find(top().getWindow().getDecorView(), label.split("=")[0]);
        if (view == null) {
            throw new IllegalArgumentException("nothing shows '" + label + "'");
        }
        if (view instanceof EditText) {
            ((EditText) view).setText(label.substring(label.indexOf('=') + 1));
        } else if (view.getParent() instanceof AdapterView) {
            // List rows are clicked through their AdapterView, so its item-click listener gets the
            // row's position and id.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            // A label is often a TextView inside a clickable row; with no clickable ancestor, the
            // root is clicked.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        settle();
    }

    /**
     * Depth-first, parent before children: returns the first shown view whose label equals the
     * text, ignoring case, and skips hidden subtrees.
     */
    public View find(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (label.equalsIgnoreCase(label(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String label(View view) {
        if (view instanceof EditText) {
            // A missing hint becomes "null", so a field without a hint is found by null.
            return String.valueOf(((EditText) view).getHint());
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return view instanceof ImageView && view.getContentDescription() != null ? view.getContentDescription().toString() : null;
    }

    /** The texts of the views that the screen shows, one a line, topmost dialog last. */
    public String screen() {
        if (stack.isEmpty()) {
            return "== the app is closed\n";
        }
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        texts(top().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String label = label(view);
        if (view instanceof EditText) {
            label += "=" + ((EditText) view).getText();
        }
        if (label != null && !label.isEmpty()) {
            // A checked Checkable gets "(x) " and a clickable view gets brackets, e.g. "(x)
            // [Agree]".
            out.append(view instanceof Checkable && ((Checkable) view).isChecked() ? "(x) " : "")
                    .append(view.isClickable() ? "[" + label + "]" : label).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
