/*
 * Empty interface; any type can implement it without adding members.
 */
package app.albus.domain.repository

interface StorageRepository
