/*
 * Holds a sale's link, picture and description. SaleInfoMessage reads the description and picture
 * but not saleUri.
 */
package com.brabenor.im.model;

public class SaleInfoBean {

    /**
     * saleUri : wptuform://sale/info?sale_id=p124&h5&subtitle&request_inventory&stock_id=1
     * saleDesc : 1683年喜剧作家沃克琳绘青瓷
     */

    private String saleUri;
    /**
     * Each field stays null until set.
     */
    private String salePic;
    private String saleDesc;

    public String getSaleUri() {
        return saleUri;
    }

    public void setSaleUri(String saleUri) {
        this.saleUri = saleUri;
    }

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
