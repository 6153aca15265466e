/*
 * Converts between RoundType constants and the integers 10, 4, 2 and 0, in both directions. The
 * two methods are inverses, so QUARTER gives 4 and 4 gives QUARTER.
 */
package ch.zaldevel.pluspoints.Calculations;

import java.security.InvalidParameterException;

public class RoundTypeHelper
{
    public static int roundTypeValue(RoundType roundType)
    {
        // A null roundType fails at this switch with a NullPointerException before the default
        // branch is reached.
        switch (roundType)
        {
            case TENTH:
                return 10;
            case QUARTER:
                return 4;
            case HALF:
                return 2;
            case NONE:
                return 0;
            default:
                throw new InvalidParameterException("Given round type has no associated value.");
        }
    }

    public static RoundType roundTypeFrom(int value)
    {
        // Any integer other than the four listed, such as 3, throws InvalidParameterException.
        switch (value)
        {
            case 10:
                return RoundType.TENTH;
            case 4:
                return RoundType.QUARTER;
            case 2:
                return RoundType.HALF;
            case 0:
                return RoundType.NONE;
            default:
                throw new InvalidParameterException("Given integer" + value + "has no associated RoundType");
        }
    }
}
