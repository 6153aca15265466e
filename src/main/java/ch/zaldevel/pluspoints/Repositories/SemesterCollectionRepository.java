/*
 * Requests a semester average from the core without naming any semester, so the aggregation
 * argument is never read and only rounding options are sent. The result is formatted the same way
 * as in the other repositories, with two decimals or "-" on failure.
 */
package ch.zaldevel.pluspoints.Repositories;

import androidx.annotation.NonNull;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Calculations.RoundTypeHelper;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Model.AverageResponse;
import ch.zaldevel.pluspoints.Model.SemesterCollection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class SemesterCollectionRepository implements AggregationCapableRepository<SemesterCollection> {

    private final Wrapper wrapper;

    @Inject
    public SemesterCollectionRepository(@NonNull Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public String calculateAverage(SemesterCollection aggregation, RoundType roundType) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        HashMap<String, Serializable> optionsMap = new HashMap<>();
        // The same round type is applied to subject averages and to the final result, unlike
        // SemesterRepository, which leaves subject averages unrounded.
        optionsMap.put("round", RoundTypeHelper.roundTypeValue(roundType));
        optionsMap.put("round_subjects", RoundTypeHelper.roundTypeValue(roundType));
        requestMap.put("options", optionsMap);
        AverageResponse result = wrapper.executeEndpoint("/calculator/average/semester",
                requestMap,
                AverageResponse.class
        );
        // Two decimals in the device locale; for example an average of 4.125 becomes "4.13", and a
        // failed calculation yields "-".
        return (result.calculationSuccessful) ? String.format(Locale.getDefault(),
                "%.2f",
                result.average
        ) : "-";
    }

    /**
     * No plus points calculation exists for a semester collection, so callers must handle a null
     * result.
     */
    @Override
    public String calculatePluspoints(SemesterCollection aggregation) {
        return null;
    }


}
