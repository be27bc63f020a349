// Stand-in of the PeakPerformance framework: writes XML elements and attributes to a text.
package PrireDex.PeakPerformance.Utility.Xml;

import java.util.ArrayDeque;
import java.util.Deque;

public class XmlWriter
{
    private final StringBuilder text = new StringBuilder();
    private final Deque<String> openElements = new ArrayDeque<>();
    // True while the start tag of the innermost element still takes attributes.
    private boolean inStartTag = false;

    public void startElement(String p_name)
    {
        if (inStartTag)
        {
            text.append('>');
        }
        text.append('<').append(p_name);
        openElements.push(p_name);
        inStartTag = true;
    }

    /** A null value is written empty. */
    public void setAttribute(String p_name, String p_value)
    {
        text.append(' ').append(p_name).append("=\"").append(escape(p_value)).append('"');
    }

    /** An element that holds only the text p_text; a null text is written empty. */
    public void writeElement(String p_name, String p_text)
    {
        startElement(p_name);
        text.append('>').append(escape(p_text));
        inStartTag = false;
        endElement();
    }

    private static String escape(String p_value)
    {
        String l_value = p_value == null ? "" : p_value;
        return l_value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public void endElement()
    {
        String l_name = openElements.pop();
        text.append(inStartTag ? "/>" : "</" + l_name + ">");
        inStartTag = false;
    }

    @Override
    public String toString()
    {
        return text.toString();
    }
}
