/*
 * Switches a shimmer placeholder and an ad container between visible and gone as ad events arrive,
 * with the behaviour chosen by an integer type. Every type hides the shimmer once an ad loads, and
 * types 0 and 1 also make the container visible. On failure every type hides both views; type 0
 * logs the error code and message, and types above 2 log the message. On impression only types 0
 * and 1 act.
 */
package ads.nativeview;

import ads.events.AdError;
import ads.events.AdListener;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerAdListener extends AdListener {
    public final int type;
    public final RelativeLayout container;
    public final ShimmerFrameLayout shimmer;

    /**
     * This constructor fixes type at 3, so every callback takes its default branch.
     */
    public ShimmerAdListener(RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.type = 3;
        this.container = relativeLayout;
        this.shimmer = shimmerFrameLayout;
    }

    @Override
    public final void onAdImpression() {
        View view2 = this.shimmer;
        switch (this.type) {
            case 0:
                // 8 is View.GONE, so the shimmer stops taking layout space once the ad is seen.
                view2.setVisibility(8);
                return;
            case 1:
                view2.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        View view = this.container;
        View view2 = this.shimmer;
        // Types 1 and 2 hide both views silently; type 0 and the default branch also write to the
        // error log.
        switch (this.type) {
            case 0:
                view2.setVisibility(8);
                view.setVisibility(8);
                Log.e("AdLoadError", "Code: " + adError.code + ", Message: " + (String) adError.message);
                return;
            case 1:
                view2.setVisibility(8);
                view.setVisibility(8);
                return;
            case 2:
                view.setVisibility(8);
                view2.setVisibility(8);
                return;
            default:
                view.setVisibility(8);
                view2.setVisibility(8);
                Log.e("AdLoadError", "Failed to load ad: " + (String) adError.message);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        View view = this.container;
        View view2 = this.shimmer;
        switch (this.type) {
            case 0:
                view2.setVisibility(8);
                // 0 is View.VISIBLE; types 2 and up leave the container's visibility as it was.
                view.setVisibility(0);
                return;
            case 1:
                view2.setVisibility(8);
                view.setVisibility(0);
                return;
            case 2:
                view2.setVisibility(8);
                return;
            default:
                view2.setVisibility(8);
                return;
        }
    }

    /**
     * Any type other than 0, 1 or 2 behaves like the fixed value 3 of the other constructor.
     */
    public ShimmerAdListener(ShimmerFrameLayout shimmerFrameLayout, RelativeLayout relativeLayout, int i) {
        this.type = i;
        this.shimmer = shimmerFrameLayout;
        this.container = relativeLayout;
    }
}
