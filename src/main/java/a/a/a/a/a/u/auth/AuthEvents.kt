/*
 * Declares an empty interface that adds no members or behavior.
 */
package a.a.a.a.a.u.auth

interface AuthEvents
