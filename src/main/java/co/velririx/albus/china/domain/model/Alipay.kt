/*
 * Carries one nullable sign string and no other data.
 */
package co.velririx.albus.china.domain.model

data class Alipay (val sign: String?)
