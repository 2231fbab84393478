/*
 * Builds a ParsedManifest tree from an XmlPullParser by skipping to the first start tag, then
 * recursing once for each nested element. Every element gets the same baseUri and its attributes
 * in document order. Its text is the trimmed text events directly inside it, joined with no
 * separator, so "<a> x <b/> y </a>" gives "xy". A missing root, or input that ends inside an
 * element, throws XmlPullParserException.
 */
package manifest;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Reads an XML manifest into a tree of ParsedManifest elements. */
public class ManifestParser {
    private final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    /** The root element; a document without one is malformed. */
    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event;
        while ((event = parser.next()) != XmlPullParser.START_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("No root element");
        }
        return element(parser);
    }

    // Reads the element at the parser's start tag, up to its end tag.
    private ParsedManifest element(XmlPullParser parser) throws XmlPullParserException, IOException {
        ParsedManifest element = new ParsedManifest(baseUri, parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        int event;
        // Each recursive call consumes everything up to its child's own end tag, so the END_TAG
        // that stops this loop always belongs to this element.
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) element.children.add(element(parser));
            else if (event == XmlPullParser.TEXT) element.text += parser.getText().trim();
            else if (event == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("Unclosed " + element.name);
        }
        return element;
    }
}
