/*
 * Holds the name of the app's custom push-message permission.
 */
package com.brabenor.youjiang;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.brabenor.youjiang.permission.JPUSH_MESSAGE";
  }
}
