package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** Checks the spelling of a text in a locale and answers with the suggestions. */
public interface SpellCheckHandler {
    /**
     * Must answer through result exactly once, as a Flutter channel reply expects.
     */
    void initiateSpellCheck(String locale, String text, MethodChannel.Result result);
}
