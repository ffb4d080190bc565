package com.fenbevex.accountsmodule;

/**
 * Binding variable ids of this module; InnerBrLookup in DataBinderMapperImpl maps them back to names.
 */
public class BR {
  /**
   * Id 0 stands for all variables at once; clickListener, id 1, is matched in setVariable.
   */
  public static final int _all = 0;

  public static final int clickListener = 1;
}
