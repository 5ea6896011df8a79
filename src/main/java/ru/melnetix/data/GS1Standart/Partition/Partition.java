package ru.melnetix.data.GS1Standart.Partition;

import ru.melnetix.data.GS1Standart.EncodingSchemes.EncodingSchemes;

/**
 * Base for the scheme layouts. Subclasses supply the totals, and PartitionValue (0-6) indexes both
 * tables to split them between prefix and reference.
 */
public abstract class Partition {

    /**
     * Значение разделителя.  Возможные значения 0-6
     */

    public byte PartitionValue;
    /**
     * Общая длин в битах
     */
    private int TotalBitsLength;
    /**
     * Общая длина в цифрах
     */
    private int TotalDigitsLength;
    /**
     * Длина области предичтранения ком
     */
    public int CompanyPrefixLength;
    /**
     * Длина области префикса комании ч битах
     */
    public int CompanyPrefixBits;
    /**
     * Длина поля reference number в ци
     */
    public int ReferenceLength;
    /**
     * Длина поля reference number в бит
     */
    public int ReferenceBits;

    /**
     * Данные определяют длину полей
     */
    private static int[] prefixDigits = new int[]{12, 11, 10, 9, 8, 7, 6};
    //Размеры в битах поля префикса компании, соответствующее размеру в цифрах
    private static int[] prefixBits = new int[]{40, 37, 34, 30, 27, 24, 20};

    //Общая длина в битах
    public int getTotalBitsLength(){return TotalBitsLength;}
    //Общая длина в цифрах
    public int getTotalDigitsLength(){return TotalDigitsLength;}
    //Длина поля префикса компании в цифрах на основе заданного разделителя
    public int getCompanyPrefixLength() { return prefixDigits[this.PartitionValue];    }
    //Длина поля префикса компании в битах на основе заданного разделителя
    public int getCompanyPrefixBits() { return prefixBits[this.PartitionValue];    }

    //Длина поля reference number в цифрах на основе заданного разделителя
    public int getReferenceLength() { return this.getTotalDigitsLength() - this.getCompanyPrefixLength(); }

    //Длина поля reference number в бита на основе заданного разделителя
    public int getReferenceBits() { return this.getTotalBitsLength() - this.getCompanyPrefixBits(); }

    /**
     * Возвращает корректный категориайзер EPC дополнительно инициализируя
     * ComponentDigit Partition и EncodingScheme
     *
     * @param companyPrefixLength Длина префикса компании в цифрах
     * @param scheme              Схема кодирования EPC
     * @return Возвращает корректный категориайзер EPC дополнительно инициализируя
     * ComponentDigit Partition и EncodingScheme
     * @throws Exception Неправильная длина префикса компании
     */
    public static Partition ByPrefixLength(int companyPrefixLength, EncodingSchemes scheme) throws  Exception
    {
        // Only exact table entries, 12 down to 6 digits, are found. Any other length, such as 5 or
        // 13, gives -1 and is rejected below.
        int partitionValue = find(prefixDigits,companyPrefixLength);
        if ((partitionValue < 0) || (partitionValue > 7))
            throw new Exception("Неправильная длина префикса компании.");

        // The scheme picks the subclass, which fixes the totals the split is taken from.
        Partition prt = GetParition(scheme);
        // The index found in prefixDigits doubles as the partition value, so the same index also
        // selects prefixBits.
        prt.PartitionValue = (byte)partitionValue;
        return prt;
    }

    /**
     * Linear search that returns the first matching index, or -1 when the value is absent or the
     * array is empty.
     */
    public static int find(int[] arr, int value) {
        for(int i = 0; i < arr.length; i++) {
            if(arr[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Возвращает категоризатор ЭПК, зависимый от Company Prefix PartitionValue
     * длина parition инициализируется на составляющей длина полей префикса комп.
     *
     * @param partitionValue Значение разделителя
     * @param scheme         Схема кодирования EPC
     * @return Возвращает категоризатор ЭПК, зависимый от Company Prefix
     */
    public static Partition ByPartitionValue(byte partitionValue, EncodingSchemes scheme) throws Exception
    {
        // Only 0-6 are valid, matching the seven entries of both tables.
        if ((partitionValue < 0) || (partitionValue > 6))
            throw new Exception("Неправильное значение разделителя.");

        Partition prt = GetParition(scheme);
        prt.PartitionValue = (byte)partitionValue;
        return prt;
    }


    /**
     * Only Sgtin96 and Giai96 have a layout; any other scheme returns null.
     */
    private static Partition GetParition(EncodingSchemes scheme) {
        if(scheme == EncodingSchemes.Sgtin96)
            return new SgtinPartition();
        else if(scheme == EncodingSchemes.Giai96)
            return new GiaiPartition();
        else
            return null;
    }

}
