/*
 * Holds a list of place predictions filled by Gson through @Expose fields. Each prediction splits
 * its description into ordered terms. getSecondaryText returns the last two terms, and
 * getPrimaryText returns the rest, so the two lines never overlap.
 */
package com.callatro.data.data.remote.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AutocompleteResponse extends BaseGoogleResponse {

    @Expose
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() {
        return predictions;
    }

    /**
     * Prediction reads value directly, which the enclosing class's access to nested private fields
     * allows.
     */
    public static class Term {
        @Expose
        private int offset;
        @Expose
        private String value;
    }

    public static class Prediction {
        @Expose
        private String description;
        @Expose
        private String id;
        @Expose
        private String place_id;
        @Expose
        private List<Term> terms;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getPlace_id() {
            return place_id;
        }

        public String getPrimaryText() {
            // terms must be non-null; an empty list gives an empty primary text.
            if (terms.isEmpty()) {
                return "";
            } else if (terms.size() > 2) {
                StringBuilder result = new StringBuilder();
                int i = 0;
                // Joins every term except the last two with ", ". For terms A, B, C, D the loop
                // appends A, then ", ", then B, and stops with i equal to 2, giving "A, B". The
                // check after i++ skips the separator after the final joined term.
                while (i < terms.size() - 2) {
                    result.append(terms.get(i).value);
                    i++;
                    if (i != terms.size() - 2) {
                        result.append(", ");
                    }
                }
                return result.toString();
            } else {
                // With one or two terms, the first term alone is the primary text.
                return terms.get(0).value;
            }
        }

        public String getSecondaryText() {
            // A single term goes entirely to the primary text, so the secondary text is empty.
            if (terms.isEmpty() || terms.size() == 1) {
                return "";
            } else if (terms.size() == 2) {
                return terms.get(1).value;
            } else {
                // With three or more terms the last two are joined, so A, B, C, D gives "C, D",
                // exactly what getPrimaryText leaves out.
                return terms.get(terms.size() - 2).value.concat(", ")
                        .concat(terms.get(terms.size() - 1).value);
            }
        }
    }
}
