package com.renlavel.lottedutyfree.search.result;

/**
 * State of the result tab row that survives rebinding: the search it shows (option: query type
 * and counts), the selected tab index (-1 before the first bind) and the last product count seen
 * while the products tab was selected (keyword).
 */
public class SearchCondition {
    public Option option = new Option();
    public int selectedIndex = -1;
    public String keyword;

    public SearchCondition() {
    }

    public SearchCondition(Option option) {
        if (option != null) this.option = option;
    }

    /** The query a result answers and its hit counts. */
    public static class Option {
        private Query query;
        private SearchCountResponse result;

        public Option() {
        }

        public Option(Query query, SearchCountResponse result) {
            this.query = query;
            this.result = result;
        }

        public Query getQuery() {
            return query;
        }

        public SearchCountResponse getResult() {
            return result;
        }
    }

    /** type is the collection searched with a suffix, e.g. "GOODS_RANK"; the part before "_" names the tab. */
    public static class Query {
        private String type;

        public Query(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
