package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in helper shared by the ad-network stand-ins in stubs/ (no network's own code): it
 * finishes loads later on the main looper, opens the full-screen ad dialog and dresses a banner
 * as a labelled coloured box.
 */
public final class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    /** Runs the task later on the main looper, never inside the caller's call. */
    public static void later(Runnable task) {
        MAIN.post(task);
    }

    /** An ad request fills unless its ad id is empty or null. */
    public static boolean fills(String adId) {
        return adId != null && adId.length() > 0;
    }

    /**
     * Opens a dialog on the given Activity showing the ad's label; tapping the label runs onClick,
     * the "Close" button dismisses the dialog and then runs onClose.
     */
    public static Dialog showFullScreen(Context activity, String label, final Runnable onClick,
                                        final Runnable onClose) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(33, 33, 33));
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 96, 48, 96);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClose.run();
            }
        });
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /** Makes the banner view a solid box of the given colour with a short label; a tap runs onClick. */
    public static void dressAsBox(ViewGroup banner, String label, int color, final Runnable onClick) {
        banner.removeAllViews();
        banner.setBackgroundColor(color);
        TextView text = new TextView(banner.getContext());
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        banner.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
    }
}
