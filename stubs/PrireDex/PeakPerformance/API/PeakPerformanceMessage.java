// Stand-in of the PeakPerformance framework: a message with its header, written as one XML element.
package PrireDex.PeakPerformance.API;

import PrireDex.PeakPerformance.Utility.Xml.XmlWriter;

public class PeakPerformanceMessage
{
    private final String service;
    private final String method;
    private String userName = null;
    private String source = null;
    private String processID = null;
    private String error = null;
    private String data = null;

    protected String target = null;
    protected String tid = null;
    // Nothing here sets it: a message stays a request unless a subclass says otherwise.
    protected boolean reply = false;
    protected XmlWriter xmlWriter = null;

    public PeakPerformanceMessage(String p_service, String p_method)
    {
        service = p_service;
        method = p_method;
    }

    public void setUserName(String p_userName) { userName = p_userName; }

    public void setSource(String p_source) { source = p_source; }

    public void setTarget(String p_target) { target = p_target; }

    public void setReplyTID(String p_tid) { tid = p_tid; }

    public void setProcessID(String p_processID) { processID = p_processID; }

    public void setError(String p_error) { error = p_error; }

    public void setData(String p_data) { data = p_data; }

    /** Starts a new message element with the header's attributes. */
    protected void buildHeader()
    {
        xmlWriter = new XmlWriter();
        xmlWriter.startElement("message");
        xmlWriter.setAttribute("service", service);
        xmlWriter.setAttribute("method", method);
        xmlWriter.setAttribute("user", userName);
        xmlWriter.setAttribute("source", source);
        xmlWriter.setAttribute("target", target);
        xmlWriter.setAttribute("tid", tid);
        xmlWriter.setAttribute("pid", processID);
    }

    protected String buildEndHeader()
    {
        xmlWriter.endElement();
        return xmlWriter.toString();
    }

    protected void buildReplyHeader()
    {
        buildHeader();
        xmlWriter.setAttribute("reply", "true");
        xmlWriter.setAttribute("error", error);
    }

    protected String buildEndReplyHeader()
    {
        return buildEndHeader();
    }

    public void writeLog(String p_className, String p_methodName, String p_message, short p_level)
    {
        System.out.println("[" + p_className + "." + p_methodName + "] " + p_message);
    }
}
