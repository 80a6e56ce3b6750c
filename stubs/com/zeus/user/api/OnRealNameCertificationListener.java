/* Stand-in for the game SDK's real-name certification listener. */
package com.zeus.user.api;

public interface OnRealNameCertificationListener {
}
