package ru.melnetix.data.GS1Standart.EncodingSchemes;

/**
 * Перечисление стандартов кодировки кодов продукции
 */
enum GoodsEncodingStandards {
	/**
	 * Package-private, so visible only inside the EncodingSchemes package.
	 */
	Sgtin96, 
	MelneTixStandard;
}
