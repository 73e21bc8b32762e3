/*
 * Holds the reply that carries one conversation: its channel, the user on the other side,
 * connection state and a batch of messages. The outer class keeps a status code and text beside a
 * DataBean. DataBean nests a UserBean, and UserBean nests a LastMsgBean, so a reader goes data,
 * then user, then last_msg to reach the newest message. None of the classes check or derive
 * anything, and none creates its nested objects, so each object getter returns null until its
 * setter has run.
 */
package com.brabenor.im.model.back;

import com.brabenor.im.model.CinfoBean;
import com.brabenor.im.model.MsgDataBean;

import java.util.List;

// 应答，获取会话，用户信息；（服务器直接返回）
public class ChannelStaffBean {
	
	/**
	 * Status code of the reply; an unset int reads 0, so a code of 0 cannot be told apart from a
	 * missing one.
	 */
	private int code;
	/**
	 * Text that goes with code; null when it is absent.
	 */
	private String msg;
	/**
	 * Stays null until setData is called, so getData().getChannel_id() throws NullPointerException
	 * on a reply without a payload.
	 */
	private DataBean data;
	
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
	
	/**
	 * Payload of the reply; its fields keep the snake_case spelling of their keys, so renaming one
	 * also changes the accessor names and anything that maps by name.
	 */
	public static class DataBean {
		
		private String channel_id;
		private UserBean user;
		/**
		 * Uses the same CinfoBean type as SendMessageBean.DataBean.cinfo, so one object can be
		 * passed from this reply into an outgoing message.
		 */
		private CinfoBean cinfo;
		/**
		 * Read through isIs_end, whose JavaBeans property name is is_end; false when unset.
		 */
		private boolean is_end;
		/**
		 * A plain int rather than a boolean like is_end; reads 0 when unset.
		 */
		private int reconnect;
		private String middle_msg;
		/**
		 * No constants for connect_status are defined here, and 0 is also what an unset field
		 * reads.
		 */
		private int connect_status;
		private String user_data_url;
		private String manage_url;
		/**
		 * No list is created here, so getMsg_data returns null rather than an empty list when no
		 * messages were set; check before iterating.
		 */
		private List<MsgDataBean> msg_data;
		
		public String getChannel_id() {
			return channel_id;
		}
		
		public void setChannel_id(String channel_id) {
			this.channel_id = channel_id;
		}
		
		public UserBean getUser() {
			return user;
		}
		
		public void setUser(UserBean user) {
			this.user = user;
		}
		
		public CinfoBean getCinfo() {
			return cinfo;
		}
		
		public void setCinfo(CinfoBean cinfo) {
			this.cinfo = cinfo;
		}
		
		public boolean isIs_end() {
			return is_end;
		}
		
		public void setIs_end(boolean is_end) {
			this.is_end = is_end;
		}
		
		public int getReconnect() {
			return reconnect;
		}
		
		public void setReconnect(int reconnect) {
			this.reconnect = reconnect;
		}
		
		public String getMiddle_msg() {
			return middle_msg;
		}
		
		public void setMiddle_msg(String middle_msg) {
			this.middle_msg = middle_msg;
		}
		
		public int getConnect_status() {
			return connect_status;
		}
		
		public void setConnect_status(int connect_status) {
			this.connect_status = connect_status;
		}
		
		public String getUser_data_url() {
			return user_data_url;
		}
		
		public void setUser_data_url(String user_data_url) {
			this.user_data_url = user_data_url;
		}
		
		public String getManage_url() {
			return manage_url;
		}
		
		public void setManage_url(String manage_url) {
			this.manage_url = manage_url;
		}
		
		public List<MsgDataBean> getMsg_data() {
			return msg_data;
		}
		
		public void setMsg_data(List<MsgDataBean> msg_data) {
			this.msg_data = msg_data;
		}
		
		/**
		 * User record inside the payload; apart from the four int flags and last_send_time, every
		 * scalar field is a String, so levels, ids and times must be parsed by whoever compares
		 * them.
		 */
		public static class UserBean {
			
			private String buyer_level;
			/**
			 * Stored apart from DataBean.channel_id, and nothing here keeps the two equal.
			 */
			private String channel_id;
			private String device;
			private String head;
			private String id;
			private String logout_time;
			private String m_now_contact_staff;
			private String member_level;
			private String name;
			private String user_id;
			private String m_now_contact_shop;
			private String user_type;
			private String staff_id;
			private String device_type;
			private String expiredTime;
			private String browserUuid_m;
			/**
			 * last_msg_time is a String while last_send_time below is an int, so the two cannot be
			 * compared without converting one.
			 */
			private String last_msg_time;
			private int last_send_time;
			private int is_star;                //星标客户
			private int in_blacklist;                //是否在黑名单之中
			private int online;                //判断用户是否在线
			private int sub_account_join;                //是否加入到子账户
			private LastMsgBean last_msg;                //最后一条消息
			private String uri;
			private String login_agent;
			
			public String getDevice_type() {
				return device_type;
			}
			
			public void setDevice_type(String device_type) {
				this.device_type = device_type;
			}
			
			public String getBuyer_level() {
				return buyer_level;
			}
			
			public void setBuyer_level(String buyer_level) {
				this.buyer_level = buyer_level;
			}
			
			public String getStaff_id() {
				return staff_id;
			}
			
			public void setStaff_id(String staff_id) {
				this.staff_id = staff_id;
			}
			
			public String getDevice() {
				return device;
			}
			
			public void setDevice(String device) {
				this.device = device;
			}
			
			public String getHead() {
				return head;
			}
			
			public void setHead(String head) {
				this.head = head;
			}
			
			public String getLogout_time() {
				return logout_time;
			}
			
			public void setLogout_time(String logout_time) {
				this.logout_time = logout_time;
			}
			
			public String getM_now_contact_staff() {
				return m_now_contact_staff;
			}
			
			public void setM_now_contact_staff(String m_now_contact_staff) {
				this.m_now_contact_staff = m_now_contact_staff;
			}
			
			public String getUser_type() {
				return user_type;
			}
			
			public void setUser_type(String user_type) {
				this.user_type = user_type;
			}
			
			public String getName() {
				return name;
			}
			
			public void setName(String name) {
				this.name = name;
			}
			
			public String getMember_level() {
				return member_level;
			}
			
			public void setMember_level(String member_level) {
				this.member_level = member_level;
			}
			
			public String getUser_id() {
				return user_id;
			}
			
			public void setUser_id(String user_id) {
				this.user_id = user_id;
			}
			
			public String getId() {
				return id;
			}
			
			public void setId(String id) {
				this.id = id;
			}
			
			public String getM_now_contact_shop() {
				return m_now_contact_shop;
			}
			
			public void setM_now_contact_shop(String m_now_contact_shop) {
				this.m_now_contact_shop = m_now_contact_shop;
			}
			
			public String getUri() {
				return uri;
			}
			
			public void setUri(String uri) {
				this.uri = uri;
			}
			
			public String getBrowserUuid_m() {
				return browserUuid_m;
			}
			
			public void setBrowserUuid_m(String browserUuid_m) {
				this.browserUuid_m = browserUuid_m;
			}
			
			public String getLast_msg_time() {
				return last_msg_time;
			}
			
			public void setLast_msg_time(String last_msg_time) {
				this.last_msg_time = last_msg_time;
			}
			
			public String getExpiredTime() {
				return expiredTime;
			}
			
			public void setExpiredTime(String expiredTime) {
				this.expiredTime = expiredTime;
			}
			
			public String getLogin_agent() {
				return login_agent;
			}
			
			public void setLogin_agent(String login_agent) {
				this.login_agent = login_agent;
			}
			
			public String getChannel_id() {
				return channel_id;
			}
			
			public void setChannel_id(String channel_id) {
				this.channel_id = channel_id;
			}
			
			public int getOnline() {
				return online;
			}
			
			public void setOnline(int online) {
				this.online = online;
			}
			
			public int getIs_star() {
				return is_star;
			}
			
			public void setIs_star(int is_star) {
				this.is_star = is_star;
			}
			
			public int getIn_blacklist() {
				return in_blacklist;
			}
			
			public void setIn_blacklist(int in_blacklist) {
				this.in_blacklist = in_blacklist;
			}
			
			public int getSub_account_join() {
				return sub_account_join;
			}
			
			public void setSub_account_join(int sub_account_join) {
				this.sub_account_join = sub_account_join;
			}
			
			public int getLast_send_time() {
				return last_send_time;
			}
			
			public void setLast_send_time(int last_send_time) {
				this.last_send_time = last_send_time;
			}
			
			public LastMsgBean getLast_msg() {
				return last_msg;
			}
			
			public void setLast_msg(LastMsgBean last_msg) {
				this.last_msg = last_msg;
			}
			
			/**
			 * Summary of the user's latest message; every field, including no_read_nums and time,
			 * is a String, so arithmetic or sorting on them must parse the text and cope with
			 * null.
			 */
			public static class LastMsgBean {
				
				private String msg;
				private String expire_msg;
				private String msg_type;
				private String no_read_nums;
				private String time;
				
				public String getTime() {
					return time;
				}
				
				public void setTime(String time) {
					this.time = time;
				}
				
				public String getMsg() {
					return msg;
				}
				
				public void setMsg(String msg) {
					this.msg = msg;
				}
				
				public String getExpire_msg() {
					return expire_msg;
				}
				
				public void setExpire_msg(String expire_msg) {
					this.expire_msg = expire_msg;
				}
				
				public String getMsg_type() {
					return msg_type;
				}
				
				public void setMsg_type(String msg_type) {
					this.msg_type = msg_type;
				}
				
				public String getNo_read_nums() {
					return no_read_nums;
				}
				
				public void setNo_read_nums(String no_read_nums) {
					this.no_read_nums = no_read_nums;
				}
			}
		}
	}
}
