/*
 * Sort orders, each tied to a short code in which a leading "+" or "-" marks ascending or
 * descending and the rest names the key; toString returns that code.
 */
package ch.zaldevel.pluspoints.Settings;

public enum SortingOrder {
    NAME_ASCENDING("+name"),
    NAME_DESCENDING("-name"),
    GRADE_ASCENDING("+grade"),
    GRADE_DESCENDING("-grade"),
    DATE_ASCENDING("+date"),
    DATE_DESCENDING("-date"),
    ID_ASCENDING("+id");

    private final String value;

    SortingOrder(String value) {
        this.value = value;
    }

    /**
     * Case-insensitive linear match on the code, so "+NAME" gives NAME_ASCENDING. A null or
     * unknown code falls back to DATE_DESCENDING instead of failing.
     */
    public static SortingOrder fromValue(String value) {
        for (SortingOrder order : values()) {
            if (order.getValue().equalsIgnoreCase(value)) {
                return order;
            }
        }

        return SortingOrder.DATE_DESCENDING;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
