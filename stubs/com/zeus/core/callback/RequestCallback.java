/* Stand-in for the game SDK's request callback, which the game's scripts implement. */
package com.zeus.core.callback;

public interface RequestCallback {
}
