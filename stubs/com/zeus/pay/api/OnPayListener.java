/* Stand-in for the game SDK's payment listener. */
package com.zeus.pay.api;

public interface OnPayListener {

    void onPayFailed(int code, String msg);
}
