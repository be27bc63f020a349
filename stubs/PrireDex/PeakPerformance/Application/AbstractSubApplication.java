// Stand-in of the PeakPerformance framework: the base of a sub-application.
package PrireDex.PeakPerformance.Application;

import org.w3c.dom.Node;

public abstract class AbstractSubApplication
{
    private AbstractSubWorkflow workflow = null;

    /** Nothing that the project calls reads the names. */
    protected AbstractSubApplication(String p_serviceName, String p_modelName)
    {
    }

    protected abstract String execute(int p_method, Node p_node);

    public AbstractSubWorkflow getWorkflow() { return workflow; }

    /** (host) Attaches the sub workflow. */
    public void setWorkflow(AbstractSubWorkflow p_workflow) { workflow = p_workflow; }

    /** (host) Hands a message to execute. */
    public String onMessage(int p_method, Node p_node)
    {
        return execute(p_method, p_node);
    }
}
