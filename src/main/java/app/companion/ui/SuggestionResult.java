/*
 * Holds a message together with an options value, and compares, hashes and prints itself by both
 * fields.
 */
package app.companion.ui;

import java.util.List;

public final class SuggestionResult {
    public final String message;
    /**
     * This field is declared as Object, though the constructor takes a List.
     */
    public final Object options;

    /**
     * Neither argument is checked. A null message or options makes equals and hashCode throw
     * NullPointerException.
     */
    public SuggestionResult(String str, List list) {
        this.options = list;
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionResult)) {
            return false;
        }
        SuggestionResult suggestionResult = (SuggestionResult) obj;
        return this.options.equals(suggestionResult.options) && this.message.equals(suggestionResult.message);
    }

    public final int hashCode() {
        // The hash combines the two fields as message.hashCode() + 31 × options.hashCode().
        return this.message.hashCode() + (this.options.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SuggestionResult(options=");
        sb.append(this.options);
        sb.append(", message=");
        return sb.append(this.message).append(")").toString();
    }
}
