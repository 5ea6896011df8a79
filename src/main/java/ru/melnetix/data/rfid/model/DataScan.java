package ru.melnetix.data.rfid.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two parallel lists in which index i of MasEPC and index i of MasTid belong to the same
 * read. Every add method appends to both or to neither, so the lists stay the same length.
 */
public class DataScan {


    private List<String> MasEPC = new ArrayList<String>();
    private List<String> MasTid = new ArrayList<String>();


    // Обычная вставка. без проверок
    public void addString(String EPC, String Tid)
    {
        // Duplicates are kept. The Tid is appended before the EPC, but both always land at the
        // same index.
        MasTid.add(Tid);
        MasEPC.add(EPC);
    }

    /**
     * Проверка двух списков
     * Не добавляет повторные значения EPC
     */
    public void addSttringCleverEPC(String EPC, String Tid)
    {
        // The contains check scans the whole list, so each call costs time in proportion to the
        // number of stored reads.
        if(!MasEPC.contains(EPC)){
            MasEPC.add(EPC);
            // Only the EPC is checked, so the same Tid can appear twice when it comes with a
            // different EPC.
            MasTid.add(Tid); //просто добавляем и не проверяем
        }
    }



    /**
     * Проверка двух списков
     * Не добавляет повторные значения Tid
     */
    public boolean addSttringCleverTID(String EPC, String Tid)
    {
        // Returns true only when the Tid was new and both lists grew by one; false means nothing
        // was changed.
        if(!MasTid.contains(Tid)) { //Не добавляет повторные Tid
            MasEPC.add(EPC);
            MasTid.add(Tid);
            return true;
        }
        else
        {
            return false;
            // Значение добавлено не было, все списки не добавили.
        }
    }



    /**
     * Проверка двух списков
     * Не добавляет повторные значения tid
     */
    public boolean addNotRepitTid(String EPC, String Tid)
    {
        // Same contract as addSttringCleverTID: true only when the Tid was new, and both lists
        // grow together or not at all.
        if(!MasTid.contains(Tid)) { //Не добавляет повторные Tid
            MasEPC.add(EPC);
            MasTid.add(Tid); //Сначала добавляется, а потом проверкаи...
            if(MasEPC.contains(EPC))
            {
                return true;
            }
            else {
                return false;
            }
        }
        else
        {
           return false;
            // Значение добавлено не было, все списки не добавили.
        }
    }



    public void ClearMas()
    {
        MasEPC.clear();
        MasTid.clear();
    }


    /**
     * Size is taken from MasTid, which is correct only while both lists have the same length.
     */
    public int getSize()
    {
        return MasTid.size();
    }


        public String getLastElementEPC()
        {
            // With an empty scan it returns the string "-1" rather than throwing, so callers must
            // test for that value.
            if(this.getSize()>0) {
                return MasEPC.get(this.getSize()-1);
            }
            else
            {
                return "-1";
            }
        }


    public String getLastElementTID()
    {
        if(this.getSize()>0) {
            return MasTid.get(this.getSize()-1);
        }
        else
        {
            return "-1";
        }
    }


    /**
     * Returns the internal list itself, so a caller that changes it also changes this scan and can
     * break the pairing with MasTid.
     */
    public List<String> getMasEPC() {
        return MasEPC;
    }

    /**
     * Throws IndexOutOfBoundsException when i is outside 0..getSize()-1.
     */
    public String getEPC(int i)
    {
        return MasEPC.get(i);
    }

    public String getTID(int i)
    {
        return MasTid.get(i);
    }

    public void CleanRepeatedInEPC()
    {
        for(int i = 0; i < MasEPC.size(); i++)
        {
            for(int j = i + 1; j < MasEPC.size(); j++)
            {
                if(MasEPC.get(i) == null ? MasEPC.get(j) == null : MasEPC.get(i).equals(MasEPC.get(j)))
                {
                    MasEPC.remove(j);
                    MasTid.remove(j);
                    j--;
                }
            }
        }
    }

}
