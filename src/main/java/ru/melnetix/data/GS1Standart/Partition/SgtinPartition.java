package ru.melnetix.data.GS1Standart.Partition;

/**
 * SGTIN totals: 13 digits and 44 bits, split by PartitionValue between company prefix and
 * reference.
 */
public class SgtinPartition extends Partition {

    //Общая длина 44 бита
    @Override    public int getTotalBitsLength() {return 44;    }
    //Общая длина 13 цифр
    @Override    public int getTotalDigitsLength() {return 13;    }
}
