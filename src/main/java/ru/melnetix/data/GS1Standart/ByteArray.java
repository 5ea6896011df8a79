/*
 * Holds a fixed-length byte buffer read as one little-endian bit string, where bit n is bit n%8 of
 * byte n/8 and byte 0 holds the last two hex digits. Fields are read with GetValue, written with
 * Set and cleared with Reset, and ToHexString writes the bytes back in the same order the hex
 * constructor reads them.
 */
package ru.melnetix.data.GS1Standart;

import java.util.BitSet;

@SuppressWarnings("ALL")
public class ByteArray {
    byte[] array;

    public ByteArray(int len)
    {
        array=new byte[len];
    }

    public ByteArray(String hexCode)
    {
        byte[] array=new byte[hexCode.length()/2];
        // Walks the string from its end two digits at a time, so "E280" gives array[0]=0x80 and
        // array[1]=0xE2; with an odd length the first digit is dropped.
        for (int i=hexCode.length()-2,j=0;i>=0;i-=2,j++)
        {
            array[j]=(byte)Integer.parseInt(hexCode.substring(i,i+2), 16);
        }
        this.array=array;
    }

    public long GetValue(int start, int len)
    {
        long result=0;
        BitSet bits=BitSet.valueOf(array);
        int i=0;
        for (int j = start; j < len + start; j++)
        {
            // The bit at start becomes bit 0 of the result; bits past the buffer read as 0, and
            // more than 64 bits cannot fit in the long.
            result+=(bits.get(j)?(long)1:0)<<i;
            i++;
        }
        return result;
    }

    public int binaryToInteger(String binary)
    {
        char[] numbers = binary.toCharArray();

        int result=0;
        for(int i=numbers.length - 1; i>=0; i--)
            if(numbers[i]=='1')
                result+=Math.pow(2, (numbers.length-i - 1));

        return result;
    }

    public String GetHexValue(int start, int len)
    {
        int l = (int) Math.ceil(len/4.0);
        return String.format("%"+l+"X",GetValue(start,len));
    }

    public void Set(long ToSet)
    {
        Set(ToSet, 0);
    }

    public void Set(long ToSet, int start)
    {
        int s = start/8;
        int mod = start%8;
        // Each byte is added, not ORed, so the target bits must already be zero; Set(5, 35) adds
        // 0x28 to array[4].
        ToSet<<=mod;
        for (int i=s;i<array.length;i++)
        {
            array[i]+=(byte)(ToSet&(long)0xFF);
            ToSet>>=8;
            if (ToSet==0)
                break;
        }
    }

    public String ToHexString()
    {
        String res = "";
        for (byte i:array)
        {
            res = String.format("%02X",i)+res;
        }
        return res;
    }

    public void Reset(int num)
    {
        int mas = num/8;
        int mod = num%8;
        array[mas] = (byte) (array[mas]&(~(1<<mod)));
    }

    public void Reset(int from, int count)
    {
        for (int i = 0; i < count; i++)
            Reset(from+i);
    }

    public byte[] unboxByteArray( final Byte[] Bytes ){
        byte[] bytes = new byte[Bytes.length];
        int k = 0;
        for (final Byte b: Bytes) {
            if (b != null) bytes[k++] = b;
            else bytes[k++] = 0;
        }
        return bytes;
    }

    public Byte[] boxByteArray( final byte[] arr ){
        Byte[] Bytes = new Byte[arr.length];
        int k = 0;
        for (final byte b: arr) {
            Bytes[k++] = b;
        }
        return Bytes;
    }
}
