/* Stand-in for the game SDK's real-name certification listener, which the game's scripts implement. */
package com.zeus.user.api;

public interface OnRealNameCertificationListener {
}
