/*
 * Holds this module's sole bindable id, _all, numbered 0.
 */
package com.draroria.library_common;

public class BR {
  public static final int _all = 0;
}
