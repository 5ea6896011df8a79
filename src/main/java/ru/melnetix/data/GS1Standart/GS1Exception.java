/*
 * Checked exception carrying a message and, optionally, a wrapped cause.
 */
package ru.melnetix.data.GS1Standart;

public class GS1Exception extends Exception {
    public GS1Exception() {
    }

    public GS1Exception(String message) {
        super(message);
    }

    public GS1Exception(String message, Exception e){
        super(message, e);
    }
}
