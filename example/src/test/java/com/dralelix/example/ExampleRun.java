package com.dralelix.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.server.SdkServer;

/**
 * Plays the host and the user for ExampleActivity under Robolectric: starts the server
 * stand-in, launches the Activity, lets the loads finish, taps each button and each ad's Close,
 * then prints what the Activity's text view shows and what the server received. Started by the
 * README's example command; it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private ExampleActivity mActivity;

    @Test
    public void run() throws Exception {
        SdkServer server = new SdkServer(0, new File("stubs/server/apps.json"));
        server.start();
        Intent intent = new Intent().putExtra(ExampleActivity.EXTRA_SERVER_URL, server.getBaseUrl());
        mActivity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
        settle();

        tap("Show interstitial");
        tapInDialog("Close");
        tap("Show video");
        tapInDialog("Close");
        tap("Show banner");
        tap("Hide banner");
        tap("Show float video");
        tap("Hide float video");
        tap("Show float video");
        tapIn(mActivity.getWindow().getDecorView(), "Close");
        settle();

        System.out.println("=== The example's text view ===");
        ViewGroup layout = (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.print(((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText());
        System.out.println("=== What the server received ===");
        for (String event : server.getResults()) {
            System.out.println("uploadResult " + event);
        }
        for (String data : server.getAlphaData()) {
            System.out.println("uploadAlphaData " + data);
        }
        server.stop();
    }

    /** Runs the main looper for two seconds of wall time, letting network work come back. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void tap(String button) throws InterruptedException {
        tapIn(mActivity.getWindow().getDecorView(), button);
    }

    private void tapInDialog(String button) throws InterruptedException {
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    private void tapIn(View root, String button) throws InterruptedException {
        find(root, button).performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
