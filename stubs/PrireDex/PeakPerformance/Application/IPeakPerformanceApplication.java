// Stand-in of the PeakPerformance framework: an application that the server hands messages to.
package PrireDex.PeakPerformance.Application;

import org.w3c.dom.Node;

import PrireDex.PeakPerformance.API.AbstractObjectMessage;

public interface IPeakPerformanceApplication
{
    String execute(String p_methodName, Node p_xmlNode);

    void execute(String p_methodName, AbstractObjectMessage p_objectMessage);

    String getSyncData();
}
