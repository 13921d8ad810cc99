package com.draroria.module_main;

/**
 * Ids for bindable names used in this module's layouts; the numbers match module_mine's BR.
 */
public class BR {
  /**
   * These values are repeated in InnerBrLookup below, so changing a number means changing both
   * places.
   */
  public static final int _all = 0;

  public static final int circulationParam = 1;

  public static final int detail = 2;

  public static final int feedBackParam = 3;

  public static final int param = 4;
}
