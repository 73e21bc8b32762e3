package com.brabenor.im.model.back;

/**
 * Reply that the other side refused the message, handed to ChatView.refuseMsg. No view reads any of
 * its fields yet, so none are declared.
 */
public class RefuseBean {
}
