/* Stand-in for the game SDK's custom native ad listener, which the game's scripts implement. */
package com.zeus.sdk.ad.base;

public interface INativeAdListener {
}
