package com.meituan.robust;

/** Stand-in for Meituan Robust (not served): the hot-fix redirect a patch would install. This build loads no patches. */
public interface ChangeQuickRedirect {
}
