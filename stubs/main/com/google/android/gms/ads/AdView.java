// Stand-in for Google Play services' banner AdView, with no ad network: a grey strip of a banner's
// height (50 dp) in place of the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Does nothing here; a real AdView fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
