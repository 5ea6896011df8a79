package com.rscja.deviceapi.exception;

/** Stand-in for Chainway's exception of a reader that cannot be set up (the vendor SDK is not served). */
public class ConfigurationException extends Exception {
}
