/*
 * Holds a sale item's link, picture, description and type tag. SaleMessage reads saleDesc and
 * salePic from it to fill its card.
 */
package com.brabenor.im.model;

public class MsgSaleBean {

    /**
     * saleUri : wptuform://sale/info?sale_id=1&h5=1&subtitle=1&request_inventory=1&stock_id=1
     * saleDesc : 1683年喜剧作家沃克琳绘青瓷
     * msg_type : proform_inventory_proform
     */

    private String saleUri;
    private String salePic;
    private String saleDesc;
    /**
     * msg_type is stored as given, and nothing here checks it against a set of values.
     */
    private String msg_type;
    /**
     * saleUrl and saleUri are separate fields that are set and read independently; SaleMessage
     * uses neither.
     */
    private String saleUrl;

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

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getSaleUrl() {
        return saleUrl;
    }

    public void setSaleUrl(String saleUrl) {
        this.saleUrl = saleUrl;
    }
}
