package ch.zaldevel.pluspoints.Logging;

import androidx.annotation.NonNull;

import ch.zaldevel.pluspoints.Core.Wrapper;

/**
 * Forwards log messages with their level to the core wrapper.
 */
public final class Log {

    /**
     * Logs a message with Verbose level.
     *
     * @param message String to print
     */
    public static void v(@NonNull String message) {
        Wrapper.log(0, message);
    }

    /**
     * Logs a message with Debug level.
     *
     * @param message String to print
     */
    public static void d(@NonNull String message) {
        Wrapper.log(1, message);
    }

    /**
     * Logs a message with Info level.
     *
     * @param message String to print
     */
    public static void i(@NonNull String message) {
        Wrapper.log(2, message);
    }

    /**
     * Logs a message with Warn level.
     *
     * @param message String to print
     */
    public static void w(@NonNull String message) {
        Wrapper.log(3, message);
    }

    /**
     * Logs a message with Error level.
     *
     * @param message String to print
     */
    public static void e(@NonNull String message) {
        Wrapper.log(4, message);
    }

    /**
     * Logs a message with Fatal level.
     *
     * @param message String to print
     */
    public static void f(@NonNull String message) {
        Wrapper.log(5, message);
    }

}
