package com.se.module.seprosumersolarsystem;

/** Data binding's generated ids of the bound variables of this module's layouts. */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int headerHandler = 2;
}
