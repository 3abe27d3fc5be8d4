package com.se.module.sesolar;

/** Binding variable ids of the module's layouts (generated form). */
public class BR {
  public static final int _all = 0;

  public static final int event = 1;

  public static final int handler = 2;

  public static final int logEntry = 3;

  public static final int model = 4;

  public static final int progress = 5;

  public static final int value = 6;
}
