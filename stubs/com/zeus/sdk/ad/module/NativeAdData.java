/* Stand-in for the game SDK's custom native ad data: it logs what the game reports of the ad. */
package com.zeus.sdk.ad.module;

import android.util.Log;
import android.view.View;

public class NativeAdData {

    public void onNativeAdClick(View view) {
        Log.i("NativeAdData", "onNativeAdClick[" + view + "]");
    }

    public void onNativeAdShow(View view) {
        Log.i("NativeAdData", "onNativeAdShow[" + view + "]");
    }
}
