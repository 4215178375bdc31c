// Stand-in for the B4A runtime's Regex keyword: matching and splitting with java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static class MatcherWrapper {
        private Matcher matcher;

        public boolean Find() {
            return matcher.find();
        }
    }

    public MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.matcher = Pattern.compile(pattern).matcher(text);
        return m;
    }

    public String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
