package com.brabenor.youjiang.util.htmlformat;

/**
 * Taps on an image or a link of text made by HtmlSpanner (through LinkMovementMethodExt).
 */
public interface HtmlClickListener {

    /**
     * @param imageUrl the src of the tapped image
     */
    void onHtmlImageClick(String imageUrl);

    /**
     * @param url the href of the tapped link
     */
    void onHtmlLinkClick(String url);
}
