package ru.melnetix.data.GS1Standart;

import java.io.IOException;

import ru.melnetix.data.GS1Standart.EncodingSchemes.EncodingSchemes;
import ru.melnetix.data.GS1Standart.EncodingSchemes.Giai96;
import ru.melnetix.data.GS1Standart.EncodingSchemes.Sgtin96;
import ru.melnetix.data.GS1Standart.Partition.Partition;

/**
 * Base for EPC code schemes. Each subclass constructor first decodes its input into fields, then
 * calls Initialize to build the URI, EPC and barcode forms from those fields.
 */
public abstract class GS1Standard implements CompanyPrefix {

	public enum GS1Format {
		Epc, Barcode, Uri;
	}

	/**
	 * Static, so one handler is shared by all instances. It must be assigned before
	 * GetCompanyPrefix is called, or that call throws.
	 */
	public static CompanyPrefix companyPrefixHandler; // Обработчик получения
														// префиксов компаний по
														// штрих-коду.

	protected String companyPrefix;
	protected Partition partition;
	protected String barcode;
	protected String epc;
	protected String uri;
	protected String uriShort;
	protected String binaryString;

	public Partition getPartition() {
		return partition;
	}

	public void setPartition(Partition value) {
		partition = value;
	}

	public String getCompanyPrefix() {
		return companyPrefix;
	}

	public void setPartition(String value) {
		companyPrefix = value;
	}

	/**
	 * Фильтр
	 */
	public byte Filter;

	/**
	 * Штрих-код
	 */
	public String Barcode;

	/**
	 * Схема кодировки
	 */
	public EncodingSchemes EncodingScheme;

	/**
	 * EPC-код
	 */
	public String Epc;

	/**
	 * Транспортный код
	 */
	public String Uri;
	
	/**
	 * Сокращенный транспортный код
	 */
	public String UriShort;

	/**
	 * Представление записи кода продукта в двоичной системе счисления.
	 */
	public String BinaryString;

	public EncodingSchemes getEncodingSchemes() {
		return EncodingScheme;
	}

	public byte getFilter() {
		return Filter;
	}

	public String getBarcode() {
		return Barcode;
	}

	public String getEpc() {
		return epc;
	}

	public String getUri() {
		return Uri;
	}

	public String getUriShort() {
		return UriShort;
	}

	public String getBinaryString() {
		return BinaryString;
	}

	/**
	 * Subclasses call this as their last constructor step, after decoding has filled the fields
	 * read here. getEpc returns the lowercase epc assigned here; the public Epc field is separate
	 * and is not set by this method.
	 */
	protected void Initialize() throws IOException {
		UriFormation();
		epc = EpcFormation();
		barcode = BarcodeFormation();
	}

	/**
	 * Создание объекта по заданному коду.
	 * 
	 * @param gtin
	 *            Код
	 * @param encodingScheme
	 *            Схема кодировки кода
	 * @param prefixCompanyExternal
	 *            Префикс компании, указанный вручную.
	 * @throws Exception 
	 * @return new object GS1Standard
	 */
	public static GS1Standard CreateGS1Standard(String gtin, EncodingSchemes encodingScheme,
			String prefixCompanyExternal) throws Exception {

		try {
			GS1Format format = GS1Format.Barcode;

			// Any dot marks URI form, e.g. "1.4601234.012345"; anything else is treated as barcode
			// digits.
			if (gtin.contains(".")) {
				format = GS1Format.Uri;
			}

			// A null scheme makes the switch throw NullPointerException, which is not caught here.
			switch (encodingScheme) {
			case Sgtin96:
				return new Sgtin96(gtin, format, prefixCompanyExternal);
			case Giai96:
				return new Giai96(gtin, format, prefixCompanyExternal);
			default:
				throw new Exception(encodingScheme + " схема кодировки не поддерживается.");
			}
		} catch (GS1Exception e) {
			// Only GS1Exception is rewrapped, and its message is replaced by one naming the scheme
			// and code. Other exceptions, such as an unsupported scheme, pass through unchanged.
			throw new GS1Exception(
				String.format("%s ошибка преобразования.\nШтрих-код \"%s\" не соответствует стандарту GS1.",
				encodingScheme, gtin));
		}
	}

	/**
	 * Создание объекта по заданному коду.
	 * 
	 * @param epc
	 *            EPC-код
	 * @param prefixCompanyExternal
	 *            Префикс компании, указанный вручную.
	 * @throws Exception 
	 * @return new object GS1Standard
	 */
	public static GS1Standard CreateGS1Standard(String epc, String prefixCompanyExternal) throws Exception {

		try {
			EncodingSchemes scheme = GetEncodingScheme(epc);
			// An unknown header gives null here, so the switch throws and the catch below reports
			// it with the EPC text.
			switch (scheme) {
			case Sgtin96:
				return new Sgtin96(epc, GS1Format.Epc, prefixCompanyExternal);
			case Giai96:
				return new Giai96(epc, GS1Format.Epc, prefixCompanyExternal);
			default:
				throw new Exception("Неправильная схема кодировки EPC кода.");
			}
		} catch (Exception ex) {
			// Every failure comes out as a plain Exception whose message is prefixed with the EPC,
			// so the original exception type is lost.
			throw new Exception(String.format("Стандарт GS1 не поддерживает EPC код \"%s\".\n", epc) + ex.getMessage());
		}
	}

	/**
	 * Получение схемы кодировки
	 */
	public static EncodingSchemes GetEncodingScheme(String epc) {
		// The first two hex chars are the 8-bit header: "30" gives 48 (Sgtin96) and "34" gives 52
		// (Giai96). Byte.parseByte rejects values above 7F, and input shorter than two chars
		// throws.
		byte epcHeader = Byte.parseByte(epc.substring(0, 2), 16);

		for (int i = 0; i < EncodingSchemes.values().length; i++) {
			if (EncodingSchemes.values()[i].getValue() == epcHeader) {
				return EncodingSchemes.values()[i];
			}
		}
		// Callers get null for any header not listed in EncodingSchemes.
		return null;
	}

	/**
	 * Определение префикса компании
	 */
	@Override
	public String GetCompanyPrefix(String barcode) throws Exception {
		// Checks that a handler is assigned, then asks it for the prefix.
		if (companyPrefixHandler == null) {
			throw new Exception("Не назначен метод определения префиксов компании по штрих-коду.");
		}
		return companyPrefixHandler.GetCompanyPrefix(barcode);
	}

	/**
	 * Формирование EPC-кода
	 */
	protected abstract String EpcFormation() throws IOException;

	/**
	 * Формирование штрих-кода
	 */
	protected abstract String BarcodeFormation();

	/**
	 * Формирование транспортного кода
	 */
	protected abstract void UriFormation();

	/**
	 * Формирование двоичного кода
	 */
	protected abstract String BinaryFormation();

	/**
	 * Декодирование EPC-кода
	 * 
	 * @param epc
	 *            EPC-код
	 * @param prefixCompanyExternal
	 *            Префикс компании, указанный вручную (на случай нестандартных
	 *            кодов).
	 */
	protected abstract void EpcDecoding(String epc, String prefixCompanyExternal) throws Exception;

	/**
	 * Декодирование штрих-кода
	 * 
	 * @param barcode
	 *            Штрих-код
	 */
	protected abstract void BarcodeDecoding(String barcode);

	/**
	 * Декодирование транспортного кода
	 * 
	 * @param uri
	 *            Транспортный код
	 * @param prefixCompanyExternal
	 *            Префикс компании, указанный вручную (на случай нестандартных
	 *            кодов).
	 */
	protected abstract void UriDecoding(String uri, String prefixCompanyExternal);

	/**
	 * Проверка штрих-кода
	 * 
	 * @param barcode
	 *            Штрих-код
	 */
	protected abstract Boolean IsValidBarcode(String barcode);

	/**
	 * Определение параметров разделения (партиции) по префиксу компании.
	 */
	protected abstract Partition PartitionByPrefix(String pefix) throws Exception;

	/**
	 * Определение параметров разделения (партиции).
	 */
	protected abstract Partition PartitionByEpc(String epc) throws Exception;

	/**
	 * Заголовок EPC-кода: схема кодировки, фильтр и значение партиции.
	 */
	protected long GetHeader(Partition partition) {
		// Layout is the scheme byte in bits 6 and up, the filter in bits 3..5 and the partition in
		// bits 0..2. Example: Sgtin96 (48), filter 1, partition 5 gives 3072 + 8 + 5 = 3085
		// (0xC0D). The parts are added, so filter and partition must each stay within 0..7.
		long schemeValue = Long.parseLong(String.valueOf(getEncodingSchemes().getValue()));
		
		return (schemeValue << 6) + (getFilter() << 3) + partition.PartitionValue;
	}

	/**
	 * True for null or zero length; whitespace-only strings count as non-empty.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
