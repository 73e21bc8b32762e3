package com.meituan.robust;

/** Stand-in for Meituan Robust (not served): result of a patch look-up; isSupported=false means "run the original body". */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
