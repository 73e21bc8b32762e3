/*
 * Flip event that always reports direction 1 through getFlipDirection and inherits everything else
 * from AbstractFlipEvent.
 */
package com.brabenor.youjiang.module.videoedit.view.sticker;

import com.meituan.robust.ChangeQuickRedirect;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getFlipDirection() {
        return 1;
    }
}
