/*
 * Fixed integer ids for data-binding variables; DataBinderMapperImpl maps each of these same
 * numbers back to its name.
 */
package com.tallaza.timer1;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int cycle = 2;

  public static final int history = 3;

  public static final int service = 4;

  public static final int timer = 5;

  public static final int viewModel = 6;

  public static final int workout = 7;
}
