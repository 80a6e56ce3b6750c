/* Stand-in for the game SDK's order query listener. */
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

public interface OnQueryPayOrderListener {

    /** payOrderInfo is null when there is no order. */
    void onQueryPayOrderInfo(PayOrderInfo payOrderInfo);
}
