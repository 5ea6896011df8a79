package ru.melnetix.data.GS1Standart.Partition;

/**
 * GIAI totals: with PartitionValue 0 the 25 digits and 82 bits split into a 12-digit, 40-bit
 * prefix and a 13-digit, 42-bit reference.
 */
public class GiaiPartition extends Partition {

    //Общая длина 82 бита
    @Override    public int getTotalBitsLength() {return 82;    }
    //Общая длина 25 цифр
    @Override    public int getTotalDigitsLength() {return 25;    }
}
