/* Stand-in for the game SDK's ad kinds: one per kind that the activity shows, in its order. */
package com.zeus.sdk.ad.base;

public enum AdType {
    BANNER, INTERSTITIAL, INTERSTITIAL_VIDEO, NATIVE, NATIVE_ICON, REWARD
}
