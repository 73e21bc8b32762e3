package com.brabenor.im.model;

/**
 * The party ("uinfo", "cinfo", "from_cinfo") attached to one chat record of MsgDataBean. No caller
 * reads any of its fields yet, so it declares none; Gson skips the keys it does not know.
 */
public class UinfoBean {
}
