/*
 * Takes a loaded native ad and shows it in a FrameLayout, inflating one of two ad layouts picked
 * by the type fixed at construction. The matching AdHelper routine fills the inflated
 * NativeAdView. If filling throws, the exception is only printed and the view is still shown. The
 * container's old children are removed before the new view is added, so it holds one ad view at a
 * time.
 */
package ads.nativeview;

import app.ads.NativeAd;

import ads.binding.NativeAdConsumer;
import ads.AdHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import mahi.phone.call.contactbook.R;

public final class NativeAdBinder implements NativeAdConsumer {
    public final int type;
    public final LayoutInflater inflater;
    public final FrameLayout container;

    public NativeAdBinder(LayoutInflater layoutInflater, FrameLayout frameLayout, int i) {
        this.type = i;
        this.inflater = layoutInflater;
        this.container = frameLayout;
    }

    @Override
    public final void consume(NativeAd nativeAd) {
        ViewGroup viewGroup = this.container;
        LayoutInflater layoutInflater = this.inflater;
        // Type 0 uses the main layout with populate; any other value uses the alternate layout
        // with populateAlternate.
        switch (this.type) {
            case 0:
                NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.layout_native_ad, null);
                try {
                    AdHelper.populate(nativeAd, nativeAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing first keeps a repeated consume call from stacking ad views in the
                // container.
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView);
                return;
            default:
                NativeAdView nativeAdView2 = (NativeAdView) layoutInflater.inflate(R.layout.layout_native_ad_alt, null);
                try {
                    AdHelper.populateAlternate(nativeAd, nativeAdView2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView2);
                return;
        }
    }
}
