/*
 * Builds a serialized EPC hex string by overlaying a 40-bit serial on an EPC in Concat. The serial
 * comes either from a caller's number, checked against the Sgtin96 scheme and optionally carrying
 * an application ID above bit 30, or from the chip's TID. For a TID, its vendor and model digits
 * pick a routine that copies TID bit fields through ByteArray into serial bits 0-34 and puts a
 * vendor-fixed value in bits 35-39. All methods are static and share no state beyond the message
 * string.
 */
package ru.melnetix.data.GS1Standart;

import java.io.IOException;
import java.math.BigInteger;

import ru.melnetix.data.GS1Standart.EncodingSchemes.EncodingSchemes;

@SuppressWarnings("ALL")
public class EpcSerializer {
    public static String NOT_SERIALIZABLE_TID = "Чип метки не поддерживает сериализацию по TID.";

    /**
     * Left-pads serial to ten hex digits (40 bits), keeps the first 14 epc characters, ORs the epc
     * byte at characters 14-15 with the first serial byte, then appends the other eight serial
     * digits. Epc byte "A0" with serial "05..." gives "A5".
     */
    private static String Concat(String epc, String serial)
    {
        while (serial.length()<10)
            serial = "0" + serial;
        byte crossingByte=(byte)Integer.parseInt(epc.substring(14, 16).trim(), 16);
        crossingByte = (byte) ((byte)Integer.parseInt(serial.substring(0,2).trim(),16)|crossingByte);
        String crossingByteString = String.format("%02X", crossingByte);
        String s = epc.substring(0, 14)+crossingByteString+serial.substring(2);
        return s;
    }

    //Серилизовать код epc, переданным серийным номером
    public static String Serialize(String epc, long serialNumber)
    {
        // The parsed EPC is used only for the encoding-scheme check.
        GS1Standard EPC = null;
        try {
            EPC = GS1Standard.CreateGS1Standard(epc, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CheckEpcSerializable(EPC)) {
            try {
                throw new Exception(String.format("Схема кодировки %s не поддерживает серийный номер.", EPC.EncodingScheme));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (serialNumber==0) throw new Exception("Неверный серийный номер");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // serialNumber is re-parsed with Integer.parseInt, so a value outside the int range throws
        // NumberFormatException.
        return Concat(epc, String.valueOf(Integer.parseInt(String.valueOf(serialNumber),10)));
    }

    //Серилизовать код epc, переданным серийным номером с заданным типом отправления
    public static String Serialize(String epc, byte applID, long serialNumber)
    {
        try {
            if (serialNumber==0) throw new Exception("Неверный серийный номер");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // applID is placed from bit 30 up: applID 1 with serial 5 gives 1073741829.
        long serial=serialNumber+((long)applID<<30);

        return Serialize(epc, serial);
    }

    private static boolean CheckEpcSerializable(GS1Standard epc)
    {
        return epc.EncodingScheme == EncodingSchemes.Sgtin96;
    }

    //Серилизовать код epc с учетом TID
    public static String SerializeByTid(String epc, String tid) throws Exception {
        // Upper-casing lets the hex comparisons below match lower-case input.
        tid=tid.toUpperCase().trim();
        if(!tid.startsWith("E2"))
        {
            try {
                throw new Exception(NOT_SERIALIZABLE_TID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //Определяем вендора по коду
        ChipVender vender;
        // Each vendor branch yields a ten-digit hex serial for Concat.
        vender= getChipVender(tid);
        String serial= "";
        switch (vender)
        {
            case Impinj:
                serial= impinjSerialize(tid);
                break;
            case Alien:
                serial= AlienSerialize(tid);
                break;
            case Nxp:
                serial= NxpSerialize(tid);
                break;
            default:
                try {
                    throw new Exception(String.format(NOT_SERIALIZABLE_TID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return Concat(epc, serial);
    }

    private static ChipVender getChipVender(String tid) {
        // Reads the three hex digits after the leading "E2"; each vendor is matched with and
        // without the high bit of the first digit ("801" or "001").
        String mdid= tid.substring(2,5);

        if (mdid.equals("801") || mdid.equals("001"))
            return ChipVender.Impinj;
        else if (mdid.equals("803") || mdid.equals("003"))
            return ChipVender.Alien;

        else if(mdid.equals("806")||mdid.equals("006"))
            return ChipVender.Nxp;
        else
            return  ChipVender.Unknown;
    }

    private static String impinjSerialize(String tid) throws IOException {
        String tmn= GetTagModelNumber(tid);
        // The whole TID is loaded little-endian, so the bit offsets used by the Monza routines
        // count from the lowest bit of its last hex digit.
        ByteArray ba= new ByteArray(tid);
        // Each vendor puts its own fixed value into the top five serial bits, 35 to 39.
        String mcs="5";
        if(tmn.equals("160")||tmn.equals("170")||tmn.equals("171"))
            return Monza6(ba,Integer.parseInt(mcs));
        else if(tmn.equals("130"))
            return Monza5(ba,Integer.parseInt(mcs));
        else if(tmn.equals("100")||tmn.equals("10C")||tmn.equals("105"))
            return Monza4(ba, Integer.parseInt(mcs));
        else if(tmn.equals("140")||tmn.equals("150"))
            return MonzaX(ba, Integer.parseInt(mcs));
        else
        {
            try {
                throw new Exception(NOT_SERIALIZABLE_TID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static String MonzaX(ByteArray ba, int mcs) throws IOException {
        return Monza4(ba, mcs);
    }

    private static String Monza4(ByteArray ba, int mcs) throws IOException {
        ByteArray serialBArray=new ByteArray(5);
        // TID bits 11-12 pick one of two layouts, each packing 35 bits (4+4+1+3+15+8 here,
        // 4+4+1+2+16+8 below) into serial bits 0-34 of a zeroed buffer, so Set's adding works like
        // OR.
        if (ba.GetValue(11,2) == 0)
        {
            serialBArray.Set(ba.GetValue(32,4));
            serialBArray.Set(ba.GetValue(38,4),4);
            serialBArray.Set(ba.GetValue(31,1),8);
            serialBArray.Set(ba.GetValue(0,3),9);
            serialBArray.Set(ba.GetValue(16,15),12);
            serialBArray.Set(ba.GetValue(3,8),27);
        }
        else
        {
            serialBArray.Set(ba.GetValue(32,4));
            serialBArray.Set(ba.GetValue(38,4),4);
            serialBArray.Set(ba.GetValue(36,1), 8);
            serialBArray.Set(ba.GetValue(42,2), 9);
            serialBArray.Set(ba.GetValue(16,16), 11);
            serialBArray.Set(ba.GetValue(0,8), 27);
        }
        // Placing 5 at bit 35 puts 0x28 into byte 4.
        serialBArray.Set(mcs, 35);
        return serialBArray.ToHexString();
    }

    private static String Monza5(ByteArray ba, int mcs) throws IOException {
        ByteArray serialBArray=new ByteArray(5);
        // Same choice as Monza4; the layouts pack 8+1+3+15+8 or 9+2+16+8 bits.
        if(ba.GetValue(11,2) == 0)
        {
            serialBArray.Set(ba.GetValue(32,8));
            serialBArray.Set(ba.GetValue(31,1), 8);
            serialBArray.Set(ba.GetValue(0,3), 9);
            serialBArray.Set(ba.GetValue(16,15), 12);
            serialBArray.Set(ba.GetValue(3,8), 27);
        }
        else
        {
            serialBArray.Set(ba.GetValue(32,9));
            serialBArray.Set(ba.GetValue(42,2),9);
            serialBArray.Set(ba.GetValue(16,16), 11);
            serialBArray.Set(ba.GetValue(0,8), 27);
        }
        serialBArray.Set(mcs, 35);
        return serialBArray.ToHexString();
    }

    private static String Monza6(ByteArray ba, int mcs) throws IOException {
        ByteArray serialBArray=new ByteArray(5);
        // One fixed layout of 11+16+8 TID bits.
        serialBArray.Set(ba.GetValue(32,11));
        serialBArray.Set(ba.GetValue(16,16),11);
        serialBArray.Set(ba.GetValue(0,8),27);
        serialBArray.Set(mcs,35);
        return serialBArray.ToHexString();
    }

    private static String AlienSerialize(String tid) throws IOException {
        String tmn= GetTagModelNumber(tid);
        String mcs="6";
        if(!(tmn.equals("414")||tmn.equals("412")))
        {
            try {
                throw new Exception(NOT_SERIALIZABLE_TID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Shares CommonSerialize with the first NXP model group; only mcs differs.
        return CommonSerialize(tid,Integer.parseInt(mcs));
    }

    private static String NxpSerialize(String tid) throws Exception {
        String tmn= GetTagModelNumber(tid);
        String mcs = "7";
        if(tmn.equals("80A")||tmn.equals("80B")||tmn.equals("810")||tmn.equals("D12")||tmn.equals("D92"))
        {
            return CommonSerialize(tid, Integer.parseInt(mcs));
        }
        else if(tmn.equals("806")||tmn.equals("906")||tmn.equals("A06")||tmn.equals("B06")||tmn.equals("C06")||tmn.equals("D06")||tmn.equals("E06")||tmn.equals("F06")||
                tmn.equals("807")||tmn.equals("907")||tmn.equals("A07")||tmn.equals("B07")||tmn.equals("C07")||tmn.equals("D07")||tmn.equals("E07")||tmn.equals("F07"))
        {
            ByteArray serialBArray = new ByteArray(5);
            // TID hex characters 8-15 give the low 32 serial bits.
            long serialLong = Long.parseLong(tid.substring(8, 16), 16);
            serialBArray.Set(serialLong);
            // Uses the character code, not its hex value: '9' (0x39) gives 0x72 & 15 = 2, placed
            // from bit 32.
            int rfuByte = (tid.charAt(5)<<1)&15;
            serialBArray.Set(rfuByte,32);
            // Bits 35-39 are cleared first because Set adds and the step above can already set bit
            // 35.
            serialBArray.Reset(35, 5);
            serialBArray.Set(Integer.parseInt(mcs),35);
            return serialBArray.ToHexString();
        }
        else
        {
            throw new Exception(NOT_SERIALIZABLE_TID);
        }

    }

    private static String CommonSerialize(String tid, int mcs) throws IOException {
        ByteArray serialBArray = new ByteArray(5);
        // Characters 15-23 are nine hex digits, 36 bits, so the TID needs at least 24 characters.
        long serial1 = new BigInteger(tid.substring(15, 24), 16).longValue();
        serialBArray.Set(serial1);
        // Clears serial bit 35 so the 5-bit mcs can occupy bits 35-39.
        serialBArray.Reset(35, 5);
        serialBArray.Set(mcs,35);
        return serialBArray.ToHexString();
    }

    private static String GetTagModelNumber(String tid) {
        // The model number is the three hex digits right after the vendor code.
        return tid.substring(5, 8);
    }

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    /**
     * Writes bytes in array order, high nibble first, without the reversal ByteArray.ToHexString
     * applies.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
