// Stand-in of the PeakPerformance framework: the text of a user command and of its answer.
package PrireDex.PeakPerformance.API;

public class UserMessage
{
    private String userMessage = null;

    public String getUserMessage()
    {
        return userMessage;
    }

    public void setUserMessage(String p_userMessage)
    {
        userMessage = p_userMessage;
    }

    /** A reply message from the application p_name that carries p_message. */
    public static String buildUserMessage(String p_name, String p_pid, String p_user, String p_source, String p_target,
        String p_tid, String p_method, String p_preProcess, String p_message)
    {
        PeakPerformanceMessage l_message = new PeakPerformanceMessage(p_name, p_method);
        l_message.setUserName(p_user);
        l_message.setSource(p_source);
        l_message.setTarget(p_target);
        l_message.setReplyTID(p_tid);
        l_message.setProcessID(p_pid);
        l_message.buildReplyHeader();
        l_message.xmlWriter.setAttribute("preProcess", p_preProcess);
        l_message.xmlWriter.startElement("data");
        l_message.xmlWriter.setAttribute("message", p_message);
        l_message.xmlWriter.endElement();
        return l_message.buildEndReplyHeader();
    }
}
