/* Stand-in for the game SDK's ad events listener. */
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {
}
