/*
 * Rounding modes, each mapped to an integer and back by RoundTypeHelper.
 */
package ch.zaldevel.pluspoints.Calculations;

public enum RoundType
{
    NONE, HALF, QUARTER, TENTH
}
