/* Stand-in for the game SDK's ad events listener, which the game's scripts implement. */
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {
}
