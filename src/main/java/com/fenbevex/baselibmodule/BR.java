/*
 * Fixed integer ids naming the binding variables _all, bean and clickListener.
 */
package com.fenbevex.baselibmodule;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int clickListener = 2;
}
