package ru.melnetix.data.GS1Standart.EncodingSchemes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import ru.melnetix.data.GS1Standart.ByteArray;
import ru.melnetix.data.GS1Standart.EpcSerializer;
import ru.melnetix.data.GS1Standart.GS1Exception;
import ru.melnetix.data.GS1Standart.GS1Standard;
import ru.melnetix.data.GS1Standart.Partition.Partition;

/**
 * Сериализуемый SGTIN-96 код
 */
public class Sgtin96 extends GS1Standard {

	private String code = "";
	private String format = "";

	/**
	 * Both the GTIN-8 barcode length and the prefix digit count taken from it.
	 */
	private int GTIN8_COMPANY_PREFIX = 8;

	private byte filter; // Фильтр
	/**
	 * Used until an EPC decode reads the real filter from the code.
	 */
	private static byte DEFAULT_FILTER = 1; // Фильтр по умолчанию

	private String indicator;
	private String itemReference;

	private String serial;

	/**
	 * Объект, предназначенный для сериализации кода (+GetSerializedEpc())
	 */
	public Sgtin96() throws IOException {

		filter = DEFAULT_FILTER;

		Initialize();
	}

	/**
	 * Конструктор
	 * @throws Exception 
	 */
	public Sgtin96(String code, GS1Format format,String companyPreix) throws Exception {
		filter = DEFAULT_FILTER;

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
	 * Тип схемы кодировки
	 */
	@Override
	public EncodingSchemes getEncodingSchemes() {
		return EncodingSchemes.Sgtin96;
	}

	/**
	 * Сериализованный EPC-код
	 */
	public String getSerializedEpc() {
		boolean isSerialeEmpty;
		isSerialeEmpty = isNullOrEmpty(getSerial());
		// The serial goes through BigInteger, and longValue keeps only its low 64 bits.
		return isSerialeEmpty ? Epc : EpcSerializer.Serialize(Epc, new BigInteger(getSerial()).longValue());

	}

	public String getSerial() {
		return serial;
	}

	@Override
	public byte getFilter() {
		return filter;
	}

	/**
	 * Шестнадцатеричное значение части EPC-кода, начиная с номера продукта.
	 * 
	 * @return Вернуть значение
	 */
	public String GtinHex() {
		ByteArray byteArray = new ByteArray(getEpc());
		return byteArray.GetHexValue(6, partition.getReferenceBits() + partition.getCompanyPrefixBits() + 3);
	}

	/**
	 * Декодирование штрих-кода
	 * @param barcode Штрих-код
	 * 
	 * @throws Exception 
	 */

	private void barcodeDecoding(String barcode, String companyPreix) throws Exception {
		
		// Проверка кода
		if (!isValidBarcode(barcode)) {
			// Only lengths 8, 12, 13 and 14 are accepted; the characters themselves are not
			// checked here.
			throw new GS1Exception();
		}

		// Новый GTIN 14
		String gtin14 = getGtin14(barcode);

		// Префикс компании
		if (barcode.length() == GTIN8_COMPANY_PREFIX) {
			// For GTIN-8 the prefix comes from the code itself. Example: "12345670" pads to
			// "00000012345670", and chars 1..8 give "00000123". Other lengths need the prefix
			// passed in, and its length picks the partition.
			companyPrefix = gtin14.substring(1, GTIN8_COMPANY_PREFIX + 1);
		} else {
			companyPrefix = companyPreix;
		}

		// Партиция
		partition = PartitionByPrefix(companyPrefix);

		// Индикатор
		indicator = gtin14.substring(0, 1);

		// Номер продукта
		itemReference = gtin14.substring(partition.getCompanyPrefixLength() + 1, partition.getTotalDigitsLength());
	}

	

	private Boolean isValidBarcode(String barcode) {

		if ((barcode.length() == 8) || (barcode.length() == 12) || (barcode.length() == 13) || (barcode.length() == 14))
			return true;
		else
			return false;

	}

	private String getGtin14(String barCode) {
		// Empty input stays empty; shorter codes get leading zeros up to 14, and longer ones are
		// returned unchanged.
		if(barCode.isEmpty()){
			return "";
		}

		while (barCode.length() < 14) {
		    barCode = "0" + barCode;
		}
		
		return barCode;

	}

	/**
	 * Декодирование EPC-кода
	 * 
	 * @param epc Основной код
	 * @param companyPreix Переданный префикс компании
	 * @throws Exception 
	 */
	@Override
	protected void EpcDecoding(String epc, String companyPreix) throws Exception
			{

		// Проверка EPC-кода
		if (epc.length() != 16) {
			// 16 hex chars (64 bits) are the plain code. 24 hex chars (96 bits) carry the serial
			// in the last 10 chars, while the first 16 are still decoded as the plain code.
			if (epc.length() == 24) { // сериализованный код
				GetSerial(epc.substring(14));
			} else {
				throw new Exception("Неверная длина EPC кода.");
			}
		}
	
		// Основной код (без сериализации)
		String epcCode = epc.substring(0, 16);
		
		// Партиция
		partition = PartitionByEpc(epcCode);
		
		ByteArray array = new ByteArray(epcCode); // перевод hex в байты

		// Фильтр
		filter = (byte) array.GetValue(partition.getReferenceBits() + 6 + partition.getCompanyPrefixBits() + 3, 3);
		
		// Префикс компании
		companyPrefix = String.valueOf(array.GetValue(partition.getReferenceBits() + 6, partition.getCompanyPrefixBits()));
		// дополним префикс нулями спереди
		while (companyPrefix.length() < partition.getCompanyPrefixLength()) {
			companyPrefix = "0" + companyPrefix;
		}
		
		// Номер продукта
		itemReference = String.valueOf(array.GetValue(6, partition.getReferenceBits()));
		// дополним нулями спереди
		while (itemReference.length() < partition.getReferenceLength()) {
			itemReference = "0" + itemReference;
		}
		// Индикатор
		indicator = itemReference.substring(0, 1);
		
		itemReference = itemReference.substring(1);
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
		return null;
	}

	/**
	 * Определение параметров разделения (партиции) по префиксу компании.
	 * @throws Exception 
	 */
	@Override
	protected Partition PartitionByPrefix(String prefix) throws Exception {
		return Partition.ByPrefixLength(prefix.length(), getEncodingSchemes());
	}

	/**
	 * Определение параметров разделения (партиции).
	 * @throws Exception 
	 */
	@Override
	protected Partition PartitionByEpc(String epc) throws Exception {
		// Bits 50..52 hold the partition. Example: a code starting "3034" gives 0x3034 >> 2 =
		// 0xC0D, and & 7 gives 5. Hex values of 8000000000000000 and above overflow parseLong.
		byte partitionValue = (byte) ((Long.parseLong(epc, 16)>> 50)&7);
		return Partition.ByPartitionValue(partitionValue, getEncodingSchemes());
	}

	/**
	 * Формирование штрих-кода
	 */
	@Override
	protected String BarcodeFormation() {
		String barcode = indicator + companyPrefix + itemReference;
		// The check digit is computed over indicator + prefix + item reference and appended.
		return barcode + CheckDigitCalculate(barcode);

	}

	/**
	 * Формирование транспортного кода
	 */
	@Override
	protected void UriFormation() {
		// The serial part is added only when present, e.g. "1.4601234.012345.100".
		uriShort= getFilter() + "." + companyPrefix + "."
				+ indicator + itemReference + (isNullOrEmpty(getSerial()) ? "" : ("." + getSerial()));

		uri = "sgtin-96:" + uriShort;
	}

	private void GetSerial(String hexSerial) {
		ByteArray byteArray = new ByteArray(hexSerial);
		// Keeps the low 38 bits of the 40-bit tail.
		serial = String.valueOf(byteArray.GetValue(0, 38)); 
	}

	/**
	 * Формирование EPC-кода
	 */
	@Override
	protected String EpcFormation() throws IOException {
		// 8 bytes hold 64 bits, and the low 6 stay zero. Leading zeros of prefix and reference
		// vanish as numbers and are restored by padding when decoding.
		ByteArray byteArray = new ByteArray(8);

		byteArray.Set(Long.valueOf(indicator + itemReference), 6);
		byteArray.Set(Long.valueOf(companyPrefix), partition.getReferenceBits() + 6);
		byteArray.Set(GetHeader(partition), (partition.getReferenceBits() + partition.getCompanyPrefixBits()) + 6);
		return byteArray.ToHexString();
	}

	/**
	 * Формирование двоичного кода
	 */
	@Override
	protected String BinaryFormation() {
		int base = 16;

		String epc = Epc;
		if (!isNullOrEmpty(getSerial())) {

			epc = EpcSerializer.Serialize(Epc, Long.parseLong(getSerial()));
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (char c : epc.toCharArray()) {
			String valueTemp = Integer.toBinaryString(Integer.parseInt(String.valueOf(c), base));
			String string = new String(valueTemp.toCharArray(), 0, valueTemp.length());
			while (string.length() < 4) {
				string = "0" + string;
			}
			stringBuilder.append(string);
		}

		return stringBuilder.toString();
	}

	/**
	 * Рассчитывает контрольное число для штрих-кода.
	 * 
	 * @param barcodeItemNumber
	 *            Штрих-код товара
	 * @return Контрольное число
	 */
	private String CheckDigitCalculate(String barcodeItemNumber) {
		// Weights digits 3, 1, 3, ... starting from the rightmost. Example: "1234567" sums to
		// 21+6+15+4+9+2+3 = 60, so the check digit is 0 and the code is "12345670".
		int summary = 0;
		for (int i = 0; i < barcodeItemNumber.length(); i++) {
			String temp = barcodeItemNumber.substring(barcodeItemNumber.length() - i - 1,
					barcodeItemNumber.length() - i);
			if (i % 2 == 0) {
				summary = summary + (Integer.parseInt(temp) * 3);
			} else {
				summary = summary + Integer.parseInt(temp);
			}
		}
		// Контрольное число
		int checkDigit = 10 - (summary % 10);

		// Итог подсчета. Остаток от деления этого выражения на 10 и есть искомое
		// контрольное число
		int summaryDigitCheck = summary + checkDigit;
		String checkDigitStr = String.valueOf(summaryDigitCheck - summary);
		// Keeping the last char turns 10 into "0" when the sum is already a multiple of 10.
		return checkDigitStr.substring(checkDigitStr.length() - 1);
	}
	
	/**
	 * Конвертируем Gtin код из HEX в Sgtin96
	 * @param hexGtin Gtin
	 * @return Sgtin96 или null
	 */
	public static Sgtin96 GetSgtin96ByHexGtin(String hexGtin,String prefix){
		
		ByteArrayOutputStream output = new ByteArrayOutputStream( );

		// Only 12 hex chars are accepted.
		if (hexGtin.isEmpty() || hexGtin.length() != 12) {
			return null;
		}

		// Any failure below yields null rather than an exception.
		try {
			// The layout GtinHex reads: header, filter, then the 47 bits from the partition on,
			// above 6 zero bits.
			ByteArray byteArray = new ByteArray(8);
			byteArray.Set(Long.parseLong(hexGtin, 16), 6);
			byteArray.Set(DEFAULT_FILTER, 53);
			byteArray.Set(EncodingSchemes.Sgtin96.getValue(), 56);
			String epc = byteArray.ToHexString();
			return new Sgtin96(epc, GS1Format.Epc, prefix);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Конвертация  binary строки в Sgtin96
	 * @return Sgtin96
	 */
	public static Sgtin96 GetSgtin96FromBinary(String binaryString, String prefix) {

		ByteArrayOutputStream output = new ByteArrayOutputStream( );
		
		// Exactly 96 bits are required. Each group of 4 becomes one hex digit ("0011" becomes
		// "3"), giving the 24-char serialized form. Any failure below yields null.
		if (binaryString.isEmpty() || binaryString.length() != 96)
		{
			return null;
		}

		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < binaryString.length(); i += 4) {
			stringBuilder.append(Integer.toHexString(Integer.parseInt(binaryString.substring(i, i + 4), 2)));
		}
		try {
			return new Sgtin96(stringBuilder.toString(), GS1Format.Epc, prefix);
		} catch (Exception e) {
			return null;
		}
	}
}
