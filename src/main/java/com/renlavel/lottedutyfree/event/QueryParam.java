/*
 * Search query model; the query is trimmed, so "  bag " becomes "bag", and a null query stays
 * null.
 */
package com.renlavel.lottedutyfree.event;

public class QueryParam extends BaseModel {


    private String query;

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stays -1 until a position is set through setPosition or through this public field.
     */
    public int position = -1;

    private boolean flag;

    private QueryParam() {
        // prevent init
    }

    public boolean isFlag() {
        return flag;
    }

    public String getQuery() {
        return query;
    }


    public QueryParam(String query) {
        if (query != null)
            this.query = query.trim();
    }

    public QueryParam(String query, boolean flag) {
        this(query);

        this.flag = flag;
    }
}
