package com.ralbetia.bloodgroup;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
