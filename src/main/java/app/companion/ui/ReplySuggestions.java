/*
 * Immutable pair of the message text and its option strings.
 */
package app.companion.ui;

import java.util.List;

/** Reply suggestions for a pending message (SuggestionsFetcher): the text to show and the options. */
public final class ReplySuggestions {
    public final String message;
    public final List<String> options;

    /**
     * The list is stored as given, not copied, so later changes to it show through.
     */
    public ReplySuggestions(String message, List options) {
        this.message = message;
        this.options = options;
    }
}
