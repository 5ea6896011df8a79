package com.symbol.emdk.barcode;

/** Stand-in for Zebra EMDK's scanner settings (the EMDK is not served): the decoders its callers switch. */
public class ScannerConfig {
    public static class Decoder {
        public boolean enabled;
    }

    public static class DecoderParams {
        public final Decoder ean13 = new Decoder();
        public final Decoder ean8 = new Decoder();
    }

    public final DecoderParams decoderParams = new DecoderParams();
}
