package ru.melnetix.data;

public final class BuildConfig {

   public static final boolean DEBUG = Boolean.parseBoolean("true");
   public static final String BUILD_TYPE = "debug";
   public static final String LIBRARY_PACKAGE_NAME = "ru.melnetix.data";
   public static final int VERSION_CODE = 1;
   public static final String VERSION_NAME = "0.1.31";

}
