/*
 * Wraps a command to send: cmd names it, and data carries the channel, shop, user and conversation
 * info plus a message payload of generic type T.
 */
package com.brabenor.im.model.send;

import com.brabenor.im.model.CinfoBean;
import com.brabenor.im.model.UserInfoBean;

public class SendMessageBean {
	
	private String cmd;
	/**
	 * Declared with the raw DataBean type, so getData returns a raw DataBean whose getMsg yields
	 * Object, and setData accepts any DataBean<T> with no compile-time check on T.
	 */
	private DataBean data;
	
	public String getCmd() {
		return cmd;
	}
	
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	
	public DataBean getData() {
		return data;
	}
	
	public void setData(DataBean data) {
		this.data = data;
	}
	
	/**
	 * T is the payload type of msg; only msg depends on it, and the other fields are the same
	 * whatever the payload.
	 */
	public static class DataBean<T> {
		
		private String id;
		private String channel_id;
		private String content_type;
		/**
		 * An int that reads 0 unless it is set; no unit is stated here.
		 */
		private int timeout;
		private String shop_id;
		private UserInfoBean uinfo;
		private T msg;
		private String msg_type;
		/**
		 * False unless setMsg_loading(true) is called; it is read through isMsg_loading.
		 */
		private boolean msg_loading;
		private String msg_hash_id;

		private CinfoBean cinfo;
		
		public String getId() {
			return id;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public boolean isMsg_loading() {
			return msg_loading;
		}
		
		public void setMsg_loading(boolean msg_loading) {
			this.msg_loading = msg_loading;
		}
		
		public String getMsg_hash_id() {
			return msg_hash_id;
		}
		
		public void setMsg_hash_id(String msg_hash_id) {
			this.msg_hash_id = msg_hash_id;
		}
		
		public T getMsg() {
			return msg;
		}
		
		public void setMsg(T msg) {
			this.msg = msg;
		}
		
		public String getChannel_id() {
			return channel_id;
		}
		
		public void setChannel_id(String channel_id) {
			this.channel_id = channel_id;
		}
		
		public String getContent_type() {
			return content_type;
		}
		
		public void setContent_type(String content_type) {
			this.content_type = content_type;
		}
		
		public int getTimeout() {
			return timeout;
		}
		
		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}
		
		public String getShop_id() {
			return shop_id;
		}
		
		public void setShop_id(String shop_id) {
			this.shop_id = shop_id;
		}
		
		public UserInfoBean getUinfo() {
			return uinfo;
		}
		
		public void setUinfo(UserInfoBean uinfo) {
			this.uinfo = uinfo;
		}
		
		public String getMsg_type() {
			return msg_type;
		}
		
		public void setMsg_type(String msg_type) {
			this.msg_type = msg_type;
		}
		
		public CinfoBean getCinfo() {
			return cinfo;
		}
		
		public void setCinfo(CinfoBean cinfo) {
			this.cinfo = cinfo;
		}
	}
}
