/* Stand-in for the game SDK's request callback. */
package com.zeus.core.callback;

public interface RequestCallback {
}
