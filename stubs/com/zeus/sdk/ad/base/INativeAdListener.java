/* Stand-in for the game SDK's custom native ad listener. */
package com.zeus.sdk.ad.base;

public interface INativeAdListener {
}
