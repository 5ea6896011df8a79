package ru.melnetix.data.GS1Standart;

/**
 * Chip makers are told apart by the TID. Unknown gets no TID-based serial.
 */
public enum ChipVender {
    Unknown(0),//Неизвестный чип
    Impinj(1),//Чип производства компании Impinj
    Alien(2),//Чип производства корпорации Alien
    Nxp(3);//Чип от корпорации NXP

    public final int chip;

    ChipVender(int chip) {
        this.chip = chip;
    }

    public int getChip() {
        return chip;
    }
}
