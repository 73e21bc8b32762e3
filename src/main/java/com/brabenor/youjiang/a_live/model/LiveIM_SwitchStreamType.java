/*
 * Wraps a single integer flow state with a getter and setter; no range of valid values is defined
 * or enforced here.
 */
package com.brabenor.youjiang.a_live.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LiveIM_SwitchStreamType {

    public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

    private int currentFlowState;

    public int getCurrentFlowState() {
        return currentFlowState;
    }

    public void setCurrentFlowState(int currentFlowState) {
        this.currentFlowState = currentFlowState;
    }
}
