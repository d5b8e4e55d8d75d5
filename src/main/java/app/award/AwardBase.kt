/*
 * Declares an empty abstract type with no members or behavior.
 */
package app.award

abstract class AwardBase
