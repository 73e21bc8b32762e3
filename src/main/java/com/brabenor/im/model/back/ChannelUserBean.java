package com.brabenor.im.model.back;

// 应答，获取会话，用户信息（用户端）；data 交给 ChatView.setUserInfo
public class ChannelUserBean {

	private int code;
	private String msg;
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
	 * The session's user side. No view reads any of its fields yet, so none are declared.
	 */
	public static class DataBean {
	}
}
