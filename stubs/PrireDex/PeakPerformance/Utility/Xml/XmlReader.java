// Stand-in of the PeakPerformance framework: reads an XML text with javax.xml and XPath.
package PrireDex.PeakPerformance.Utility.Xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlReader
{
    private final Document document;
    private final XPath xpath = XPathFactory.newInstance().newXPath();

    public XmlReader(String p_xml)
    {
        try
        {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(p_xml)));
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Not XML: " + p_xml, e);
        }
    }

    /** The first node that the XPath finds in the document, or null. */
    public Node getNode(String p_xpath)
    {
        return getNode(document, p_xpath);
    }

    /** The first node that the XPath finds from p_node, or null. */
    public Node getNode(Node p_node, String p_xpath)
    {
        try
        {
            return (Node) xpath.evaluate(p_xpath, p_node, XPathConstants.NODE);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(p_xpath, e);
        }
    }

    public String getAttribute(Node p_node, String p_name)
    {
        return ((Element) p_node).getAttribute(p_name);
    }

    /** The text of p_node's child p_childName; throws when either is missing. */
    public String getNodeText(Node p_node, String p_childName)
    {
        return getNode(p_node, p_childName).getTextContent();
    }

    public static String toString(Element p_element)
    {
        try
        {
            Transformer l_transformer = TransformerFactory.newInstance().newTransformer();
            l_transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter l_text = new StringWriter();
            l_transformer.transform(new DOMSource(p_element), new StreamResult(l_text));
            return l_text.toString();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
