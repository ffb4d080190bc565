/*
 * Integer ids for the data-binding variables, matched by name in DataBinderMapperImpl's BR table.
 */
package com.fenbevex.employmentmodule;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int clickListener = 2;
}
