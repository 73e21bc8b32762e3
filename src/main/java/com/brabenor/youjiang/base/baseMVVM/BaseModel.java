/*
 * MVVM model base that implements IModel with an onCleared hook that does nothing.
 */
package com.brabenor.youjiang.base.baseMVVM;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseModel implements IModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
	public void onCleared() {
    }
}
