/* Stand-in for the game SDK's reward callback. */
package com.zeus.core.api.base;

public interface OnRewardCallback {
}
