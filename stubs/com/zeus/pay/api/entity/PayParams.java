/* Stand-in for the game SDK's payment parameters. */
package com.zeus.pay.api.entity;

public class PayParams {

    private int price;
    private String productId;
    private String productName;
    private String productDesc;

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    @Override
    public String toString() {
        return "PayParams{price=" + price + ", productId=" + productId + ", productName=" + productName
                + ", productDesc=" + productDesc + "}";
    }
}
