// Stand-in of the PeakPerformance framework: the base of an application, with the host's message entry.
package PrireDex.PeakPerformance.Application;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import PrireDex.PeakPerformance.API.AbstractObjectMessage;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

public abstract class AbstractPeakPerformanceApplication implements IPeakPerformanceApplication
{
    private final String serviceName;
    private final String name;
    private final String dasName;
    private AbstractPeakPerformanceWorkflow workflow = null;

    protected String modelName = null;
    protected String replyMessage = null;
    protected String userName = null;
    protected String target = null;
    protected String source = null;
    protected String TID = null;
    protected String PID = null;
    protected XmlReader xmlReader = null;
    protected Node xmlData = null;

    protected AbstractPeakPerformanceApplication(String p_serviceName, String p_name, String p_dasName)
    {
        serviceName = p_serviceName;
        name = p_name;
        dasName = p_dasName;
    }

    public String getName() { return name; }

    public String getDASName() { return dasName; }

    public AbstractPeakPerformanceWorkflow getWorkflow() { return workflow; }

    /** (host) Attaches the workflow that the application's messages go to. */
    public void setWorkflow(AbstractPeakPerformanceWorkflow p_workflow) { workflow = p_workflow; }

    /**
     * (host) Takes one message line, <message ...> or <object ...>, sets the header fields from its
     * attributes, calls execute with its method and returns the reply.
     */
    public String onMessage(String p_line)
    {
        xmlReader = new XmlReader(p_line);
        xmlData = xmlReader.getNode("/*");
        Element l_header = (Element) xmlData;
        userName = l_header.getAttribute("user");
        source = l_header.getAttribute("source");
        target = l_header.getAttribute("target");
        TID = l_header.getAttribute("tid");
        PID = l_header.getAttribute("pid");
        String l_method = l_header.getAttribute("method");
        if (!"object".equals(l_header.getTagName()))
        {
            return execute(l_method, xmlData);
        }
        AbstractObjectMessage l_message = new AbstractObjectMessage(l_header, p_line) { };
        execute(l_method, l_message);
        return l_message.isReply() ? l_message.getMessage() : replyMessage;
    }

    public void writeLog(String p_className, String p_methodName, String p_message, short p_level)
    {
        System.out.println("[" + serviceName + "/" + name + " " + p_className + "." + p_methodName + "] " + p_message);
    }
}
