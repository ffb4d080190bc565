/*
 * Integer ids of binding variables; InnerBrLookup in DataBinderMapperImpl maps them back to their
 * names.
 */
package com.fenbevex.assistant;

public class BR {
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int clickListener = 2;
}
