/*
 * A mutable node filled by ManifestParser. Attributes keep insertion order through LinkedHashMap,
 * children keep document order, and text starts empty so appended text never meets null.
 */
package manifest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One element of a manifest: its name, attributes, text and child elements. */
public class ParsedManifest {
    public final String baseUri;
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<ParsedManifest> children = new ArrayList<>();
    public String text = "";

    public ParsedManifest(String baseUri, String name) {
        this.baseUri = baseUri;
        this.name = name;
    }
}
