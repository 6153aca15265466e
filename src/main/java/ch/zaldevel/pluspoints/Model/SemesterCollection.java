/*
 * Adds no members to BaseResponse; serves as the aggregation type for semester-collection
 * averages.
 */
package ch.zaldevel.pluspoints.Model;

public class SemesterCollection extends BaseResponse {



}
