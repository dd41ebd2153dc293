/*
 * An empty marker interface that ties a mapper to its entity type E, which is contravariant, and
 * its domain type D.
 */
package app.mapper

interface EntityMapper<in E, D>
