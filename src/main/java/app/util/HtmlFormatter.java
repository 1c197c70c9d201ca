package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small HTML pieces for the About page. */
public final class HtmlFormatter {
    /** Exactly what link() writes: its href and text hold no quote or angle bracket. */
    private static final Pattern LINK = Pattern.compile("<a href=\"[^\"<>]*\">[^<>]*</a>");

    private HtmlFormatter() {
    }

    public static String link(String href, String text) {
        return "<a href=\"" + escapeText(href) + "\">" + escapeText(text) + "</a>";
    }

    /** Escapes the text, keeping the anchors that link() made. */
    public static String escape(String text) {
        StringBuilder out = new StringBuilder();
        Matcher matcher = LINK.matcher(text);
        int last = 0;
        while (matcher.find()) {
            out.append(escapeText(text.substring(last, matcher.start()))).append(matcher.group());
            last = matcher.end();
        }
        return out.append(escapeText(text.substring(last))).toString();
    }

    /** Appends the paragraph, if any, as a p element and empties it. */
    public static void flushParagraph(StringBuilder out, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            out.append("<p>").append(paragraph).append("</p>");
            paragraph.setLength(0);
        }
    }

    private static String escapeText(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
