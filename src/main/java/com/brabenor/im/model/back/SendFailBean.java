/*
 * Carries a reply about a message that failed to send: a status code and text, plus a DataBean
 * that gives the message's channel, types, send times, hash id, a cached image address and a
 * MsgBean with only a media id. Like the other reply classes it only stores values and creates
 * none of its nested objects, so getData and getMsg return null until they are set.
 */
package com.brabenor.im.model.back;

public class SendFailBean {
	
	private DataBean data;
	private int code;
	private String msg;
	
	public int getCode() {
		return code;
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public DataBean getData() {
		return data;
	}
	
	public void setData(DataBean data) {
		this.data = data;
	}
	
	public static class DataBean {
		
		private String channel_id;
		private MsgBean msg;
		private String msg_type;
		private String content_type;
		/**
		 * send_time is an int and send_microtime a long, so copying the latter into the former
		 * narrows it; both read 0 when unset.
		 */
		private int send_time;
		private long send_microtime;
		private String send_type;
		private String msg_hash_id;
		private String cache_image_url;
		
		public String getChannel_id() {
			return channel_id;
		}
		
		public void setChannel_id(String channel_id) {
			this.channel_id = channel_id;
		}
		
		public String getMsg_type() {
			return msg_type;
		}
		
		public void setMsg_type(String msg_type) {
			this.msg_type = msg_type;
		}
		
		public MsgBean getMsg() {
			return msg;
		}
		
		public void setMsg(MsgBean msg) {
			this.msg = msg;
		}
		
		public String getContent_type() {
			return content_type;
		}
		
		public void setContent_type(String content_type) {
			this.content_type = content_type;
		}
		
		public int getSend_time() {
			return send_time;
		}
		
		public void setSend_time(int send_time) {
			this.send_time = send_time;
		}
		
		public long getSend_microtime() {
			return send_microtime;
		}
		
		public void setSend_microtime(long send_microtime) {
			this.send_microtime = send_microtime;
		}
		
		public String getSend_type() {
			return send_type;
		}
		
		public void setSend_type(String send_type) {
			this.send_type = send_type;
		}
		
		public String getMsg_hash_id() {
			return msg_hash_id;
		}
		
		public void setMsg_hash_id(String msg_hash_id) {
			this.msg_hash_id = msg_hash_id;
		}
		
		public String getCache_image_url() {
			return cache_image_url;
		}
		
		public void setCache_image_url(String cache_image_url) {
			this.cache_image_url = cache_image_url;
		}
		
		/**
		 * Keeps only the media id of the message; no other message content is held here.
		 */
		public static class MsgBean {
			
			private String media_id;
			
			public String getMedia_id() {
				return media_id;
			}
			
			public void setMedia_id(String media_id) {
				this.media_id = media_id;
			}
		}
	}
}
