/*
 * Describes an image message by url, content type and media id, on top of WptBaseMessage.
 */
package com.brabenor.im.model.send;

import com.brabenor.im.model.MsgVideoBean;
import com.brabenor.im.model.WptBaseMessage;

public class MsgImageBean extends WptBaseMessage<MsgVideoBean> {
	
	private String image_url;
	private String content_type;
	private String media_id;
	
	public String getContent_type() {
		return content_type;
	}
	
	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}
	
	public String getMedia_id() {
		return media_id;
	}
	
	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
	
	public String getImage_url() {
		return image_url;
	}
	
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	
	/**
	 * Always returns "image" and never reads the content_type field, so setContent_type changes
	 * getContent_type but not getContentType.
	 */
	@Override
	public String getContentType() {
		return "image";
	}
	
	@Override
	public int getItemType() {
		return 0;
	}
	
}
