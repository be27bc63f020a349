// Stand-in of the PeakPerformance framework: an object message, filled from an <object> line.
package PrireDex.PeakPerformance.API;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractObjectMessage
{
    private final Element header;
    private final Map<String, String> data = new HashMap<>();
    private String message;
    private boolean reply = false;

    /** p_header is the <object> element; each child of its <data> is one data entry. */
    protected AbstractObjectMessage(Element p_header, String p_message)
    {
        header = p_header;
        message = p_message;
        Node l_data = p_header.getElementsByTagName("data").item(0);
        for (Node l_entry = l_data == null ? null : l_data.getFirstChild(); l_entry != null; l_entry = l_entry.getNextSibling())
        {
            if (l_entry instanceof Element)
            {
                data.put(l_entry.getNodeName(), l_entry.getTextContent());
            }
        }
    }

    public String getUser() { return header.getAttribute("user"); }

    public String getSource() { return header.getAttribute("source"); }

    public String getTarget() { return header.getAttribute("target"); }

    public String getTid() { return header.getAttribute("tid"); }

    public String getPid() { return header.getAttribute("pid"); }

    public String getPreProcess() { return header.getAttribute("preProcess"); }

    public String getData(String p_key) { return data.get(p_key); }

    public String getMessage() { return message; }

    public void setMessage(String p_message) { message = p_message; }

    public boolean isReply() { return reply; }

    public void setReply(boolean p_reply) { reply = p_reply; }
}
