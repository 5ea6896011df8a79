package com.symbol.emdk;

/** Stand-in for Zebra EMDK's call result (the EMDK is not served); its callers read nothing from it. */
public class EMDKResults {
}
