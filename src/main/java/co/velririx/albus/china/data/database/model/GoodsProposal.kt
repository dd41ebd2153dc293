/*
 * Describes one goods offer: Int ids for itself, its sub-category and its supply item, nullable
 * text and URL fields, and Int amounts for regular price, sale price and carriage. As a data
 * class, equals and hashCode compare all eleven constructor fields.
 */
package co.velririx.albus.china.data.database.model

data class GoodsProposal(var id: Int,
                              var subCategoryId: Int,
                              var itemSupplyId: Int,
                              var title: String?,
                              var color: String?,
                              var descriptionUrl: String?,
                              var thumbnailUrl: String?,
                              var regularPrice: Int,
                              var salePrice: Int,
                              var carriage: Int,
                              var colorChip: String?)
