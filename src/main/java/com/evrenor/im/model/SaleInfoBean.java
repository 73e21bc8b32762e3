/*
 * Data holder for a sale summary: description, picture and a uri. SaleInfoMessage shows the
 * description and picture, while uri is only stored.
 */
package com.evrenor.im.model;

public class SaleInfoBean {
    private String saleDesc;
    private String salePic;

    public String getSaleUri() {
        return saleUri;
    }

    public void setSaleUri(String saleUri) {
        this.saleUri = saleUri;
    }

    private String saleUri;

    public String getSalePic() {
        return salePic;
    }

    public void setSalePic(String salePic) {
        this.salePic = salePic;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public void setSaleDesc(String saleDesc) {
        this.saleDesc = saleDesc;
    }
}
