package ru.melnetix.data.GS1Standart.EncodingSchemes;

import java.io.IOException;

import ru.melnetix.data.GS1Standart.ByteArray;
import ru.melnetix.data.GS1Standart.GS1Exception;
import ru.melnetix.data.GS1Standart.GS1Standard;
import ru.melnetix.data.GS1Standart.Partition.Partition;

/**
 * GIAI-96 asset code. The filter is always 0, and the asset reference is stored as decimal digits.
 */
public class Giai96 extends GS1Standard {

	private byte filter;
	private String assetReference;

	public Giai96() throws IOException {
		filter = 0;
		Initialize();
	}

	/**
	 * Конструктор (входные данные состоят только из цифр).
	 * @throws Exception
	 */
	public Giai96(String companyPrefix,String assetReference) throws Exception {
		InputDataValidation(companyPrefix, "Префикс компании");
		InputDataValidation(assetReference, "Инвентарный номер");
		
		filter = 0; // для данного класса не используется
		
		partition = Partition.ByPrefixLength(companyPrefix.length(), getEncodingSchemes());
		this.companyPrefix = companyPrefix;
		this.assetReference = assetReference;

		Initialize();
	}

	/**
	 * Конструктор
	 * @throws Exception 
	 */
	public Giai96(String code, GS1Format format,String companyPreix) throws Exception {
		filter = 0; // для данного класса не используется
		
		switch (format) {
			case Epc:
				EpcDecoding(code, companyPreix);
				break;
			case Barcode:
				 barcodeDecoding(code, companyPreix);
				break;
			case Uri:
				UriDecoding(code, companyPreix);
				break;
		}
		
		Initialize();
	}

	/**
	 * Тип схемы кодирования
	 */ 
	@Override
	public EncodingSchemes getEncodingSchemes() {
		return EncodingSchemes.Giai96;
	}

	@Override
	public byte getFilter() {
		return filter;
	}

	@Override
	public String getBarcode() {
		return super.getBarcode();
	}

	/**
	 * Проверка входных данных
	 *  @param data Проверяемые данные. Возможны несколько вариантов:
	 * 1. Чисто цифровая последовательность.
	 * 2. Нечисловая последовательность.
	 * @param dataName Наименование проверяемых данных.
	 */
	private void InputDataValidation(String data, String dataName) {
		// Пустая строка не принимается.
		if (this.isNullOrEmpty(data)) {
			throw new IllegalArgumentException( dataName + " не указан.");
		}

		// 1. Чисто цифровая последовательность.
		boolean isNumerical = data.matches("^[0-9]*$");

		// 2. Нечисловая последовательность.
		if (!isNumerical) {
			throw new IllegalArgumentException(dataName + " может содержать только цифры.");
		}
	}

	/**
	 * Декодирование штрих-кода
	 * @param barcode Штрих-код
	 * 
	 * @throws Exception 
	 */
	private void barcodeDecoding(String barcode, String companyPreix) throws Exception {
		// Проверка кода
		if (!IsValidBarcode(barcode)) {
			// CreateGS1Standard turns this into a message naming the scheme and code.
			throw new GS1Exception();
		}
		// Префикс компании
		companyPrefix = GetCompanyPrefix(barcode);

		// Партиция
		partition = PartitionByPrefix(companyPrefix);

		// Инвентарный номер
		assetReference = barcode.substring(partition.getCompanyPrefixLength());
	}

	@Override
	public String getEpc() {

		return super.getEpc();

	}

	@Override
	public String getUri() {

		return super.getUri();

	}

	@Override
	public String getUriShort() {
		return super.getUriShort();
	}

	@Override
	public String getBinaryString() {

		return super.getBinaryString();

	}

	@Override
	protected void Initialize() throws IOException {
		super.Initialize();
	}

	@Override
	public String GetCompanyPrefix(String barcode) throws Exception {
		return super.GetCompanyPrefix(barcode);
	}

	@Override
	protected void EpcDecoding(String epc, String companyPreix) throws Exception{
		// Партиция
		partition = PartitionByEpc(epc);

		// The prefix is read from the bits above the reference, and both parts are zero-padded to
		// their digit lengths. For example, prefix length 7 and value 12345 give "0012345".
		ByteArray array = new ByteArray(epc); // перевод hex в байты
		
		// Префикс компании, дополненный нулями слева
		this.companyPrefix = String.format("%0" + partition.getCompanyPrefixLength() + "d",
				array.GetValue(partition.ReferenceBits, partition.CompanyPrefixBits));
	
		// Инвентарный номер, дополненный нулями слева
		this.assetReference = String.format("%0" + partition.ReferenceLength + "d",
				array.GetValue(0, partition.ReferenceBits));
	}


	/**
	 * Декодирование штрих-кода
	 * 
	 * @param barcode Штрих-код
	 */
	@Override
	protected void BarcodeDecoding(String barcode) {		
	}

	@Override
	protected void UriDecoding(String uri, String companyPreix) {
	}

	/**
	 * Проверка штрих-кода
	 * 
	 * @param barcode Штрих-код
	 */
	@Override
	protected Boolean IsValidBarcode(String barcode) {
		// A valid barcode is exactly 25 digits.
		return (barcode.length() == 25) && (barcode.matches("[0-9]+"));
	}

	/**
	 * Определение параметров разделения (партиции) по префиксу компании.
	 * @throws Exception 
	 */
	@Override
	protected Partition PartitionByPrefix(String prefix) throws Exception {
		return Partition.ByPrefixLength(prefix.length(), EncodingSchemes.Giai96);
	}

	/**
	 * Определение параметров разделения (партиции).
	 * @throws Exception 
	 */
	@Override
	protected Partition PartitionByEpc(String epc) throws Exception {
		// The first 4 hex chars are 16 bits: header 8, filter 3, partition 3, then 2 prefix bits.
		// Example: "3414" is 0x3414; >> 2 gives 0xD05, and & 7 gives partition 5.
		byte partitionValue = (byte) ((Long.parseLong(epc.substring(0, 4), 16)  >> 2) & 7);
		
		return Partition.ByPartitionValue(partitionValue, getEncodingSchemes());
	}

	/**
	 * Формирование EPC-кода
	 */
	@Override
	protected String EpcFormation() {
		// 12 bytes hold 96 bits: reference from bit 0, prefix above it, then the 14-bit header
		// above both.
		ByteArray byteArray = new ByteArray(12);

		byteArray.Set(Long.parseLong(assetReference));
		byteArray.Set(Long.parseLong(companyPrefix), partition.ReferenceBits);		
		byteArray.Set(GetHeader(partition), partition.ReferenceBits + partition.CompanyPrefixBits);
		return byteArray.ToHexString();
	}

	/**
	 * Формирование штрих-кода
	 */
	@Override
	protected String BarcodeFormation() {
		String assetReference14 = assetReference;
		// Left-pads the reference to ReferenceLength so the barcode is prefix plus a fixed-width
		// reference. Longer references are left as is.
		while (assetReference14.length() < partition.ReferenceLength) {
			assetReference14 = "0" + assetReference14;
		}
		return companyPrefix + assetReference14;
	}

	/**
	 * Формирование транспортного кода
	 */
	@Override
	protected void UriFormation() {
		// Сокращенный транспортный код
		uriShort = getFilter() + "." + companyPrefix + "." + assetReference;
		// Example: filter 0, prefix "4601234" and asset "12" give "giai-96:0.4601234.12".
		uri = "giai-96:" + uriShort;
	}

	/**
	 * Формирование двоичного кода
	 */
	@Override
	protected String BinaryFormation() {
		return null;
	}
}
