/*
 * Integer keys used by data binding for its bindable variables.
 */
package com.brabenor.youjiang;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
