/* Stand-in for the game SDK's custom native icon ad listener. */
package com.zeus.sdk.ad.base;

public interface INativeIconAdListener {
}
