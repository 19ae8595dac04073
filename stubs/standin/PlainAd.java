package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in, not any ad network's code: the plain behaviour shared by the AdMob, IronSource and
 * AppLovin MAX stand-ins of stubs/. No network: a load succeeds when its ids are non-empty, a
 * banner is a solid block showing its unit id, an interstitial is a dialog showing its unit id.
 */
public final class PlainAd {

    public static final int ADMOB_COLOR = Color.rgb(0x1a, 0x4c, 0x8b);
    public static final int IRON_COLOR = Color.rgb(0x5b, 0x2c, 0x83);
    public static final int MAX_COLOR = Color.rgb(0x1e, 0x6b, 0x3a);

    private PlainAd() {
    }

    /** Reports on the main thread: loaded when every id is non-empty, else failed. */
    public static void load(Runnable loaded, Runnable failed, String... ids) {
        boolean ok = true;
        for (String id : ids) {
            ok &= id != null && !id.isEmpty();
        }
        new Handler(Looper.getMainLooper()).post(ok ? loaded : failed);
    }

    /** Fills the banner view with a solid block that shows its unit id. */
    public static void fill(FrameLayout banner, String unitId, int color) {
        TextView block = new TextView(banner.getContext());
        block.setText(unitId);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(color);
        block.setGravity(Gravity.CENTER);
        int height = (int) (50 * banner.getResources().getDisplayMetrics().density);
        banner.removeAllViews();
        banner.addView(block, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Shows the interstitial as a dialog with its unit id; closing it runs closed. */
    public static void show(Activity activity, String unitId, Runnable closed) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage(unitId)
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
