package ch.zaldevel.pluspoints.Repositories;

import ch.zaldevel.pluspoints.Calculations.RoundType;

/**
 * Interface for everything that can be used in calculations.
 * This includes for example semesters, subjects and exams.
 * @param <T> Type of the object that is used in the calculation
 */
public interface AggregationCapableRepository<T> {

    /**
     * Calculates the average for the current context
     * @param aggregation the object over which the calculation will be done
     * @return the average as a {@link String}
     */
    String calculateAverage(T aggregation, RoundType roundType);

    /**
     * Calculates the pluspoints for the current context
     * @param aggregation the object over which the calculation will be done
     * @return the pluspoints as a {@link String}
     */
    String calculatePluspoints(T aggregation);
}
