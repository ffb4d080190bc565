/*
 * Integer ids for this module's data-binding variables, with _all as 0.
 */
package com.fenbevex.answerpracticemodule;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int clickListener = 2;
}
