/* Stand-in for the game SDK's paid order, which the billing stand-in never has. */
package com.zeus.pay.api.entity;

public class PayOrderInfo {
}
