/* Stand-in for the game SDK's reward callback, which the game's scripts implement. */
package com.zeus.core.api.base;

public interface OnRewardCallback {
}
