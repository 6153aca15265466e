package ch.zaldevel.pluspoints.Core;

/**
 * This error gets thrown if incorrect parameters are set in the @see AsyncCoreTask
 */
class InvalidCoreParametersError extends Error {
}
