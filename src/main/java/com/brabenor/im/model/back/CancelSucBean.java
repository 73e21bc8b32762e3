package com.brabenor.im.model.back;

/**
 * Reply that a sent message was withdrawn, handed to ChatView.cancelMessage. No view reads any of
 * its fields yet, so none are declared.
 */
public class CancelSucBean {
}
