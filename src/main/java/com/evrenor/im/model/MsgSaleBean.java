/*
 * Data holder for a shared sale item: description, picture, message type and two separate link
 * fields, saleUrl and saleUri. SaleMessage reads only the description and picture.
 */
package com.evrenor.im.model;

public class MsgSaleBean {
    private String saleDesc;
    private String salePic;
    private String msg_type;

    /**
     * saleUrl and saleUri are distinct fields declared below their accessors. Setting one leaves
     * the other null.
     */
    public String getSaleUrl() {
        return saleUrl;
    }

    public void setSaleUrl(String saleUrl) {
        this.saleUrl = saleUrl;
    }

    private String saleUrl;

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

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
