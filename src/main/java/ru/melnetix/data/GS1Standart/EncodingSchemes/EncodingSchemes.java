/*
 * Maps each supported EPC encoding scheme to its header byte, which the first byte of an EPC is
 * matched against.
 */
package ru.melnetix.data.GS1Standart.EncodingSchemes;

/**
* Схемы кодирования 
 */  
public enum EncodingSchemes { 
	Sgtin96(48), Giai96(52);  
	private final byte value;
	EncodingSchemes(int value){
		this.value = (byte) value;
	} 

	public static EncodingSchemes convert (byte src){
		// Looks up by declaration order, not by header value: 0 gives Sgtin96 and 1 gives Giai96.
		return  EncodingSchemes.values()[src];
	}
	
	public byte getValue() { return value; }

}
