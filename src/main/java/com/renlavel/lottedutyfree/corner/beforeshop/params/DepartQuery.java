/*
 * Immutable pair of a depart code and a depart date string, both stored unchecked and unformatted.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.params;

public class DepartQuery {
    public final String paramDepartCode;
    public final String paramDepartDate;

    public DepartQuery(String paramDepartCode, String paramDepartDate) {
        this.paramDepartCode = paramDepartCode;
        this.paramDepartDate = paramDepartDate;
    }
}
