package ru.melnetix.data.GS1Standart;

/**
 * Returns the company prefix part of the given EPC and may throw on bad input.
 */
public interface CompanyPrefix {
    //Получить префикс компании
    String GetCompanyPrefix(String epc)  throws Exception;
}
